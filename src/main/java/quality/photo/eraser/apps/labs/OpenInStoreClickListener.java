package quality.photo.eraser.apps.labs;
// SKELETON
import android.content.DialogInterface;

import java.util.ArrayList;

class OpenInStoreClickListener implements DialogInterface.OnClickListener {
    OpenInStoreClickListener(ExitItemClickListener parent, ArrayList items, int position) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
