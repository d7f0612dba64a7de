/* Stand-in for Google Mobile Ads (not served by Maven Central): the members this game calls, no network. */
package com.google.android.gms.ads;

/** An ad request; the stand-in needs no targeting. */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
