/*
 * Click listener that hands every click on its view to the activity's back-press handling, so a
 * view can act like the system back key.
 */
package quality.photo.eraser.apps.labs;

import android.view.View;

class BackButtonListener implements View.OnClickListener {
    final MainActivity activity;

    BackButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
