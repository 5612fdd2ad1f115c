package quality.photo.eraser.apps.labs;
// SKELETON
import android.content.DialogInterface;

import java.util.ArrayList;

class PlayStoreOpenListener implements DialogInterface.OnClickListener {
    PlayStoreOpenListener(PlayStoreConfirmListener parent, ArrayList items, int position) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
