package quality.photo.eraser.apps.labs;

import com.google.android.gms.ads.a_2;

class InterstitialCloseListener extends a_2 {
    final PrivacyPolicyActivity activity;

    InterstitialCloseListener(PrivacyPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {

    }

    @Override
    public void a(int i) {

    }

    @Override
    public void c() {
        activity.finish();
    }
}
