/*
 * On any button of its dialog, asks the retouch activity to show dialog 502, chaining one dialog
 * into the next.
 */
package quality.photo.eraser.apps.labs;

import android.content.DialogInterface;

class ShowDialogListener implements DialogInterface.OnClickListener
{
    final Quality_TouchRetouch retouch;
    
    ShowDialogListener(final Quality_TouchRetouch retouch) {
        this.retouch = retouch;
    }
    
    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
        this.retouch.showDialog(502);
    }
}
