/*
 * Dialog click listener bound to the retouch activity with an empty onClick, so the button index
 * and the dialog are both ignored.
 */
package quality.photo.eraser.apps.labs;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener
{
    final Quality_TouchRetouch retouch;
    
    DismissDialogListener(final Quality_TouchRetouch retouch) {
        this.retouch = retouch;
    }
    
    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
    }
}
