/*
 * A dialog button listener that, whatever button is pressed, opens the store page of the AppInfo
 * at a fixed list position, through PlayStoreOpenListener.openStorePage started from the parent's
 * activity.
 */
package quality.photo.eraser.apps.labs;

import android.content.DialogInterface;

import java.util.ArrayList;

import quality.photo.eraser.apps.labs.utils.AppInfo;

class OpenInStoreClickListener implements DialogInterface.OnClickListener {
    final ExitItemClickListener parent;
    private final ArrayList items;
    private final int position;

    OpenInStoreClickListener(ExitItemClickListener parent, ArrayList items, int position) {
        this.parent = parent;
        this.items = items;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PlayStoreOpenListener.openStorePage(parent.activity, (AppInfo) items.get(position));
    }
}
