/*
 * Dialog click listener bound to the retouch activity whose onClick ignores the dialog and the
 * button index.
 */
package quality.photo.eraser.apps.labs;

import android.content.DialogInterface;

class IgnoreDialogListener implements DialogInterface.OnClickListener
{
    final Quality_TouchRetouch retouch;
    
    IgnoreDialogListener(final Quality_TouchRetouch retouch) {
        this.retouch = retouch;
    }
    
    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
    }
}
