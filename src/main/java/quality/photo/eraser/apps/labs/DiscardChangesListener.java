/*
 * Dialog button handler that clears the activity's imageSaved flag first and then reports the save
 * as not completed through saveCompleted(false).
 */
package quality.photo.eraser.apps.labs;

class DiscardChangesListener implements android.content.DialogInterface.OnClickListener {
    final Quality_TouchRetouch activity;

    DiscardChangesListener(Quality_TouchRetouch activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
        activity.imageSaved = false;
        activity.saveCompleted(false);
    }
}
