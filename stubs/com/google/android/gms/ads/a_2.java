// Stand-in for the ad service's listener base (an ad service: not rebuilt). a() loaded, a(int) failed with a code, c() closed.
package com.google.android.gms.ads;

public abstract class a_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void c() {
    }
}
