/*
 * execute must get the icon URL as its first argument. doInBackground opens, decodes and closes
 * the stream on a worker thread, and onPostExecute hands any result to the view on the UI thread.
 */
package quality.photo.eraser.apps.labs.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/** Loads an app icon from its URL off the UI thread; where that fails the view stays empty. */
class IconLoadTask extends AsyncTask<String, Void, Bitmap> {
    private final ImageView view;

    IconLoadTask(ImageView view) {
        this.view = view;
    }

    @Override
    protected Bitmap doInBackground(String... urls) {
        try (InputStream in = new URL(urls[0]).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }
}
