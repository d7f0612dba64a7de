/* Stand-in for Google Mobile Ads (not served by Maven Central): the members this game calls, no network. */
package com.google.android.gms.ads;

/** Told when an ad has loaded or failed to. */
public abstract class AdLoadCallback<T> {
    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
