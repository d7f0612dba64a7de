/* Stand-in for Google Mobile Ads (not served by Maven Central): the members this game calls, no network. */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.ContentAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/** A rewarded video: loads at once; showing it hands the listener its reward. */
public class RewardedAd extends ContentAd {
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        callback.onAdLoaded(new RewardedAd());
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        showContent();
        listener.onUserEarnedReward(new RewardItem());
    }
}
