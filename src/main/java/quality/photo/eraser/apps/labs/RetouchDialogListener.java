/*
 * Routes a three-item choice on the retouch activity. Index 0 opens dialog 503, indices 1 and 2
 * both show progress and queue a share action, and any other index is ignored.
 */
package quality.photo.eraser.apps.labs;

import android.content.DialogInterface;

class RetouchDialogListener implements DialogInterface.OnClickListener
{
    final Quality_TouchRetouch retouch;
    
    RetouchDialogListener(final Quality_TouchRetouch retouch) {
        this.retouch = retouch;
    }
    
    @Override
    public void onClick(final DialogInterface dialogInterface, final int buttonId) {
        switch (buttonId) {
            case 0: {
                this.retouch.showDialog(503);
                break;
            }
            case 1: {
                this.retouch.showProgress();
                this.retouch.enqueueTask(new RetouchAction(this.retouch, RetouchAction.ACTION_SHARE));
                break;
            }
            // Identical to index 1, so both items end in the same share task.
            case 2: {
                this.retouch.showProgress();
                this.retouch.enqueueTask(new RetouchAction(this.retouch, RetouchAction.ACTION_SHARE));
                break;
            }
            default: {
                break;
            }
        }
    }
}
