/*
 * Handles a two-item choice on the retouch activity. Item 0 opens the gallery, item 1 resets the
 * image picker, and any other index does nothing.
 */
package quality.photo.eraser.apps.labs;

import android.content.DialogInterface;

class OptionsDialogListener implements DialogInterface.OnClickListener
{
    final Quality_TouchRetouch retouch;
    
    OptionsDialogListener(final Quality_TouchRetouch retouch) {
        this.retouch = retouch;
    }
    
    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
        // Item indices here must follow the order of the shown items; a negative button constant
        // falls to default.
        switch (which) {
            case 0: {
                this.retouch.openGallery();
                break;
            }
            case 1: {
                this.retouch.resetImagePicker();
                break;
            }
            default: {
                break;
            }
        }
    }
}
