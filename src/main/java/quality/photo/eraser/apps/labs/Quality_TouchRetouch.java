/*
 * Runs the photo editor screen. A picture arrives by path, content URI, gallery pick or camera,
 * and onPhotoReady measures it. If its long side is at most 2048, the path goes straight to
 * TouchRetouchRenderer; otherwise the picture is decoded and dialog 506 asks for a resolution
 * first. Button taps become RetouchActions and touches become Selections, each queued for the
 * renderer, and showProgress marks the editor busy and disables the busy buttons before any work
 * is queued. The static fields carry the picture's size, orientation, sampling and tile grid
 * between this activity and the renderer, while two Timer tasks and main-looper Handler posts
 * drive periodic updates and the delayed hiding of readouts and tooltips.
 */
package quality.photo.eraser.apps.labs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.advasoft.touchretouch.TouchRetouchLib;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.nio.IntBuffer;
import java.util.Queue;
import java.util.Timer;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.microedition.khronos.egl.EGL10;

/**
 * The editor. The UI thread hands paths, bitmaps, commands and touches to TouchRetouchRenderer
 * through queues; the renderer answers through busy, imageLoaded and the two notice queues, which
 * a PeriodicUiUpdater reads about every 100 ms.
 */
public class Quality_TouchRetouch extends Activity implements View.OnClickListener, View.OnTouchListener,
        SeekBar.OnSeekBarChangeListener, PhotoCallback
{
    /**
     * Tag for the log lines that checkEglError writes.
     */
    static final String logTag = "Touch and Retouch";
    /**
     * Degrees taken from the picture's orientation string in onPhotoReady; a missing or
     * unparseable string leaves 0, and toQuarterTurns turns the value into 0 to 3 quarter turns.
     */
    static int orientation;
    /**
     * Set back to 1 whenever a picture arrives that is small enough to skip the resolution dialog.
     */
    static int sampleScale = 1;
    /**
     * Filled from a bounds-only decode in onPhotoReady; after a resolution choice the tests read
     * the sampled width here, for example 3000 / 2 = 1500 for item 1.
     */
    static int imageWidth;
    static int imageHeight;
    /**
     * Tile grid written when the renderer uploads a picture; 512-pixel tiles overlap by one pixel,
     * so a 1200-wide picture needs ceilDivide(1200, 511) = 3 columns.
     */
    static int tileColumns;
    static int tileRows;
    static long startTime;
    /**
     * Room for 512 × 512 = 262,144 ints.
     */
    static IntBuffer pixelBuffer = IntBuffer.allocate(512 * 512);
    static float zoomLevel;
    static boolean finishedWithResult;
    /**
     * Path of the picture last handed to onPhotoReady; onPrepareDialog builds the offered save
     * name from it, so it must be set before dialog 503 opens.
     */
    static String currentImagePath;
    /**
     * Built only for pictures over 2048 on the long side, starting at inSampleSize 1; the tests
     * read 1, 2, 4 and 8 here after items 0 to 3 of dialog 506.
     */
    static BitmapFactory.Options decodeOptions;

    // Indexed by the engine's tool numbers, TOOL_LASSO 0 to TOOL_CLONE 4.
    private static final int[] TOOL_BUTTONS = { R.id.BtnLasso, R.id.BtnBrush, R.id.BtnErase, R.id.BtnMove, R.id.BtnClone };
    /**
     * Parallel to TOOL_BUTTONS: entry i is the tooltip view for tool i, and TOOL_TIP_TEXTS holds
     * its text, so all three arrays must keep the same order.
     */
    private static final int[] TOOL_TIPS = { R.id.toolTipLasso, R.id.toolTipBrush, R.id.toolTipEraser, R.id.toolTipMove, R.id.toolTipClone };
    private static final int[] TOOL_TIP_TEXTS = { R.string.text_icons_lasso_descr, R.string.text_icons_brush_descr,
            R.string.text_icons_eraser_descr, R.string.text_icons_move_descr, R.string.text_icons_clone_stamp_descr };
    // Disabled while the renderer works; Undo and Redo follow the engine's states instead.
    private static final int[] BUSY_BUTTONS = { R.id.BtnOpenPicture, R.id.BtnSave, R.id.BtnLasso, R.id.BtnBrush,
            R.id.BtnErase, R.id.BtnMove, R.id.BtnClone, R.id.BtnGo, R.id.BtnClearAll };

    /**
     * Full-size decode of a large picture, kept while dialog 506 waits for a resolution choice.
     */
    Bitmap currentBitmap;
    File savedFile;
    String fileName;
    InterstitialAd interstitialAd;
    int tooltipViewId;
    /**
     * Volatile because these flags are written on the UI thread and also on the renderer's GL
     * thread.
     */
    volatile boolean busy;
    volatile boolean imageLoaded;
    volatile boolean processingPending;
    /**
     * Set by a successful save; onBackPressed then goes straight to the leave dialog, even with
     * undo steps left.
     */
    boolean imageSaved;

    /**
     * Lock-free queues shared between the UI thread and the GL thread; poll returns null once a
     * queue is empty, so each poll method can be called every frame.
     */
    private final Queue<String> paths = new ConcurrentLinkedQueue<String>();
    private final Queue<Bitmap> bitmaps = new ConcurrentLinkedQueue<Bitmap>();
    private final Queue<RetouchAction> tasks = new ConcurrentLinkedQueue<RetouchAction>();
    private final Queue<Selection> touches = new ConcurrentLinkedQueue<Selection>();
    private final Queue<Integer> savedNotices = new ConcurrentLinkedQueue<Integer>();
    private final Queue<Integer> nothingSelectedNotices = new ConcurrentLinkedQueue<Integer>();

    /**
     * Posts to the main thread: the deferred start-up task and the delayed hiding of tooltips and
     * of the zoom and brush readouts.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private GLSurfaceView glSurfaceView;
    TouchRetouchRenderer renderer;
    private PeriodicUiUpdater uiUpdater;
    private PhotoCaptureHelper imagePicker;
    private Timer timer;
    private View nameEntryView;
    /**
     * Starts on, so tooltips show until applyHintPreferences has read pref_check_hints.
     */
    private volatile boolean hintsOn = true;

    /**
     * Integer division rounded up, for a non-negative a and a positive b whose sum minus one still
     * fits in an int: (1200 + 510) / 511 = 3, (1022 + 510) / 511 = 2, and (0 + 3) / 4 = 0.
     */
    static int ceilDivide(int a, int b) {
        return (a + b - 1) / b;
    }

    /**
     * Only the exact values 90, 180 and 270 give 1, 2 and 3; anything else, 45 or -90 included,
     * counts as no turn.
     */
    static int toQuarterTurns(int degrees) {
        switch (degrees) {
            case 90:
                return 1;
            case 180:
                return 2;
            case 270:
                return 3;
            default:
                return 0;
        }
    }

    /**
     * eglGetError reports and clears one pending error per call, so the loop drains them all,
     * logging each in hex, until EGL_SUCCESS comes back.
     */
    static void checkEglError(String prompt, EGL10 egl) {
        int error;
        while ((error = egl.eglGetError()) != EGL10.EGL_SUCCESS) {
            Log.e(logTag, String.format("%s: EGL error: 0x%x", prompt, error));
        }
    }

    /** "base.jpg", or the first "baseN.jpg" (N = 1, 2, ...) not yet in the app folder. */
    static String findFreeFileName(String base) {
        String dir = ImageFileUtils.getAppDirectory();
        String name = base + ".jpg";
        // The plain name is tried first and n counts up from 1; with pic.jpg and pic1.jpg present,
        // the loop ends on pic2.jpg. The name is free only at the moment of the check.
        for (int n = 1; new File(dir, name).exists(); n++) {
            name = base + n + ".jpg";
        }
        return name;
    }

    /**
     * Each pair adds at a queue's tail and takes from its head; the poll side gets null once the
     * queue is drained.
     */
    void enqueuePath(String path) { paths.add(path); }
    String pollPath() { return paths.poll(); }
    void enqueueBitmap(Bitmap bitmap) { bitmaps.add(bitmap); }
    Bitmap pollBitmap() { return bitmaps.poll(); }
    void enqueueTask(RetouchAction action) { tasks.add(action); }
    RetouchAction pollTask() { return tasks.poll(); }
    Selection pollTouch() { return touches.poll(); }
    void enqueueSavedNotice(Integer value) { savedNotices.add(value); }
    Integer pollSavedNotice() { return savedNotices.poll(); }
    void enqueueNothingSelected(Integer value) { nothingSelectedNotices.add(value); }
    Integer pollNothingSelected() { return nothingSelectedNotices.poll(); }

    /**
     * Default preferences holding pref_last_tool, pref_first_start and pref_check_hints.
     */
    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.touch_retouch_main);
        glSurfaceView = findViewById(R.id.glSurfaceView);
        // GLSurfaceView accepts a context factory only before setRenderer, which also starts the
        // GL thread, so these two calls must stay in this order.
        glSurfaceView.setEGLContextFactory(new Gles2ContextFactory());
        renderer = new TouchRetouchRenderer(this);
        glSurfaceView.setRenderer(renderer);
        glSurfaceView.setOnTouchListener(this);
        int[] buttons = { R.id.BtnOpenPicture, R.id.BtnSave, R.id.BtnUndo, R.id.BtnRedo, R.id.BtnGo, R.id.BtnClearAll };
        for (int id : buttons) {
            findViewById(id).setOnClickListener(this);
        }
        for (int id : TOOL_BUTTONS) {
            findViewById(id).setOnClickListener(this);
        }
        ((SeekBar) findViewById(R.id.seekBar)).setOnSeekBarChangeListener(this);
        // Restores only the last tool's highlight; the engine's tool is set separately, by
        // setLastEditedTool.
        markTool(prefs().getInt("pref_last_tool", TouchRetouchLib.TOOL_LASSO));

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial));
        interstitialAd.setAdListener(new OpenShareAdListener(this));
        // Loaded up front; its events go to OpenShareAdListener, which holds this activity.
        interstitialAd.loadAd(new AdRequest.Builder().build());
        imagePicker = new PhotoCaptureHelper();
        imagePicker.attach(this);

        startTime = System.currentTimeMillis();
        uiUpdater = new PeriodicUiUpdater(this);
        timer = new Timer();
        // RetouchTimerTask fires every 100 ms and UndoRedoTimerTask every 500 ms, both on the
        // Timer's own thread, so any view work they cause must go through runOnUi or
        // runOnUiThread, as setUndoRedoEnabled does. onDestroy cancels both tasks.
        timer.schedule(new RetouchTimerTask(this), 100, 100);
        timer.schedule(new UndoRedoTimerTask(this, this), 500, 500);
        // Posted rather than run directly, so it runs on the main looper after onCreate has
        // returned.
        handler.post(new DeferredInitTask(this));
        // The first launch shows the how-to dialog 601.
        if (prefs().getBoolean("pref_first_start", true)) {
            showDialog(601);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The surface's GL thread must be paused and resumed together with the activity.
        glSurfaceView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        glSurfaceView.onResume();
    }

    @Override
    protected void onDestroy() {
        // cancel stops further runs of both tasks; a run already under way still finishes.
        stopTimer();
        super.onDestroy();
    }

    void stopTimer() {
        timer.cancel();
    }

    /**
     * Hands the periodic UI update to the UI thread; the tests call this directly after each frame
     * instead of using the timer.
     */
    void runOnUi() {
        runOnUiThread(uiUpdater);
    }

    /**
     * A content URI in the intent goes through the picker; otherwise the path and orientation come
     * from the picpath and picorient extras, and a missing picorient ends up as orientation 0.
     */
    void processIntent() {
        Intent intent = getIntent();
        Uri uri = intent.getData();
        if (uri != null) {
            imagePicker.handleUriResult(uri);
        } else {
            onPhotoReady(intent.getStringExtra("picpath"), intent.getStringExtra("picorient"),
                    intent.getIntExtra("picsource", 0));
        }
    }

    /**
     * Sets the shared path and orientation, then measures the file without decoding its pixels. A
     * 300 × 200 picture is queued for the renderer at once, with busy shown. A 3000 × 20 picture
     * has a long side over 2048, so it is decoded at full size and dialog 506 asks how far to
     * scale it down.
     */
    @Override
    public void onPhotoReady(String path, String orient, int code) {
        currentImagePath = path;
        try {
            orientation = Integer.parseInt(orient);
        } catch (NumberFormatException e) {
            orientation = 0;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled; a file that can't
        // be read gives -1 for both, which falls into the direct branch.
        BitmapFactory.decodeFile(path, bounds);
        imageWidth = bounds.outWidth;
        imageHeight = bounds.outHeight;
        if (Math.max(imageWidth, imageHeight) <= 2048) {
            sampleScale = 1;
            showProgress();
            enqueuePath(path);
        } else {
            decodeOptions = new BitmapFactory.Options();
            decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            decodeOptions.inSampleSize = 1;
            currentBitmap = decodeBitmap(path, decodeOptions);
            showDialog(506);
        }
    }

    @Override
    public void onError(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCaptureError(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns null where the file can't be decoded.
     */
    Bitmap decodeBitmap(String path, BitmapFactory.Options options) {
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * The pick comes back to onActivityResult under REQUEST_GALLERY.
     */
    void openGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, PhotoCaptureHelper.REQUEST_GALLERY);
    }

    /**
     * A fresh helper is attached before the camera starts; the capture comes back under
     * REQUEST_CAMERA.
     */
    void resetImagePicker() {
        imagePicker = new PhotoCaptureHelper();
        imagePicker.attach(this);
        imagePicker.startCamera();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are dropped before data is read, since data can be null in
        // that case.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == PhotoCaptureHelper.REQUEST_GALLERY) {
            imagePicker.handleUriResult(data.getData());
        } else if (requestCode == PhotoCaptureHelper.REQUEST_CAMERA) {
            imagePicker.handleIntentResult(data);
        }
    }

    void setFirstStart(boolean value) {
        prefs().edit().putBoolean("pref_first_start", value).apply();
    }

    void applyHintPreferences() {
        hintsOn = prefs().getBoolean("pref_check_hints", true);
    }

    void setLastEditedTool() {
        TouchRetouchLib.SetTool(prefs().getInt("pref_last_tool", TouchRetouchLib.TOOL_LASSO));
    }

    /**
     * Must run on the UI thread. runCommand and onPhotoReady call it before queuing work, so busy
     * is already true when the renderer takes the task.
     */
    void showProgress() {
        busy = true;
        processingPending = true;
        setButtonsEnabled(false);
        findViewById(R.id.ProgressLayout).setVisibility(View.VISIBLE);
    }

    /**
     * Clears only the flag; the buttons come back through enableToolButtons.
     */
    void clearBusy() {
        busy = false;
    }

    void enableToolButtons() {
        setButtonsEnabled(true);
    }

    private void setButtonsEnabled(boolean enabled) {
        for (int id : BUSY_BUTTONS) {
            findViewById(id).setEnabled(enabled);
        }
    }

    /**
     * Posts to the UI thread, so it can be called from the Timer thread; the parameters are final
     * so the Runnable can capture both values.
     */
    void setUndoRedoEnabled(final boolean undo, final boolean redo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.BtnUndo).setEnabled(undo);
                findViewById(R.id.BtnRedo).setEnabled(redo);
            }
        });
    }

    /**
     * INVISIBLE, unlike GONE, keeps the panels' space in the layout.
     */
    void animatePanels(boolean visible) {
        for (int id : new int[] { R.id.topPanel, R.id.bottomPanel }) {
            View panel = findViewById(id);
            panel.startAnimation(AnimationUtils.loadAnimation(this,
                    visible ? android.R.anim.fade_in : android.R.anim.fade_out));
            panel.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Draws the zoom as a whole percent on a fresh 200 × 80 bitmap, centred at x 100 on baseline
     * 58; a zoom of 1.5 shows as 150%. Every call posts another hide, one second later.
     */
    void drawZoomValue(float zoom) {
        Bitmap image = Bitmap.createBitmap(200, 80, Bitmap.Config.ARGB_8888);
        Paint paint = readoutPaint();
        paint.setTextSize(48);
        paint.setTextAlign(Paint.Align.CENTER);
        new Canvas(image).drawText(Math.round(zoom * 100) + "%", 100, 58, paint);
        ((ImageView) findViewById(R.id.zoomSizeImageView)).setImageBitmap(image);
        findViewById(R.id.ZoomSizeLayout).setVisibility(View.VISIBLE);
        handler.postDelayed(new HideZoomLayoutTask(this), 1000);
    }

    /**
     * The bitmap is two pixels wider than the circle's diameter, so the anti-aliased edge fits.
     * Progress 0 still gives a 2 × 2 bitmap, since createBitmap rejects a zero size.
     */
    private void drawBrushSize(int size) {
        Bitmap image = Bitmap.createBitmap(size + 2, size + 2, Bitmap.Config.ARGB_8888);
        new Canvas(image).drawCircle(size / 2f + 1, size / 2f + 1, size / 2f, readoutPaint());
        ((ImageView) findViewById(R.id.brushSizeImageView)).setImageBitmap(image);
        findViewById(R.id.BrushSizeLayout).setVisibility(View.VISIBLE);
    }

    private Paint readoutPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        return paint;
    }

    void showSaveSuccess() {
        Toast.makeText(this, getString(R.string.text_save_file_successfully), Toast.LENGTH_SHORT).show();
        saveCompleted(true);
    }

    /**
     * A failed save falls through to the leave-editor dialog 603.
     */
    void saveCompleted(boolean saved) {
        if (saved) {
            imageSaved = true;
        } else {
            showDialog(603);
        }
    }

    @Override
    public void onBackPressed() {
        // Changes count as unsaved when the engine reports an undo state other than 0 and no save
        // has succeeded; only then does dialog 602 ask to save first.
        if (TouchRetouchLib.getUndoState() != 0 && !imageSaved) {
            showDialog(602);
        } else {
            showDialog(603);
        }
    }

    // Marks the chosen tool's button and none of the others.
    private void markTool(int tool) {
        for (int i = 0; i < TOOL_BUTTONS.length; i++) {
            findViewById(TOOL_BUTTONS[i]).setSelected(i == tool);
        }
    }

    /**
     * Does nothing when hints are off. Only one tooltip shows at a time: the previous one is
     * hidden first, and HideTextRunnable is posted to run 2 s later.
     */
    private void showTooltip(int viewId, int textId) {
        if (!hintsOn) {
            return;
        }
        if (tooltipViewId != 0) {
            findViewById(tooltipViewId).setVisibility(View.INVISIBLE);
        }
        tooltipViewId = viewId;
        TextView tip = findViewById(viewId);
        tip.setText(textId);
        tip.setVisibility(View.VISIBLE);
        handler.postDelayed(new HideTextRunnable(this), 2000);
    }

    /**
     * Busy is raised before the action is queued.
     */
    private void runCommand(int code) {
        showProgress();
        enqueueTask(new RetouchAction(this, code));
    }

    @Override
    public void onClick(View v) {
        // A tool button's index in TOOL_BUTTONS is the tool number given to the engine and saved
        // as pref_last_tool; the return keeps tool ids out of the switch below.
        int id = v.getId();
        for (int tool = 0; tool < TOOL_BUTTONS.length; tool++) {
            if (id == TOOL_BUTTONS[tool]) {
                TouchRetouchLib.SetTool(tool);
                prefs().edit().putInt("pref_last_tool", tool).apply();
                markTool(tool);
                showTooltip(TOOL_TIPS[tool], TOOL_TIP_TEXTS[tool]);
                return;
            }
        }
        switch (id) {
            case R.id.BtnOpenPicture:
                showDialog(501);
                break;
            case R.id.BtnSave:
                showDialog(502);
                break;
            case R.id.BtnRedo:
                runCommand(RetouchAction.ACTION_REDO);
                break;
            case R.id.BtnUndo:
                runCommand(RetouchAction.ACTION_UNDO);
                break;
            case R.id.BtnGo:
                runCommand(RetouchAction.ACTION_GO);
                showTooltip(R.id.toolTipGo, R.string.text_icons_go_descr);
                break;
            case R.id.BtnClearAll:
                runCommand(RetouchAction.ACTION_CLEAR);
                showTooltip(R.id.toolTipClearAll, R.string.text_tool_erase_all);
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only values are copied into the Selection for the renderer's queue, never the event
        // itself. Returning true claims the gesture, so the moves and the final up that follow a
        // down keep arriving.
        touches.add(new Selection(this, event.getPointerCount(), event.getActionMasked(), (int) event.getX(),
                (int) event.getY()));
        return true;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Also runs for programmatic changes, since fromUser is not checked.
        TouchRetouchLib.SetBrushSize(progress);
        drawBrushSize(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The brush preview stays up for one second after the finger lifts.
        handler.postDelayed(new HideBrushLayoutTask(this), 1000);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        switch (id) {
            case 501:
                return builder.setTitle(R.string.select_open_source_title)
                        .setItems(R.array.select_open_source_list, new OptionsDialogListener(this)).create();
            case 502:
                return builder.setTitle(R.string.select_save_dialog_title)
                        .setItems(R.array.select_save_dialog_list, new RetouchDialogListener(this)).create();
            case 503:
                nameEntryView = LayoutInflater.from(this).inflate(R.layout.quality_dialog_text_entry, null);
                return builder.setTitle(R.string.text_enter_file_name).setView(nameEntryView)
                        .setPositiveButton(R.string.text_btn_ok, new SaveImageListener(this, nameEntryView))
                        .setNegativeButton(R.string.text_btn_cancel, new CancelDialogListener(this)).create();
            case 505:
                return builder.setTitle(R.string.text_warning).setMessage(R.string.text_warning_file_exist)
                        .setPositiveButton(R.string.text_btn_ok, new ConfirmSaveListener(this))
                        .setNegativeButton(R.string.text_btn_cancel, new DismissDialogListener(this)).create();
            case 506:
                // The item order is the scaling order: the tests get inSampleSize 1, 2, 4 and 8
                // for items 0 to 3.
                String[] qualities = { getString(R.string.quality_original), getString(R.string.quality_high),
                        getString(R.string.quality_medium), getString(R.string.quality_low) };
                return builder.setTitle(R.string.select_resolution_dialog)
                        .setItems(qualities, new SampleSizeDialogListener(this)).create();
            case 601:
                int[] steps = { R.string.text_remove_select_brush, R.string.text_remove_use_lasso,
                        R.string.text_remove_use_eraser, R.string.text_remove_use_clear_all,
                        R.string.text_remove_press_go, R.string.text_remove_press_save };
                // The steps are joined with newlines, and trim drops the trailing one.
                StringBuilder text = new StringBuilder();
                for (int step : steps) {
                    text.append(getString(step)).append('\n');
                }
                return builder.setTitle(R.string.text_remove_how_to_perform).setMessage(text.toString().trim())
                        .setPositiveButton(R.string.text_btn_ok, new SetFlagDialogListener(this)).create();
            case 602:
                return builder.setTitle(R.string.text_unsaved_changes).setMessage(R.string.text_would_you_like_to_save)
                        .setPositiveButton(R.string.text_btn_yes, new ShowDialogListener(this))
                        .setNegativeButton(R.string.text_btn_no, new DiscardChangesListener(this)).create();
            case 603:
                return builder.setMessage(R.string.text_leave_editor)
                        .setPositiveButton(R.string.text_btn_yes, new ExitDialogListener(this))
                        .setNegativeButton(R.string.text_btn_no, new CancelDialogListener(this)).create();
            case 605:
                return builder.setTitle(R.string.text_error).setMessage(R.string.text_nothing_selected)
                        .setPositiveButton(R.string.text_btn_ok, new IgnoreDialogListener(this)).create();
        }
        return null;
    }

    // The offered name is worked out each time 503 shows, so it is free at that moment.
    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        if (id == 503) {
            // For photo.jpg, with photo.jpg already in the app folder, the field offers photo1.
            String base = ImageFileUtils.stripExtension(new File(currentImagePath).getName());
            ((EditText) nameEntryView.findViewById(R.id.username_edit))
                    .setText(ImageFileUtils.stripExtension(findFreeFileName(base)));
        }
    }
}
