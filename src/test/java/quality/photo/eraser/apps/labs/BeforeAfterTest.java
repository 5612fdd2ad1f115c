/*
 * Robolectric tests for Quality_ViewContestActivity, which takes a start and a finish picture path
 * in its intent. open writes two blank PNGs of one size to the cache folder and starts the
 * activity through create, start and resume. One test checks which template backs the pair:
 * landscape for 800 × 600 and portrait for 600 × 800. The other drives the save button, the name
 * dialog and the overwrite warning, idling the main looper after each click so the posted work
 * runs.
 */
package quality.photo.eraser.apps.labs;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BeforeAfterTest {
    private static String picture(String name, int w, int h) throws Exception {
        File file = new File(ImageFileUtils.getCacheDirectory(), name);
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", file);
        return file.getPath();
    }

    private static Quality_ViewContestActivity open(int w, int h) throws Exception {
        Intent pair = new Intent()
                .putExtra(Quality_ViewContestActivity.EXTRA_START_PICTURE_PATH, picture("start.png", w, h))
                .putExtra(Quality_ViewContestActivity.EXTRA_FINISH_PICTURE_PATH, picture("finish.png", w, h));
        return Robolectric.buildActivity(Quality_ViewContestActivity.class, pair).setup().get();
    }

    /** The view shows the template scaled to 480 wide. */
    private static void assertShownOn(int template, Quality_ViewContestActivity view) {
        Bitmap bg = BitmapFactory.decodeStream(view.getResources().openRawResource(template));
        Bitmap shown = ((BitmapDrawable) ((ImageView) view.findViewById(R.id.contestPicView)).getDrawable()).getBitmap();
        assertEquals(480, shown.getWidth());
        // The height keeps the template's aspect ratio; a 960 × 720 template would show as 480 ×
        // 360.
        assertEquals((int) (bg.getHeight() * (480f / bg.getWidth())), shown.getHeight());
    }

    @Test
    public void eachPairIsDrawnOnItsTemplate() throws Exception {
        assertShownOn(R.raw.bg_for_land_pics, open(800, 600));
        assertShownOn(R.raw.bg_for_port_pics, open(600, 800));
    }

    /**
     * Presses save, types the name into the latest dialog and confirms. The returned file is
     * name.jpg in the app folder, whether or not it was written.
     */
    private static File save(Quality_ViewContestActivity view, String name) {
        view.findViewById(R.id.btnSaveToGallery).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.username_edit)).setText(name);
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        return new File(ImageFileUtils.getAppDirectory(), name + ".jpg");
    }

    @Test
    public void saveWritesTheNamedJpegAndAsksBeforeOverwriting() throws Exception {
        Quality_ViewContestActivity view = open(800, 600);
        assertTrue(save(view, "pair").length() > 0);

        File old = new File(ImageFileUtils.getAppDirectory(), "old.jpg");
        // An empty file, so its length shows whether a save replaced it.
        new FileOutputStream(old).close();
        save(view, "old");
        // Still empty: a taken name only raises the warning.
        assertEquals(0, old.length());
        AlertDialog overwrite = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(view.getString(R.string.text_warning_file_exist), shadowOf(overwrite).getMessage());
        overwrite.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(old.length() > 0);

        // The folder part of the name doesn't exist, so the write fails and the failure toast
        // shows.
        save(view, "no such folder/pair");
        assertTrue(ShadowToast.showedToast("Can't save file"));
    }
}
