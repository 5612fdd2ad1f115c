/*
 * Dismisses whichever dialog delivered the click; ExitItemClickListener wires it to the No button
 * of its confirmation dialog.
 */
package quality.photo.eraser.apps.labs;

import android.content.DialogInterface;

class ItemDialogDismissListener implements DialogInterface.OnClickListener {

    final ExitItemClickListener parent;

    ItemDialogDismissListener(ExitItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
