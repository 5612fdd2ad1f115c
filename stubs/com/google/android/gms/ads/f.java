// Stand-in for the ad service's request builder (an ad service: not rebuilt).
package com.google.android.gms.ads;

public class f {
    /** Builds the request. */
    public AdRequest a() {
        return new AdRequest();
    }
}
