/*
 * Has the system media scanner index one saved file. The constructor connects at once, the
 * connected callback asks for a scan of the file's absolute path, and the completion callback
 * disconnects.
 */
package quality.photo.eraser.apps.labs;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

public class MediaScanNotifier implements MediaScannerConnection.MediaScannerConnectionClient {
    private MediaScannerConnection scanner;
    private File file;

    final TouchRetouchRenderer renderer;

    public MediaScanNotifier(TouchRetouchRenderer renderer, Context context,
            File file) {
        this.renderer = renderer;
        this.file = file;
        scanner = new MediaScannerConnection(context, this);
        scanner.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        // A null MIME type lets the scanner infer the type from the file extension.
        scanner.scanFile(file.getAbsolutePath(), null);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        scanner.disconnect();
    }

}
