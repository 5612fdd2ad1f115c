/*
 * Drives a native image-retouching engine from the GL thread. When the surface is created it loads
 * shaders, margins, native resources and clone brush textures. On each frame it first takes any
 * image the activity has queued: either a decoded bitmap, which it cuts into overlapping 512-pixel
 * textures, or a file path that the native side splits itself. It then runs queued commands such
 * as save, undo and share, forwards thinned touch events and steps the engine by the elapsed time.
 * Image size, orientation, sample scale, tile counts, the shared pixel buffer and the frame clock
 * are statics on Quality_TouchRetouch that this class reads and writes.
 */
package quality.photo.eraser.apps.labs;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;

import com.advasoft.touchretouch.TouchRetouchLib;

import java.io.File;
import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class TouchRetouchRenderer implements GLSurfaceView.Renderer {
    /**
     * Source of every queue polled here, and of views, resources and the display; each finished
     * work item calls its clearBusy.
     */
    private Quality_TouchRetouch activity;

    public TouchRetouchRenderer(Quality_TouchRetouch activity) {
        this.activity = activity;
    }

    // Rotates a square tile a quarter turn clockwise in place.
    private void rotateBuffer(IntBuffer textureBuffer, int tileSize) {
        int px0, px1, px2, px3;

        int value0;

        // Each pass moves four pixels, one from each quadrant, around a 4-cycle, so looping over a
        // half-size square touches each cycle once; tileSize 512, the only size passed in here,
        // gives a 256 by 256 loop.
        for (int q0 = 0; q0 < tileSize / 2; q0++) {
            for (int q1 = 0; q1 < tileSize / 2; q1++) {
                // For tileSize 4, q0 0 and q1 1 give px0 1, px1 7, px2 14 and px3 8, that is row 0
                // column 1, row 1 column 3, row 3 column 2 and row 2 column 0, each a quarter turn
                // from the one before.
                px0 = q0 * tileSize + q1;
                px1 = q1 * tileSize + (tileSize - 1 - q0);
                px2 = (tileSize - 1 - q0) * tileSize + (tileSize - 1 - q1);
                px3 = (tileSize - 1 - q1) * tileSize + q0;

                // value0 keeps px0's pixel before it is overwritten; the values then shift one
                // step around the cycle, and px1 takes the saved one last.
                value0 = textureBuffer.array()[px0];
                textureBuffer.array()[px0] = textureBuffer.array()[px3];
                textureBuffer.array()[px3] = textureBuffer.array()[px2];
                textureBuffer.array()[px2] = textureBuffer.array()[px1];
                textureBuffer.array()[px1] = value0;
            }
        }
    }

    /**
     * File-path route for loading: when a path is queued, the stored size is rescaled, the
     * orientation becomes quarter turns, and splitImage3 gets the path, sample scale and turn
     * count. A null poll means nothing is pending, and the frame skips this step.
     */
    private void splitImageFile(GL10 gl) {

        String file_path = activity.pollPath();

        if (file_path != null) {

            ImageFileUtils.logWarning("Touch and Retouch", "orient = " + Quality_TouchRetouch.orientation);
            ImageFileUtils.logWarning("Touch and Retouch", "scale = " + Quality_TouchRetouch.sampleScale);

            // imageWidth and imageHeight are replaced by ceilDivide by sampleScale before the
            // split; saveResult later sizes its output from these stored values.
            Quality_TouchRetouch.imageWidth = Quality_TouchRetouch.ceilDivide(Quality_TouchRetouch.imageWidth, Quality_TouchRetouch.sampleScale);
            Quality_TouchRetouch.imageHeight = Quality_TouchRetouch.ceilDivide(Quality_TouchRetouch.imageHeight, Quality_TouchRetouch.sampleScale);

            int quarterTurns = Quality_TouchRetouch.toQuarterTurns(Quality_TouchRetouch.orientation);

            ImageFileUtils.logWarning("Touch and Retouch", "GetOrientation");

            TouchRetouchLib.splitImage3(file_path, Quality_TouchRetouch.sampleScale, quarterTurns);

            activity.clearBusy();
            activity.imageLoaded = true;
        }
    }

    /**
     * Bitmap route for loading: a polled bitmap is tiled into textures with tileSize 512; a null
     * poll skips loading for this frame.
     */
    private void loadCurrentBitmap(GL10 gl) {

        Bitmap bitmap = activity.pollBitmap();

        if (bitmap != null) {
            uploadTiledBitmap(gl, bitmap, 512);

            // The full bitmap is no longer needed once it is split into tiles.
            bitmap.recycle();

            activity.clearBusy();
            activity.imageLoaded = true;
        }
    }

    /**
     * Turns the milliseconds since the previous frame into seconds for the native step; for
     * example, 40 ms gives 0.04. startTime moves to now before the step, so each frame measures
     * only its own interval.
     */
    private void advanceTime() {
        long now = System.currentTimeMillis();
        long elapsed = now - Quality_TouchRetouch.startTime;
        Quality_TouchRetouch.startTime = now;
        TouchRetouchLib.step((float) (elapsed / 1000.0));
    }

    /**
     * Builds the clone tool's textures. Five brush mask drawables and one clone source drawable
     * are decoded as ARGB_8888, then converted and uploaded by createTexture. The five mask ids,
     * in drawable order 00 to 04, and the source id go to setCloneTextures. Runs from
     * onSurfaceCreated, so it repeats for each new GL surface.
     */
    private void loadCloneTextures(GL10 gl) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;

        Bitmap bitmap;

        int textures[] = new int[5];
        int clone_textures[] = new int[1];
        IntBuffer bigBuffer;

        bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.clonebrushmask00, options);
        // The buffer is sized from the first mask and reused for all six images, so no later
        // drawable may have more pixels than clonebrushmask00, or getPixels throws.
        bigBuffer = IntBuffer.allocate(bitmap.getWidth() * bitmap.getHeight());

        bitmap.getPixels(bigBuffer.array(), 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

        textures[0] = createTexture(gl, bigBuffer, bitmap.getWidth(),
                bitmap.getHeight());
        bitmap.recycle();
        // clear only resets position and limit; the old, already converted pixels stay until the
        // next getPixels overwrites them.
        bigBuffer.clear();

        bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.clonebrushmask01, options);

        bitmap.getPixels(bigBuffer.array(), 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

        textures[1] = createTexture(gl, bigBuffer, bitmap.getWidth(),
                bitmap.getHeight());
        bitmap.recycle();
        bigBuffer.clear();

        bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.clonebrushmask02, options);

        bitmap.getPixels(bigBuffer.array(), 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        textures[2] = createTexture(gl, bigBuffer, bitmap.getWidth(),
                bitmap.getHeight());
        bitmap.recycle();
        bigBuffer.clear();

        bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.clonebrushmask03, options);
        bitmap.getPixels(bigBuffer.array(), 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        textures[3] = createTexture(gl, bigBuffer, bitmap.getWidth(),
                bitmap.getHeight());
        bitmap.recycle();
        bigBuffer.clear();

        bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.clonebrushmask04, options);
        bitmap.getPixels(bigBuffer.array(), 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        textures[4] = createTexture(gl, bigBuffer, bitmap.getWidth(),
                bitmap.getHeight());
        bitmap.recycle();
        bigBuffer.clear();

        bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.clonesource, options);

        bitmap.getPixels(bigBuffer.array(), 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

        clone_textures[0] = createTexture(gl, bigBuffer, bitmap.getWidth(),
                bitmap.getHeight());
        bitmap.recycle();

        TouchRetouchLib.setCloneTextures(textures, clone_textures[0]);
    }

    private void processPendingCommands() {
        // The whole queue is drained each frame. Codes other than 1 to 6 are skipped without
        // clearing busy.
        RetouchAction action = activity.pollTask();
        while (action != null) {
            // Each handled code clears busy only after its native call returns on this thread.
            switch (action.action) {
                case RetouchAction.ACTION_SAVE:

                    saveResult();

                    activity.clearBusy();
                    break;
                case RetouchAction.ACTION_UNDO:
                    TouchRetouchLib.OnUndoSelected();
                    activity.clearBusy();
                    break;
                case RetouchAction.ACTION_REDO:
                    TouchRetouchLib.OnRedoSelected();
                    activity.clearBusy();
                    break;
                case RetouchAction.ACTION_GO:
                    // When OnGoSelected returns false, 1 is queued as a nothing-selected notice.
                    if (!TouchRetouchLib.OnGoSelected()) {
                        activity.enqueueNothingSelected(1);
                    }
                    activity.clearBusy();
                    break;
                case RetouchAction.ACTION_CLEAR:
                    TouchRetouchLib.OnClearAllSelected();
                    activity.clearBusy();
                    break;
                case RetouchAction.ACTION_SHARE:
                    // shareResult saves a copy and starts the share screen; busy is cleared once
                    // that returns.
                    shareResult();
                    activity.clearBusy();
                    break;
            }
            action = activity.pollTask();
        }
    }

    // Runs of move events are thinned out: besides the first events, only
    // every 15th one and the last one of a run reach the native side.
    private void sendTouchEvents() {
        Selection nextEvent;
        int repeats = 0;
        Selection event = activity.pollTouch();
        while (event != null) {
            // Lookahead: the next event is polled before the current one is sent, so the test can
            // tell whether this move ends its run. It then becomes the current event, so each
            // queued event is examined once.
            nextEvent = activity.pollTouch();
            repeats++;
            // repeats is not reset between runs, so only the first event of the whole drain passes
            // by repeats < 2. For example, 40 move events in a row send events 1, 15, 30 and 40.
            if (repeats < 2 || repeats % 15 == 0 || event.action != MotionEvent.ACTION_MOVE
                    || nextEvent == null || nextEvent.action != MotionEvent.ACTION_MOVE)

                TouchRetouchLib.nativeTouch(event.x, event.y,
                        event.action, event.pointerCount);
            event = nextEvent;
        }
    }

    /**
     * Creates one GL texture from a pixel buffer. It generates and binds a new id, sets filtering
     * and repeat wrapping on both axes, rewrites the buffer's pixels in place, and uploads w by h
     * pixels as level 0 RGBA. The rewrite walks the whole backing array rather than w times h, and
     * the caller's buffer holds converted data afterwards.
     */
    public int createTexture(GL10 gl, IntBuffer pixelBuffer, int w, int h) {
        int textures[] = new int[1];

        gl.glGenTextures(1, textures, 0);
        int texture = textures[0];
        gl.glBindTexture(GL10.GL_TEXTURE_2D, texture);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
                GL10.GL_LINEAR_MIPMAP_NEAREST);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
                GL10.GL_LINEAR_MIPMAP_LINEAR);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S,
                GL10.GL_REPEAT);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T,
                GL10.GL_REPEAT);

        // ARGB pixels from the bitmap are reordered to the byte order GL expects for RGBA.
        for (int i = 0; i < pixelBuffer.array().length; i++) {
            int value = pixelBuffer.get(i);
            // For 0x80112233, with alpha 80, red 11, green 22 and blue 33, the result is
            // 0x80332211: alpha stays in the top byte, red and blue trade places and green keeps
            // its byte.
            value = (value >>> 24 & 0xFF) << 24 | (value & 0xFF) << 16
                    | (value >>> 16 & 0xFF) | (value >>> 8 & 0xFF) << 8;
            pixelBuffer.put(i, value);
        }

        gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, w, h, 0,
                GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, pixelBuffer);

        return texture;
    }

    /**
     * Writes the edited image with the native SaveImage to the app directory under
     * activity.fileName. It then starts a media scan of the file, queues a saved notice, tells the
     * native side the image was saved and clears busy. Runs from processPendingCommands on the GL
     * thread.
     */
    public void saveResult() {
        String appDirectory = ImageFileUtils.getAppDirectory();
        File outFile = new File(appDirectory, activity.fileName);

        ImageFileUtils.logWarning("Touch and Retouch",
                "Saving to folder " + outFile.getAbsolutePath());

        int quarterTurns = Quality_TouchRetouch.toQuarterTurns(Quality_TouchRetouch.orientation);

        int px, py;
        // An odd quarterTurns swaps the saved width and height relative to the stored image size.
        if (quarterTurns % 2 == 1) {
            // For example, a stored 1500 by 1000 image with quarterTurns 1 or 3 is saved as 1000
            // by 1500.
            px = Quality_TouchRetouch.imageHeight;
            py = Quality_TouchRetouch.imageWidth;
        } else {
            px = Quality_TouchRetouch.imageWidth;
            py = Quality_TouchRetouch.imageHeight;
        }

        ImageFileUtils.logWarning("Touch and Retouch", "save image func");
        TouchRetouchLib.SaveImage(outFile.getAbsolutePath(), px, py);
        ImageFileUtils.logWarning("Touch and Retouch", "before save func");

        // The notifier is not stored; it connects in its own constructor and disconnects when the
        // scan completes.
        new MediaScanNotifier(this, activity, outFile);
        activity.enqueueSavedNotice(1);
        TouchRetouchLib.ImageSaved();
        activity.clearBusy();
    }

    // Saves the picture at saveResult's size as share_t.jpg and opens the share screen with it.
    private void shareResult() {
        // A fixed name, so every share writes to the same path in the share directory.
        File file = new File(ImageFileUtils.getShareDirectory(), "share_t.jpg");
        boolean turned = Quality_TouchRetouch.toQuarterTurns(Quality_TouchRetouch.orientation) % 2 == 1;
        TouchRetouchLib.SaveImage(file.getAbsolutePath(),
                turned ? Quality_TouchRetouch.imageHeight : Quality_TouchRetouch.imageWidth,
                turned ? Quality_TouchRetouch.imageWidth : Quality_TouchRetouch.imageHeight);
        Intent intent = new Intent(activity, Activity_Share.class);
        // The share screen gets the string form of a file URI under the pathimage extra.
        intent.putExtra("pathimage", Uri.fromFile(file).toString());
        activity.startActivity(intent);
    }

    // Tiles overlap by one pixel, so each one advances by tileSize - 1.
    public void uploadTiledBitmap(GL10 gl, Bitmap bitmap, int tileSize) {
        int progress_x, progress_y, start_x, start_y, draw_picture_size_x, draw_picture_size_y, offset_x, offset_y, bufferOffset, width, height;
        int textures_array[];

        // Cuts the bitmap into tileSize squares that overlap by one pixel, uploads each one as a
        // texture, and passes the ids, image size and grid size to splitImage2. Only an
        // orientation of exactly 90 takes the rotated path, which fills tiles column by column
        // from the bottom row up and turns each tile. Every other value, 180 and 270 included,
        // uses the plain row-major path.
        width = bitmap.getWidth();
        height = bitmap.getHeight();

        // The bitmap's own size becomes the shared image size that saveResult later uses for its
        // output.
        Quality_TouchRetouch.imageWidth = width;
        Quality_TouchRetouch.imageHeight = height;

        // Counts round up. Width 1200 with tileSize 512 gives 1200 / 511 = 2, remainder 178, so 3
        // columns. tileRows does the same for rows.
        Quality_TouchRetouch.tileColumns = width % (tileSize - 1) > 0 ? width / (tileSize - 1) + 1
                : width / (tileSize - 1);
        Quality_TouchRetouch.tileRows = height % (tileSize - 1) > 0 ? height / (tileSize - 1) + 1
                : height / (tileSize - 1);
        textures_array = new int[Quality_TouchRetouch.tileColumns * Quality_TouchRetouch.tileRows];

        // Both paths write rows into this shared buffer with a fixed stride of 512, the tileSize
        // loadCurrentBitmap passes, so the buffer has to hold a full 512 by 512 tile.
        IntBuffer bigBuffer = Quality_TouchRetouch.pixelBuffer;

        if (Quality_TouchRetouch.orientation == 90) {
            ImageFileUtils.logWarning("Touch and Retouch", "Orientation is vertical!!!");
            // Each offset is how many pixels the last column or row covers: width 1200 with 3
            // columns gives 512 - (3 * 511 - 1200 + 1) = 512 - 334 = 178.
            offset_x = tileSize
                    - (Quality_TouchRetouch.tileColumns * (tileSize - 1)
                            - width + 1);
            offset_y = tileSize
                    - (Quality_TouchRetouch.tileRows * (tileSize - 1)
                            - height + 1);

            ImageFileUtils.logWarning("Touch and Retouch", "offset_x = " + offset_x
                    + ", offset_y = " + offset_y);

            int q = 0;
            for (int i = 0; i < Quality_TouchRetouch.tileColumns; i++) {
                // Within each column, rows run from last to first, so q numbers the tiles column
                // by column, starting at the bottom tile.
                for (int j = Quality_TouchRetouch.tileRows - 1; j >= 0; j--) {
                    start_x = i * (tileSize - 1);
                    // The short row is row 0 at the top, and later rows are placed so that the
                    // last ends at the bottom edge. With height 1200 and offset_y 178, row 0 spans
                    // 0 to 177, row 1 starts at 177 and row 2 starts at 688, ending at 1199.
                    start_y = j == 0 ? 0 : (j - 1) * (tileSize - 1)
                            + offset_y - 1;
                    // The short top row goes into the lower part of the buffer: offset_y 178 gives
                    // an offset of 334 rows, so its pixels fill rows 334 to 511.
                    bufferOffset = j == 0 ? (tileSize - offset_y) * tileSize
                            : 0;

                    draw_picture_size_x = (i + 1) * (tileSize - 1) >= width ? tileSize
                            - ((i + 1) * (tileSize - 1) - width + 1)
                            : tileSize;
                    draw_picture_size_y = j == 0 ? offset_y : tileSize;

                    bigBuffer.clear();

                    ImageFileUtils.logWarning("Touch and Retouch", "j = " + j + ", i = " + i
                            + "width = " + width + "height = " + height);
                    ImageFileUtils.logWarning("Touch and Retouch", "start_x = " + start_x
                            + " start_y = " + start_y
                            + " draw_picture_size_x = " + draw_picture_size_x
                            + " draw_picture_size_y = " + draw_picture_size_y);

                    bitmap.getPixels(bigBuffer.array(), 0, 512, start_x,
                            start_y, draw_picture_size_x, draw_picture_size_y);
                    bigBuffer.clear();

                    ImageFileUtils.logWarning("Touch and Retouch", "start_x = " + start_x
                            + " start_y = " + start_y
                            + " draw_picture_size_x = " + draw_picture_size_x
                            + " draw_picture_size_y = " + draw_picture_size_y);

                    bitmap.getPixels(bigBuffer.array(), bufferOffset, 512,
                            start_x, start_y, draw_picture_size_x,
                            draw_picture_size_y);

                    // Each tile is turned a quarter turn before upload, so the native side gets
                    // tiles that are already rotated.
                    rotateBuffer(bigBuffer, tileSize);

                    textures_array[q] = createTexture(gl, bigBuffer, tileSize,
                            tileSize);

                    q++;
                }
            }

            // Width and height, and rows and columns, are passed in the opposite order from the
            // plain path's call at the end of the method.
            TouchRetouchLib.splitImage2(textures_array, height, width,
                    Quality_TouchRetouch.tileRows, Quality_TouchRetouch.tileColumns, tileSize);

            return;
        }

        for (progress_y = 0; progress_y < Quality_TouchRetouch.tileRows; progress_y++) {
            for (progress_x = 0; progress_x < Quality_TouchRetouch.tileColumns; progress_x++) {
                start_x = progress_x * (tileSize - 1);
                start_y = progress_y * (tileSize - 1);

                // Edge tiles are clipped to the remaining pixels. With width 1200 and progress_x
                // 2, 3 * 511 = 1533 >= 1200, so the width is 512 - (1533 - 1200 + 1) = 178; inner
                // tiles stay 512.
                draw_picture_size_x = (progress_x + 1) * (tileSize - 1) >= width ? tileSize
                        - ((progress_x + 1) * (tileSize - 1) - width + 1)
                        : tileSize;
                draw_picture_size_y = (progress_y + 1) * (tileSize - 1) >= height ? tileSize
                        - ((progress_y + 1) * (tileSize - 1) - height + 1)
                        : tileSize;

                bigBuffer.clear();

                ImageFileUtils.logWarning("Touch and Retouch", "start_x = " + start_x
                        + " start_y = " + start_y + " draw_picture_size_x = "
                        + draw_picture_size_x + " draw_picture_size_y = "
                        + draw_picture_size_y);

                // Stride 512 puts each tile row at the start of a buffer row, so a clipped tile
                // fills only the top-left corner, yet it is still uploaded as a full tileSize
                // square.
                bitmap.getPixels(bigBuffer.array(), 0, 512, start_x, start_y,
                        draw_picture_size_x, draw_picture_size_y);

                // Row-major index: with 3 columns, the tile in row 1 and column 2 lands at 1 * 3 +
                // 2 = 5.
                textures_array[progress_y * Quality_TouchRetouch.tileColumns + progress_x] = createTexture(gl, bigBuffer, tileSize, tileSize);
            }
        }

        TouchRetouchLib.splitImage2(textures_array, width, height, Quality_TouchRetouch.tileColumns, Quality_TouchRetouch.tileRows,
                tileSize);
    }

    /**
     * Reads six shader sources from raw resources and passes each to its own native loader: a
     * vertex and a fragment source for each of the double-texture, no-texture and single-texture
     * variants. onSurfaceCreated calls it before initResources.
     */
    public void loadShaders() {
        String shader_code;

        shader_code = ImageFileUtils.readRawResource(R.raw.double_tex_frag, activity);
        TouchRetouchLib.loadResourcesDoubleTexFrag(shader_code);

        shader_code = ImageFileUtils.readRawResource(R.raw.double_tex_vert, activity);
        TouchRetouchLib.loadResourcesDoubleTexVert(shader_code);

        shader_code = ImageFileUtils.readRawResource(R.raw.no_tex_frag, activity);
        TouchRetouchLib.loadResourcesNoTexFrag(shader_code);

        shader_code = ImageFileUtils.readRawResource(R.raw.no_tex_vert, activity);
        TouchRetouchLib.loadResourcesNoTexVert(shader_code);

        shader_code = ImageFileUtils.readRawResource(R.raw.single_tex_frag, activity);
        TouchRetouchLib.loadResourcesSingleTexFrag(shader_code);

        shader_code = ImageFileUtils.readRawResource(R.raw.single_tex_vert, activity);
        TouchRetouchLib.loadResourcesSingleTexVert(shader_code);

    }

    /**
     * Per-frame order: queued bitmap, queued file path, commands, touches, then the time step.
     * Because loading comes first, a command queued with a new image runs after that image has
     * reached the native side.
     */
    @Override
    public void onDrawFrame(GL10 gl) {

        loadCurrentBitmap(gl);
        splitImageFile(gl);
        processPendingCommands();
        sendTouchEvents();
        advanceTime();
    }

    /**
     * Passes the display rotation to the native side, then the mainScreenLayout size as the screen
     * size and the top and bottom panel heights as margins.
     */
    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        ImageFileUtils.logWarning("Touch and Retouch", "Surface changed");
        TouchRetouchLib.surfaceChanged(activity
                .getWindowManager().getDefaultDisplay().getOrientation());
        ImageFileUtils.logWarning("Touch and Retouch", "orientation = "
                + activity.getWindowManager()
                        .getDefaultDisplay().getOrientation());
        View topPanel = activity.findViewById(R.id.topPanel);
        View bottomPanel = activity
                .findViewById(R.id.bottomPanel);
        View fl = activity.findViewById(R.id.mainScreenLayout);

        // Rotations of 90 and 270 degrees are quarter turns, so the layout's width and height are
        // passed swapped. Other values set no size.
        switch (activity.getWindowManager()
                .getDefaultDisplay().getOrientation()) {
            case Surface.ROTATION_0:
            case Surface.ROTATION_180:
                TouchRetouchLib.SetScreenSize(fl.getWidth(), fl.getHeight());
                break;
            case Surface.ROTATION_90:
            case Surface.ROTATION_270:
                TouchRetouchLib.SetScreenSize(fl.getHeight(), fl.getWidth());
                break;
        }

        TouchRetouchLib.SetMargins(topPanel.getHeight(),
                bottomPanel.getHeight());
    }

    /**
     * GLSurfaceView calls this for each new GL context, so shaders and clone textures load again
     * whenever the context is recreated. Margins and native resource setup come before the clone
     * textures, and the activity's hint preferences and last edited tool are applied last.
     */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        ImageFileUtils.logWarning("Touch and Retouch", "Surface created");

        loadShaders();

        View topPanel = activity.findViewById(R.id.topPanel);
        View bottomPanel = activity
                .findViewById(R.id.bottomPanel);

        TouchRetouchLib.SetMargins(topPanel.getHeight(),
                bottomPanel.getHeight());
        TouchRetouchLib.initResources(activity
                .getWindowManager().getDefaultDisplay().getOrientation());

        loadCloneTextures(gl);

        activity.applyHintPreferences();
        activity.setLastEditedTool();
    }

}
