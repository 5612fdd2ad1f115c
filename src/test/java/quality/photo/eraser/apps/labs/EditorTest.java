/*
 * Robolectric tests that run the editor end to end without a GPU. open starts MainActivity and
 * captures the intent it uses to launch the editor. It then starts Quality_TouchRetouch with that
 * intent, stops its timer, and calls the renderer's surface callbacks by hand with a proxy GL10
 * that hands out texture ids and records uploads. Each frame() is one onDrawFrame followed by one
 * UI update, so queued paths, actions and touches are consumed only when a test asks. Static state
 * in Quality_TouchRetouch carries over between open calls within a test, and two tests replace
 * parts of TouchRetouchLib with RecordingLib.
 */
package quality.photo.eraser.apps.labs;

import static android.app.AlertDialog.BUTTON_NEGATIVE;
import static android.app.AlertDialog.BUTTON_POSITIVE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.advasoft.touchretouch.TouchRetouchLib;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    private MainActivity main;
    private Intent editorIntent;
    private Quality_TouchRetouch editor;
    /**
     * A copy of each texture upload's backing array, in upload order, taken at the moment of
     * glTexImage2D.
     */
    private final List<int[]> uploads = new ArrayList<>();
    /**
     * The last id handed out. Ids start at 1 and keep counting across uploads within a test, which
     * is why the second tiling gets 4 and 5 and createTexture gets 6.
     */
    private int textureCount;
    // Stands in for the GPU driver: hands out texture ids and keeps each uploaded buffer.
    private final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
            (proxy, method, args) -> {
                // glGenTextures(n, ids, offset) gets one id written at the given offset per call,
                // and glTexImage2D's ninth argument is the pixel buffer; every call returns null.
                if (method.getName().equals("glGenTextures")) {
                    ((int[]) args[1])[(Integer) args[2]] = ++textureCount;
                } else if (method.getName().equals("glTexImage2D")) {
                    uploads.add(((IntBuffer) args[8]).array().clone());
                }
                return null;
            });

    /**
     * Writes a blank ARGB picture of the given size as a quality-90 JPEG, creating the folder
     * first.
     */
    private static File jpeg(File dir, String name, int w, int h) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * The test pictures sit in the external storage root.
     */
    private static File picture(String name, int w, int h) throws IOException {
        return jpeg(Environment.getExternalStorageDirectory(), name, w, h);
    }

    /**
     * Reads width and height from the file header only, returned as {width, height}.
     */
    private static int[] size(File file) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        return new int[] { bounds.outWidth, bounds.outHeight };
    }

    /**
     * Runs whatever is queued on the main looper: posted runnables and the effects of clicks.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts MainActivity, lets it open the editor, starts the editor with that intent and its GL surface. */
    private void open(Consumer<MainActivity> how) {
        // setup drives the activity through create, start and resume.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        how.accept(main);
        // The editor is launched for a result, so the next intent started for a result is the one
        // to replay.
        editorIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        editor = Robolectric.buildActivity(Quality_TouchRetouch.class, editorIntent).setup().get();
        editor.stopTimer(); // the test runs the timer's UI updates itself, in step with its frames
        // Gives the renderer a 480 × 800 surface.
        editor.renderer.onSurfaceCreated(gl, null);
        editor.renderer.onSurfaceChanged(gl, 480, 800);
    }

    private void open(File picture, String orientation) {
        open(m -> m.openEditor(picture.getPath(), orientation, PhotoCaptureHelper.RESULT_CAMERA_PHOTO));
        // This frame lets the renderer take the queued path.
        frame();
    }

    /** One GL frame, then one UI update as the editor's timer runs it. */
    private void frame() {
        editor.renderer.onDrawFrame(gl);
        editor.runOnUi();
        idle();
    }

    private void click(int id) {
        editor.findViewById(id).performClick();
        idle();
    }

    private AlertDialog dialog(int id) {
        return (AlertDialog) shadowOf(editor).getDialogById(id);
    }

    private void press(int id, int button) {
        dialog(id).getButton(button).performClick();
        idle();
    }

    private void choose(int id, int item) {
        shadowOf(dialog(id)).clickOnItem(item);
        idle();
    }

    private void touch(int action, int x) {
        // A single-pointer event at y 10, with zero times and no meta state, sent through the view
        // so the editor's onTouch receives it.
        editor.findViewById(R.id.glSurfaceView).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10, 0));
    }

    private void mark() {
        // One stroke from x 10 to x 20, then a frame, so the renderer takes all three touches.
        touch(MotionEvent.ACTION_DOWN, 10);
        touch(MotionEvent.ACTION_MOVE, 20);
        touch(MotionEvent.ACTION_UP, 20);
        frame();
    }

    /**
     * Busy means both that the progress layout is visible and that the tool buttons are disabled,
     * as showProgress leaves them.
     */
    private boolean busyShown() {
        return editor.findViewById(R.id.ProgressLayout).getVisibility() == View.VISIBLE
                && !editor.findViewById(R.id.BtnLasso).isEnabled();
    }

    /**
     * Item 0 of the save-choice dialog leads to the name dialog 503; a null name keeps the offered
     * one.
     */
    private void save(String name) {
        click(R.id.BtnSave);
        choose(502, 0);
        if (name != null) {
            ((EditText) dialog(503).findViewById(R.id.username_edit)).setText(name);
        }
        press(503, BUTTON_POSITIVE);
    }

    /**
     * Saving and sharing both end in Activity_Share, with the file's URI string in pathimage.
     */
    private String sharedPath() {
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(Activity_Share.class.getName(), share.getComponent().getClassName());
        return share.getStringExtra("pathimage");
    }

    // With no MediaStore row for a picked picture, the picker hands the editor a copy named share_t.jpg
    // (Robolectric's bitmap decoder makes that copy 100 x 100); the engine gets the copy.
    private void assertLoadedPickerCopy() {
        assertFalse(busyShown());
        assertTrue(Quality_TouchRetouch.currentImagePath.endsWith("share_t.jpg"));
        assertEquals(size(new File(Quality_TouchRetouch.currentImagePath))[0], TouchRetouchLib.getImageWidth());
    }

    /**
     * Opens a picture three ways. The 300 × 200 picture with orientation 90 reaches the engine 200
     * wide. The 3000 × 20 picture opens dialog 506, where item i samples by 1, 2, 4 or 8. The
     * width then goes 3000, 1500, 750, 375, and the tile columns go ceilDivide(3000, 511) = 6,
     * then 3, 2 and 1.
     */
    @Test
    public void opensPictureByPathByUriAndLargeAfterResolutionChoice() throws IOException {
        File small = picture("small.jpg", 300, 200);
        open(m -> m.openEditor(small.getPath(), "90", PhotoCaptureHelper.RESULT_CAMERA_PHOTO));
        // Busy shows as soon as the path is queued, before any frame.
        assertTrue(busyShown());
        frame();
        assertFalse(busyShown());
        assertEquals(200, TouchRetouchLib.getImageWidth());

        open(m -> m.openEditorWithUri(Uri.fromFile(small)));
        frame();
        assertLoadedPickerCopy();

        open(picture("large.jpg", 3000, 20), null);
        int[] samples = { 1, 2, 4, 8 };
        int[] columns = { 6, 3, 2, 1 };
        for (int item = 0; item < 4; item++) {
            if (item > 0) {
                // Each choice closes the dialog, so the intent is replayed to bring 506 back for
                // the next item.
                editor.processIntent();
            }
            assertTrue(dialog(506).isShowing());
            choose(506, item);
            assertTrue(busyShown());
            frame();
            assertFalse(busyShown());
            assertEquals(samples[item], Quality_TouchRetouch.decodeOptions.inSampleSize);
            assertEquals(3000 / samples[item], Quality_TouchRetouch.imageWidth);
            assertEquals(columns[item], Quality_TouchRetouch.tileColumns);
        }
    }

    /**
     * Go with nothing marked shows the nothing-selected dialog 605. A brush stroke followed by Go
     * goes through without it and enables Undo, while a second Go finds nothing left. One Undo
     * leaves no undo step but a redo step, and Redo swaps them back. Clear All then throws away a
     * fresh stroke, so Go again finds nothing.
     */
    @Test
    public void marksRemovesUndoesRedoesAndClears() throws IOException {
        open(picture("scene.jpg", 300, 200), "0");
        click(R.id.BtnGo);
        frame();
        assertTrue(dialog(605).isShowing());
        press(605, BUTTON_POSITIVE);

        click(R.id.BtnBrush);
        assertTrue(editor.findViewById(R.id.BtnBrush).isSelected());
        // Hints are on by default, so choosing a tool shows its tooltip.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.toolTipBrush).getVisibility());
        mark();
        click(R.id.BtnGo);
        frame();
        assertFalse(dialog(605).isShowing());
        View undo = editor.findViewById(R.id.BtnUndo);
        View redo = editor.findViewById(R.id.BtnRedo);
        assertTrue(undo.isEnabled());
        click(R.id.BtnGo);
        frame();
        assertTrue("the mark went with Go", dialog(605).isShowing());
        press(605, BUTTON_POSITIVE);

        click(R.id.BtnUndo);
        frame();
        assertFalse(undo.isEnabled());
        assertTrue(redo.isEnabled());
        click(R.id.BtnRedo);
        frame();
        assertTrue(undo.isEnabled());
        assertFalse(redo.isEnabled());

        mark();
        click(R.id.BtnClearAll);
        frame();
        click(R.id.BtnGo);
        frame();
        assertTrue(dialog(605).isShowing());
    }

    /**
     * photo.jpg already sits in the app folder, so the name dialog offers photo1 and the save
     * writes photo1.jpg. The share intent goes out before the frame that writes the file, and
     * orientation 90 turns the 300 × 200 source into a 200 × 300 file. Typing the taken name photo
     * brings up the file-exists dialog 505, and confirming overwrites the empty file with the
     * turned picture.
     */
    @Test
    public void savesUnderFreeNameAndAsksBeforeOverwriting() throws IOException {
        File folder = new File(ImageFileUtils.getAppDirectory());
        File taken = new File(folder, "photo.jpg");
        new FileOutputStream(taken).close();
        open(picture("photo.jpg", 300, 200), "90");

        save(null);
        assertEquals("photo1", ((EditText) dialog(503).findViewById(R.id.username_edit)).getText().toString());
        File saved = new File(folder, "photo1.jpg");
        assertEquals(Uri.fromFile(saved).toString(), sharedPath());
        frame();
        assertArrayEquals(new int[] { 200, 300 }, size(saved));
        assertEquals(editor.getString(R.string.text_save_file_successfully), ShadowToast.getTextOfLatestToast());

        save("photo");
        assertTrue(dialog(505).isShowing());
        press(505, BUTTON_POSITIVE);
        frame();
        assertArrayEquals(new int[] { 200, 300 }, size(taken));
    }

    /**
     * Item 1 of the save-choice dialog shares instead. The editor stays busy until the next frame
     * writes share_t.jpg to the share folder, turned by 270 degrees from 300 × 200 to 200 × 300,
     * and then passes on its URI.
     */
    @Test
    public void sharesFromSaveDialog() throws IOException {
        open(picture("beach.jpg", 300, 200), "270");
        click(R.id.BtnSave);
        choose(502, 1);
        assertTrue(busyShown());
        frame();
        assertFalse(busyShown());
        File shared = new File(ImageFileUtils.getShareDirectory(), "share_t.jpg");
        assertArrayEquals(new int[] { 200, 300 }, size(shared));
        assertEquals(Uri.fromFile(shared).toString(), sharedPath());
    }

    /**
     * Item 0 of 501 starts a gallery pick and item 1 starts a capture. No camera runs, so the test
     * writes a 120 × 90 JPEG at the EXTRA_OUTPUT path itself before returning RESULT_OK, and the
     * editor then loads that same path.
     */
    @Test
    public void opensAnotherPictureByGalleryAndCamera() throws IOException {
        ShadowBuild.setBrand("htc");
        open(picture("first.jpg", 300, 200), "0");
        click(R.id.BtnOpenPicture);
        choose(501, 0);
        Intent pick = shadowOf(editor).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture("second.jpg", 40, 30))));
        frame();
        assertLoadedPickerCopy();

        click(R.id.BtnOpenPicture);
        choose(501, 1);
        Intent capture = shadowOf(editor).peekNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        File photo = new File(capture.getStringExtra(MediaStore.EXTRA_OUTPUT));
        jpeg(photo.getParentFile(), photo.getName(), 120, 90);
        shadowOf(editor).receiveResult(capture, Activity.RESULT_OK, new Intent());
        frame();
        assertEquals(photo.getPath(), Quality_TouchRetouch.currentImagePath);
        assertEquals(120, TouchRetouchLib.getImageWidth());
    }

    /**
     * After a Go the engine has an undo step, so Back asks 602 first. No there leads to the leave
     * dialog 603, where No keeps the editor open and Yes finishes it with RESULT_CANCELED, which
     * MainActivity survives. After a successful save, Back goes straight to 603, and Yes ends with
     * RESULT_FIRST_USER, on which MainActivity finishes.
     */
    @Test
    public void leavesAfterAskingAboutChanges() throws IOException {
        open(picture("leave.jpg", 300, 200), "0");
        mark();
        click(R.id.BtnGo);
        frame();
        editor.onBackPressed();
        assertTrue(dialog(602).isShowing());
        press(602, BUTTON_NEGATIVE);
        press(603, BUTTON_NEGATIVE);
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        press(602, BUTTON_NEGATIVE);
        press(603, BUTTON_POSITIVE);
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).getResultCode());
        shadowOf(main).receiveResult(editorIntent, Activity.RESULT_CANCELED, null);
        assertFalse(main.isFinishing());

        open(picture("kept.jpg", 300, 200), "0");
        save(null);
        frame();
        editor.onBackPressed();
        press(603, BUTTON_POSITIVE);
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(editor).getResultCode());
        shadowOf(main).receiveResult(editorIntent, Activity.RESULT_FIRST_USER, null);
        assertTrue(main.isFinishing());
    }

    /** Records what the renderer hands to the engine. */
    @Implements(value = TouchRetouchLib.class, isInAndroidSdk = false)
    public static class RecordingLib {
        /**
         * The x of every touch the renderer passes to the engine, in order.
         */
        static final List<Integer> touchXs = new ArrayList<>();
        /**
         * The last splitImage2 call: the texture ids, followed by width, height, columns and rows;
         * the tile size is not kept.
         */
        static int[] split;

        @Implementation
        protected static void nativeTouch(int x, int y, int action, int pointerCount) {
            touchXs.add(x);
        }

        @Implementation
        protected static void splitImage2(int[] textures, int w, int h, int columns, int rows, int tileSize) {
            split = new int[textures.length + 4];
            System.arraycopy(textures, 0, split, 0, textures.length);
            System.arraycopy(new int[] { w, h, columns, rows }, 0, split, textures.length, 4);
        }
    }

    /**
     * An opaque red in Android's ARGB order. RED_AS_RGBA is the same colour after its red and blue
     * bytes are swapped, the swap that createTexture makes to 0x80112233 below.
     */
    private static final int RED = 0xFFFF0000;
    private static final int RED_AS_RGBA = 0xFF0000FF;

    /**
     * Tiles of 512 overlap by one pixel, so columns start every 511 pixels. The 1200 × 10 picture
     * gets 3 columns and 1 row, textures 1 to 3, and a split of {1, 2, 3, 1200, 10, 3, 1}. With
     * orientation 90, the 100 × 600 picture is turned to 600 × 100 and split into 2 columns.
     * createTexture returns the next id and swaps red and blue in place, leaving alpha as it was.
     */
    @Test
    @Config(shadows = RecordingLib.class, instrumentedPackages = "com.advasoft.touchretouch")
    public void splitsIntoOverlappingTilesAndTurnsThemForOrientation90() {
        TouchRetouchRenderer renderer = new TouchRetouchRenderer(null);
        Bitmap wide = Bitmap.createBitmap(1200, 10, Bitmap.Config.ARGB_8888);
        wide.setPixel(1022, 0, RED);
        Quality_TouchRetouch.orientation = 0;
        renderer.uploadTiledBitmap(gl, wide, 512);
        assertEquals(3, Quality_TouchRetouch.tileColumns);
        assertEquals(1, Quality_TouchRetouch.tileRows);
        assertArrayEquals(new int[] { 1, 2, 3, 1200, 10, 3, 1 }, RecordingLib.split);
        // Column 1 starts at 511 and column 2 at 1022: the shared pixel ends one and starts the other.
        assertEquals(RED_AS_RGBA, uploads.get(1)[511]);
        assertEquals(RED_AS_RGBA, uploads.get(2)[0]);

        uploads.clear();
        Bitmap tall = Bitmap.createBitmap(100, 600, Bitmap.Config.ARGB_8888);
        tall.setPixel(0, 88, RED);
        Quality_TouchRetouch.orientation = 90;
        renderer.uploadTiledBitmap(gl, tall, 512);
        // The partial strip (89 rows) is on top, so the lower tile starts at row 88; it goes first.
        assertArrayEquals(new int[] { 4, 5, 600, 100, 2, 1 }, RecordingLib.split);
        // A quarter turn clockwise: the top-left pixel goes top-right, the bottom-left one top-left.
        assertEquals(RED_AS_RGBA, uploads.get(0)[511]);
        assertEquals(RED_AS_RGBA, uploads.get(1)[0]);

        IntBuffer pixel = IntBuffer.wrap(new int[] { 0x80112233 });
        // The ids continue from the two tilings above, so the next one is 6.
        assertEquals(6, renderer.createTexture(gl, pixel, 1, 1));
        assertEquals(0x80332211, pixel.get(0));
    }

    /**
     * Forty moves queued before one frame reach the engine only as x = 1, 15, 30 and 40: the
     * first, two in between, and the last.
     */
    @Test
    @Config(shadows = RecordingLib.class, instrumentedPackages = "com.advasoft.touchretouch")
    public void thinsRunsOfMoveTouches() throws IOException {
        open(picture("moves.jpg", 300, 200), "0");
        RecordingLib.touchXs.clear();
        for (int x = 1; x <= 40; x++) {
            touch(MotionEvent.ACTION_MOVE, x);
        }
        frame();
        assertEquals(Arrays.asList(1, 15, 30, 40), RecordingLib.touchXs);
    }

    /**
     * toQuarterTurns ignores anything but the three exact angles, and ceilDivide rounds up.
     * findFreeFileName returns pic.jpg while no pic.jpg exists, and pic2.jpg once pic.jpg and
     * pic1.jpg do.
     */
    @Test
    public void turnsDividesAndFindsFreeNames() throws IOException {
        int[] degrees = { 0, 90, 180, 270, 45, -90 };
        int[] turns = { 0, 1, 2, 3, 0, 0 };
        for (int i = 0; i < degrees.length; i++) {
            assertEquals(turns[i], Quality_TouchRetouch.toQuarterTurns(degrees[i]));
        }
        assertEquals(3, Quality_TouchRetouch.ceilDivide(1200, 511));
        assertEquals(2, Quality_TouchRetouch.ceilDivide(1022, 511));
        assertEquals(0, Quality_TouchRetouch.ceilDivide(0, 4));

        assertEquals("pic.jpg", Quality_TouchRetouch.findFreeFileName("pic"));
        File folder = new File(ImageFileUtils.getAppDirectory());
        new FileOutputStream(new File(folder, "pic.jpg")).close();
        new FileOutputStream(new File(folder, "pic1.jpg")).close();
        assertEquals("pic2.jpg", Quality_TouchRetouch.findFreeFileName("pic"));
    }
}
