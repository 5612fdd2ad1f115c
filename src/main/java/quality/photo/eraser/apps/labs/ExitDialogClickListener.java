/*
 * Handles the buttons of a Splashscreen dialog: positive reruns checkPermissions, negative
 * requests garbage collection and finishes the splash screen, and any other button does nothing.
 */
package quality.photo.eraser.apps.labs;

import android.content.DialogInterface;

class ExitDialogClickListener implements DialogInterface.OnClickListener {

    final Splashscreen splashscreen;

    ExitDialogClickListener(Splashscreen splashscreen) {
        this.splashscreen = splashscreen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which)
        {
            case DialogInterface.BUTTON_POSITIVE:
                splashscreen.checkPermissions();
                break;

            case DialogInterface.BUTTON_NEGATIVE:
                System.gc();
                splashscreen.finish();
                break;
            default:
                break;
        }
    }
}
