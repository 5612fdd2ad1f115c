package quality.photo.eraser.apps.labs;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.util.ArrayList;

import quality.photo.eraser.apps.labs.utils.AppInfo;

class PlayStoreOpenListener implements DialogInterface.OnClickListener {
    final PlayStoreConfirmListener parent;
    private final ArrayList items;
    private final int position;

    PlayStoreOpenListener(PlayStoreConfirmListener parent, ArrayList items, int position) {
        this.parent = parent;
        this.items = items;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            parent.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + ((AppInfo) items.get(position)).getPackageName())));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(parent.activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
