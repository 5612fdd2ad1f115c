/*
 * Confirms a save-name dialog. The typed name plus .jpg is checked against the Touch and Retouch
 * folder on external storage. If a file of that name exists, the activity shows dialog 505;
 * otherwise it saves at once and shows a Saving file toast.
 */
package quality.photo.eraser.apps.labs;

import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;

class SaveConfirmListener implements DialogInterface.OnClickListener {
    final Quality_ViewContestActivity activity;

    SaveConfirmListener(Quality_ViewContestActivity activity,
            View promptsView) {
        this.activity = activity;
        dialogView = promptsView;
    }

    private final View dialogView;

    @Override
    public void onClick(DialogInterface dialog, int id) {
        String dir = Environment.getExternalStorageDirectory()
                + File.separator + "Touch and Retouch";
        // Empty input gives the name .jpg.
        String file_name = ((EditText) dialogView.findViewById(R.id.username_edit))
                .getText().toString() + ".jpg";
        File outFile = new File(dir, file_name);
        // Set before the branch, so both the dialog 505 path and the direct save see the chosen
        // name.
        activity.saveFileName = file_name;
        if (outFile.exists()) {
            activity.showDialog(505);
        } else {
            activity.saveToFolder();
            Toast.makeText(activity, "Saving file",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
