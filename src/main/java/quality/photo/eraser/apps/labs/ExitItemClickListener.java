/*
 * When an app list item is tapped, builds a themed dialog titled with that AppInfo's name, asking
 * whether to open it in the Play Store; Yes hands the list and position to
 * OpenInStoreClickListener, No goes to ItemDialogDismissListener.
 */
package quality.photo.eraser.apps.labs;

import android.app.AlertDialog;
import android.view.View;

import java.util.ArrayList;

import quality.photo.eraser.apps.labs.utils.AdapterItemClickListener;
import quality.photo.eraser.apps.labs.utils.AppInfo;
import quality.photo.eraser.apps.labs.utils.TwoWayAdapterView;

class ExitItemClickListener implements AdapterItemClickListener {

    final Exit_Activity activity;
    private final ArrayList items;

    ExitItemClickListener(Exit_Activity activity, ArrayList items) {

        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(TwoWayAdapterView parent, View v, int position, long id)
    {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, R.style.CustomDialogTheme);
        // position indexes the items list given at construction directly, so that list must be in
        // the order the clicked view shows.
        alertDialog.setTitle(((AppInfo)items.get(position)).getName());
        alertDialog.setMessage("Do you want to open " + ((AppInfo)items.get(position)).getName() + " in " + "Google Play Store?");
        alertDialog.setPositiveButton("Yes", new OpenInStoreClickListener(this, items, position));
        alertDialog.setNegativeButton("No", new ItemDialogDismissListener(this));
        alertDialog.show();
    }
}
