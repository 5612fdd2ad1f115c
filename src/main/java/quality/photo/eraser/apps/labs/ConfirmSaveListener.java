/*
 * On any button of its dialog, shows the activity's progress indicator and then queues a save
 * action, so the indicator is already up when the save task is enqueued.
 */
package quality.photo.eraser.apps.labs;

import android.content.DialogInterface;

class ConfirmSaveListener implements DialogInterface.OnClickListener
{
    final Quality_TouchRetouch retouch;
    
    ConfirmSaveListener(final Quality_TouchRetouch retouch) {
        this.retouch = retouch;
    }
    
    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
        this.retouch.showProgress();
        this.retouch.enqueueTask(new RetouchAction(this.retouch, RetouchAction.ACTION_SAVE));
    }
}
