/*
 * Dialog button handler that has the contest activity save through saveToFolder and, after that
 * call returns, shows a short Saving file toast; the dialog and button id are ignored.
 */
package quality.photo.eraser.apps.labs;

import android.content.DialogInterface;
import android.widget.Toast;

class SaveClickListener implements DialogInterface.OnClickListener {
    final Quality_ViewContestActivity activity;

    SaveClickListener(Quality_ViewContestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        activity.saveToFolder();
        Toast.makeText(activity, "Saving file",
                Toast.LENGTH_SHORT).show();
    }
}
