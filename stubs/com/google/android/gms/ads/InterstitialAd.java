// Stand-in for the ad service's interstitial (an ad service: not rebuilt). It never fills: each load answers,
// posted on the main looper, with onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL) to the listener set by then; isLoaded()
// stays false and show() shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    /**
     * Ignores the ID and never checks it, whereas the real class throws if it is set twice or if
     * an ad is loaded without one.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Loads an ad: the answer is always "no fill". */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    /** Shows a loaded ad: there is none. */
    public void show() {
    }
}
