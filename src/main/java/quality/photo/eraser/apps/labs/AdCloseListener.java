/*
 * Ad listener for the share screen. It ignores load success and load failure; when the ad is
 * closed it starts FirstActivity and finishes the share screen.
 */
package quality.photo.eraser.apps.labs;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class AdCloseListener extends AdListener {
    final Activity_Share shareActivity;

    AdCloseListener(Activity_Share activity) {
        this.shareActivity = activity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(shareActivity, FirstActivity.class);
        shareActivity.startActivity(intent);
        shareActivity.finish();
    }
}
