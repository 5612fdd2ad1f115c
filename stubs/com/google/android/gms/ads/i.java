// Stand-in for the ad service's interstitial (an ad service: not rebuilt). It never fills: each load answers,
// posted on the main looper, with a(3) (no fill) to the listener set by then; d() stays false and g() shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class i {
    public static final int ERROR_CODE_NO_FILL = 3;
    private a_2 listener;

    public i(Context context) {
    }

    /** The ad unit id. */
    public void a(String adUnitId) {
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    /** Loads an ad: the answer is always "no fill". */
    public void a(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a(ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    /** Whether an ad is loaded. */
    public boolean d() {
        return false;
    }

    /** Shows a loaded ad: there is none. */
    public void g() {
    }
}
