package quality.photo.eraser.apps.labs;

import android.content.Intent;

import com.google.android.gms.ads.a_2;

class AdCloseListener extends a_2 {
    final Activity_Share shareActivity;

    AdCloseListener(Activity_Share activity) {
        this.shareActivity = activity;
    }

    @Override
    public void a() {
    }

    @Override
    public void a(int i) {
    }

    /**
     * Opens FirstActivity and finishes the share screen, so Back does not return there.
     */
    @Override
    public void c() {
        Intent k = new Intent(shareActivity, FirstActivity.class);
        shareActivity.startActivity(k);
        shareActivity.finish();
    }
}
