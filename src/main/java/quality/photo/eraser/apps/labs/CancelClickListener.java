/*
 * Dialog button handler that holds the contest activity; its onClick does nothing for any dialog
 * or button id.
 */
package quality.photo.eraser.apps.labs;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final Quality_ViewContestActivity activity;

    CancelClickListener(Quality_ViewContestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
    }
}
