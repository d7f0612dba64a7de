/* Stand-in for Google Mobile Ads (not served by Maven Central): the members this game calls, no network. */
package com.google.android.gms.ads;

/** Told when a full-screen ad shows and when it is closed. */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
