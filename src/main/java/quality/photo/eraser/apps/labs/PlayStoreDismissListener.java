package quality.photo.eraser.apps.labs;

import android.content.DialogInterface;

class PlayStoreDismissListener implements DialogInterface.OnClickListener {
    final PlayStoreConfirmListener parent;
    PlayStoreDismissListener(PlayStoreConfirmListener parent) {
    this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
