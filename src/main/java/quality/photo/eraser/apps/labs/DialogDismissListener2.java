/*
 * Dialog button listener that closes the dialog it belongs to and does nothing else;
 * PlayStoreConfirmListener attaches it as the "No" button of its confirmation dialog.
 */
package quality.photo.eraser.apps.labs;

import android.content.DialogInterface;

class DialogDismissListener2 implements DialogInterface.OnClickListener {
    final PlayStoreConfirmListener parent;
    DialogDismissListener2(PlayStoreConfirmListener parent) {
    this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
