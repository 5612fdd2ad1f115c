/*
 * Dismisses the AlertDialog given at construction whenever a button wired to this listener is
 * clicked, ignoring the dialog and button passed to onClick.
 */
package quality.photo.eraser.apps.labs;

import android.app.AlertDialog;
import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {

    final Exit_Activity activity;
    private final AlertDialog dialog;

    DialogDismissListener(Exit_Activity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        this.dialog.dismiss();
    }

}
