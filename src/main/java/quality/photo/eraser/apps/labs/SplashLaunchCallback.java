/*
 * Ad listener for the splash screen's interstitial: on load it shows the ad if a launch is still
 * pending, on close it starts FirstActivity, and on load failure it schedules DelayedLaunchTask
 * after 3000 ms. Each launch path checks and clears the shared adStarted flag.
 */
package quality.photo.eraser.apps.labs;

import android.content.Intent;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;

class SplashLaunchCallback extends AdListener {

    final Splashscreen splashscreen;

    SplashLaunchCallback(Splashscreen splashscreen) {
        this.splashscreen = splashscreen;
    }


    @Override
    public void onAdLoaded() {
        // show() runs only while adStarted is still set, so it is skipped once a launch has cleared
        // the flag.
        if ((splashscreen.interstitialAd.isLoaded()) && (splashscreen.adStarted)) {
            splashscreen.interstitialAd.show();
        }
    }

    @Override
    public void onAdFailedToLoad(int i) {
        Handler handler = new Handler();
        handler.postDelayed(new DelayedLaunchTask(this), 3000);
    }

    @Override
    public void onAdClosed() {
        if (splashscreen.adStarted) {
            Intent i = new Intent(splashscreen, FirstActivity.class);
            splashscreen.adStarted = false;
            splashscreen.startActivity(i);
            splashscreen.finish();
        }
    }
}
