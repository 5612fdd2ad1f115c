/*
 * Ad listener that finishes the privacy-policy activity once its interstitial is closed. Load
 * success and load failure are both ignored, so the activity is closed only through onAdClosed.
 */
package quality.photo.eraser.apps.labs;

import com.google.android.gms.ads.AdListener;

class InterstitialCloseListener extends AdListener {
    final PrivacyPolicyActivity activity;

    InterstitialCloseListener(PrivacyPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFailedToLoad(int i) {

    }

    @Override
    public void onAdClosed() {
        activity.finish();
    }
}
