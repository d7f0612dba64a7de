/* Stand-in for Google Mobile Ads (not served by Maven Central): the members this game calls, no network. */
package com.google.android.gms.ads;

/** Why an ad could not be shown or loaded. */
public class AdError {
}
