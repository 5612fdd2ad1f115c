/*
 * On any button of its dialog, calls setFirstStart(false), so every choice ends with the
 * first-start flag cleared.
 */
package quality.photo.eraser.apps.labs;

import android.content.DialogInterface;

class SetFlagDialogListener implements DialogInterface.OnClickListener
{
    final Quality_TouchRetouch retouch;
    
    SetFlagDialogListener(final Quality_TouchRetouch retouch) {
        this.retouch = retouch;
    }
    
    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
        this.retouch.setFirstStart(false);
    }
}
