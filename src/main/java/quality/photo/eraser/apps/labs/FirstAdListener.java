package quality.photo.eraser.apps.labs;

import com.google.android.gms.ads.AdListener;

class FirstAdListener extends AdListener {
    final FirstActivity activity;

    FirstAdListener(FirstActivity activity) {
        this.activity = activity;
    }



    @Override
    public void onAdFailedToLoad(int code) {

    }

    /**
     * When the ad closes, loadAd() is called again. onAdFailedToLoad and onAdLoaded do nothing.
     */
    @Override
    public void onAdClosed() {
        activity.loadAd();
    }

    @Override
    public void onAdLoaded() {
    }
}
