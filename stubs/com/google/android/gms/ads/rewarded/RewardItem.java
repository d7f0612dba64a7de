/* Stand-in for Google Mobile Ads (not served by Maven Central): the members this game calls, no network. */
package com.google.android.gms.ads.rewarded;

/** What a rewarded ad pays. */
public class RewardItem {
}
