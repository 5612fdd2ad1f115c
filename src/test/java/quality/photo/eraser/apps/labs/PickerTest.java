package quality.photo.eraser.apps.labs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PickerTest {
    /** The system's MediaStore as far as the picker asks it: insert answers a Uri, a query one row. */
    public static class Media extends ContentProvider {
        /**
         * Returned by every insert; the camera test compares EXTRA_OUTPUT with it, and a null
         * makes the capture fail.
         */
        Uri inserted = Uri.parse("content://media/external/images/media/5");
        /**
         * The value of every queried column except orientation; it is null until a test sets it.
         */
        String path;

        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, ContentValues values) { return inserted; }
        /**
         * Always one row with the requested columns: for columns {"x", "orientation"} the row is
         * {path, "90"}.
         */
        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            MatrixCursor row = new MatrixCursor(columns);
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                values[i] = columns[i].equals("orientation") ? "90" : path;
            }
            row.addRow(values);
            return row;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }

    private Media media;
    private ActivityController<MainActivity> controller;
    private MainActivity picker;

    @Before
    public void open() {
        media = Robolectric.buildContentProvider(Media.class).create("media").get();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        picker = controller.get();
    }

    /**
     * Consumes the next result-launch and fails if its request code differs.
     */
    private Intent started(int requestCode) {
        ShadowActivity.IntentForResult next = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(requestCode, next.requestCode);
        return next.intent;
    }

    @Test
    public void galleryOpensTheEditorWithThePickedUri() {
        picker.findViewById(R.id.GalleryBtn).performClick();
        // 301 is the gallery's request code; the picker wraps its pick intent in a chooser.
        Intent chooser = started(301);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // receiveResult delivers the result to the picker as the reply to the chooser's request.
        shadowOf(picker).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        Intent editor = started(MainActivity.EDITOR_REQUEST_CODE);
        assertEquals(Quality_TouchRetouch.class.getName(), editor.getComponent().getClassName());
        assertEquals(picked, editor.getData());
    }

    @Test
    public void cameraOpensTheEditorWithThePhotosPathAndOrientation() throws Exception {
        // The file and media.path must be ready before the click, because the capture result is
        // resolved to a path through the provider's query.
        File photo = new File(ImageFileUtils.getShareDirectory(), "photo.jpg");
        assertTrue(photo.createNewFile());
        media.path = photo.getPath();
        picker.findViewById(R.id.CameraBtn).performClick();
        Intent capture = started(303);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        assertEquals(media.inserted, capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        shadowOf(picker).receiveResult(capture, Activity.RESULT_OK, new Intent().setData(media.inserted));
        Intent editor = started(MainActivity.EDITOR_REQUEST_CODE);
        // The path and "90" come straight from Media.query, so the editor gets the provider's
        // answer.
        assertEquals(photo.getPath(), editor.getStringExtra("picpath"));
        assertEquals("90", editor.getStringExtra("picorient"));
    }

    /** A camera that writes the given file often returns no data at all. */
    @Test
    public void aCaptureWithoutResultDataOpensTheEditorWithTheWrittenFile() throws Exception {
        // Under this brand EXTRA_OUTPUT holds a file path string, read with getStringExtra,
        // instead of the provider Uri.
        ShadowBuild.setBrand("htc");
        picker.findViewById(R.id.CameraBtn).performClick();
        Intent capture = started(303);
        File photo = new File(capture.getStringExtra(MediaStore.EXTRA_OUTPUT));
        // The file is created after the capture starts, as the camera would write it.
        assertTrue(photo.createNewFile());
        // With null data the picker falls back on the path it handed to the camera.
        shadowOf(picker).receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals(photo.getPath(), started(MainActivity.EDITOR_REQUEST_CODE).getStringExtra("picpath"));
    }

    @Test
    public void aFailedCaptureShowsTheErrorDialog() {
        // A null insert makes the capture fail before any activity starts, which leads to the
        // error dialog.
        media.inserted = null;
        picker.findViewById(R.id.CameraBtn).performClick();
        assertNull(shadowOf(picker).getNextStartedActivityForResult());
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        assertEquals(picker.getString(R.string.text_error), shadowOf(error).getMessage());
    }

    @Test
    public void theEditorsResultOneClosesThePickerWhichEmptiesTheCache() throws Exception {
        File cached = new File(ImageFileUtils.getCacheDirectory(), "tile.tmp");
        assertTrue(cached.createNewFile());
        // Opens the editor straight from a cache file, with orientation "0" and the gallery result
        // kind.
        picker.openEditor(cached.getPath(), "0", PhotoCaptureHelper.RESULT_GALLERY_PHOTO);
        shadowOf(picker).receiveResult(started(MainActivity.EDITOR_REQUEST_CODE), 1, null);
        assertTrue(picker.isFinishing());
        assertEquals(1, shadowOf(picker).getResultCode());
        // destroy runs the teardown, and the missing file afterwards shows that the cache was
        // emptied then.
        controller.destroy();
        assertFalse(cached.exists());
    }

    @Test
    public void theArrowClosesThePicker() {
        picker.findViewById(R.id.arrow).performClick();
        assertTrue(picker.isFinishing());
    }

    /** The editor hands a picked Uri to the helper as the picker's callback does. */
    @Test
    public void aPictureWithoutAFileIsCopiedIntoTheShareFolder() throws Exception {
        // A content Uri with no file behind it; its bytes come only from the stream registered on
        // the resolver.
        Uri shared = Uri.parse("content://another.app/picture");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Writes real 8x8 PNG bytes, which the resolver then serves for the Uri.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        shadowOf(picker.getContentResolver()).registerInputStream(shared, new ByteArrayInputStream(png.toByteArray()));
        PhotoCaptureHelper helper = new PhotoCaptureHelper();
        // Attaching the helper to the picker lets it start the editor from that activity.
        helper.attach(picker);
        helper.handleUriResult(shared);
        // The copy is expected at share_t.jpg in the share directory, and the editor is opened
        // with that path.
        File copy = new File(ImageFileUtils.getShareDirectory(), "share_t.jpg");
        assertEquals(copy.getPath(), started(MainActivity.EDITOR_REQUEST_CODE).getStringExtra("picpath"));
        assertTrue(copy.exists());
    }
}
