package quality.photo.eraser.apps.labs;

import com.google.android.gms.ads.a_2;

class FirstAdListener extends a_2 {
    final FirstActivity activity;

    FirstAdListener(FirstActivity activity) {
        this.activity = activity;
    }



    @Override
    public void a(int code) {

    }

    /**
     * When c() is called, loadAd() is called again. a(int) and a() do nothing.
     */
    @Override
    public void c() {
        activity.loadAd();
    }

    @Override
    public void a() {
    }
}
