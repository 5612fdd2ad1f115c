/*
 * Builds the output file from the name typed in the dialog. If that file already exists, it shows
 * dialog 505 rather than saving. Otherwise it shows progress, queues a save action, and moves
 * toward sharing, either through a loaded interstitial ad or by opening Activity_Share directly.
 * The file is placed in a "Touch and Retouch" folder under external storage.
 */
package quality.photo.eraser.apps.labs;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import java.io.File;

class SaveImageListener implements DialogInterface.OnClickListener
{
    final Quality_TouchRetouch retouch;
    private final View view;
    
    SaveImageListener(final Quality_TouchRetouch retouch, final View view) {
        this.retouch = retouch;
        this.view = view;
    }
    
    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
        final String saveDir = Environment.getExternalStorageDirectory() + File.separator + "Touch and Retouch";
        final EditText editText = this.view.findViewById(R.id.username_edit);
        // The typed text is used as is with .jpg appended: "beach" becomes beach.jpg.
        final String fileName = editText.getText().toString() + ".jpg";
        // savedFile and fileName are stored on the activity before the branch, so dialog 505 and
        // the save task both see the chosen name.
        this.retouch.savedFile = new File(saveDir, fileName);
        this.retouch.fileName = fileName;
        if (this.retouch.savedFile.exists()) {
            this.retouch.showDialog(505);
        }
        else {
            this.retouch.showProgress();
            this.retouch.enqueueTask(new RetouchAction(this.retouch, RetouchAction.ACTION_SAVE));
            // The save is only queued at this point, so the ad or share screen can open before it
            // completes.
            if (this.retouch.interstitialAd.isLoaded()) {
                this.retouch.interstitialAd.show();
            }
            else {
                // Without a loaded ad, the share screen opens at once, carrying the file URI
                // string in the "pathimage" extra.
                final Intent intent = new Intent(this.retouch, Activity_Share.class);
                intent.putExtra("pathimage", Uri.fromFile(this.retouch.savedFile).toString());
                this.retouch.startActivity(intent);
            }
        }
    }
}
