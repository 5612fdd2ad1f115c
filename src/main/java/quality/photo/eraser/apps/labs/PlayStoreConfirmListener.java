/*
 * Item click handler for the app list. Clicking position i opens a confirmation dialog titled with
 * that app's name. Its Yes button passes the same list and position to PlayStoreOpenListener, and
 * its No button only dismisses the dialog.
 */
package quality.photo.eraser.apps.labs;

import android.support.v7.app.AlertDialog;
import android.view.View;

import java.util.ArrayList;

import quality.photo.eraser.apps.labs.utils.AdapterItemClickListener;
import quality.photo.eraser.apps.labs.utils.AppInfo;
import quality.photo.eraser.apps.labs.utils.TwoWayAdapterView;

class PlayStoreConfirmListener implements AdapterItemClickListener {
    final FirstActivity activity;
    private final ArrayList items;

    PlayStoreConfirmListener(FirstActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(TwoWayAdapterView twoWayAdapterView, View view, int i, long l) {
        // items must hold an AppInfo at the clicked position, because both the title and the
        // message cast it to AppInfo.
        new AlertDialog.Builder(activity, R.style.CustomDialogTheme)
               .setTitle(((AppInfo) items.get(i)).getName())
               .setMessage("Do you want to open " + ((AppInfo) items.get(i)).getName() + " in Google Play Store?")
               .setPositiveButton("Yes", new PlayStoreOpenListener(this, items, i))
               .setNegativeButton("No", new DialogDismissListener2(this))
               .show();
    }
}
