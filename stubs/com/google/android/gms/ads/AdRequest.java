// Stand-in for the ad service's request (an ad service: not rebuilt); it carries nothing.
package com.google.android.gms.ads;

public final class AdRequest {
    AdRequest() {
    }
}
