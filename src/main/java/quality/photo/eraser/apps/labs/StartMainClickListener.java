/*
 * Click handler that starts MainActivity and then asks FirstActivity to show its ad, in that
 * order.
 */
package quality.photo.eraser.apps.labs;

import android.content.Intent;
import android.view.View;

class StartMainClickListener implements View.OnClickListener {

    final FirstActivity activity;

    StartMainClickListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.showAd();
    }
}
