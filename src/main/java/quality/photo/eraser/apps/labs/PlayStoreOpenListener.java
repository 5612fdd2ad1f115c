/*
 * A dialog button listener bound to one entry of an app list: whichever button is pressed, it
 * casts the entry at its position to AppInfo and opens that app's store page. openStorePage builds
 * a market details link from the package name and starts it from the given activity. Where no
 * installed app handles that link, it shows a long toast instead.
 */
package quality.photo.eraser.apps.labs;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.util.ArrayList;

import quality.photo.eraser.apps.labs.utils.AppInfo;

class PlayStoreOpenListener implements DialogInterface.OnClickListener {
    /**
     * Only its activity is used, to start the store page.
     */
    final PlayStoreConfirmListener parent;
    private final ArrayList items;
    /**
     * Fixed when the dialog is built; the list must still hold an AppInfo at this index when the
     * button is pressed.
     */
    private final int position;

    PlayStoreOpenListener(PlayStoreConfirmListener parent, ArrayList items, int position) {
        this.parent = parent;
        this.items = items;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        openStorePage(parent.activity, (AppInfo) items.get(position));
    }

    // Opens the app's store page the way Exit_Activity.rateApp opens this app's.
    static void openStorePage(Activity activity, AppInfo app) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPackageName())));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
