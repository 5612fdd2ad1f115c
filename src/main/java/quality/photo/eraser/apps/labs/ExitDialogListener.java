/*
 * Dialog button handler that closes the editing activity. It stops the activity's timer and clears
 * the static finishedWithResult flag. It then finishes with RESULT_FIRST_USER if an image was
 * saved, resetting imageSaved first, or with RESULT_CANCELED otherwise.
 */
package quality.photo.eraser.apps.labs;

import android.app.Activity;

class ExitDialogListener implements android.content.DialogInterface.OnClickListener {
    final Quality_TouchRetouch activity;

    ExitDialogListener(Quality_TouchRetouch activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
        activity.stopTimer();
        Quality_TouchRetouch.finishedWithResult = false;
        if (activity.imageSaved) {
            activity.imageSaved = false;
            activity.setResult(Activity.RESULT_FIRST_USER);
            activity.finish();
        } else {
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
        }
    }
}
