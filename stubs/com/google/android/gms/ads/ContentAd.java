/* Stand-in for Google Mobile Ads (not served by Maven Central): the members this game calls, no network. */
package com.google.android.gms.ads;

/** Common part of the full-screen ads: showing one calls the content callbacks, at once. */
public abstract class ContentAd {
    private FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    protected void showContent() {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }
}
