package quality.photo.eraser.apps.labs;
// SKELETON: members with the kinds the callers use; the editor fills them in.
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGL10;

public class Quality_TouchRetouch extends Activity implements PhotoCallback {
    static final String logTag = "Touch and Retouch";
    static int orientation;
    static int sampleScale = 1;
    static int imageWidth;
    static int imageHeight;
    static int spareState;
    static int spareCounter;
    static long startTime;
    static IntBuffer pixelBuffer = IntBuffer.allocate(512 * 512);
    static float zoomLevel;
    static boolean finishedWithResult;
    static String currentImagePath;
    static BitmapFactory.Options decodeOptions;

    Bitmap currentBitmap;
    File cacheFile;
    String fileName;
    com.google.android.gms.ads.i interstitialAd;
    int tooltipViewId;
    volatile boolean busy;
    volatile boolean pendingRefresh;
    volatile boolean processingPending;
    boolean spareFlag;

    static int ceilDivide(int a, int b) { return 0; }
    static int toQuarterTurns(int degrees) { return 0; }
    static void checkEglError(String prompt, EGL10 egl) { }
    static String findFreeFileName(String base) { return null; }

    void enqueuePath(String path) { }
    String pollPath() { return null; }
    void enqueueBitmap(Bitmap bitmap) { }
    Bitmap pollBitmap() { return null; }
    void enqueueTask(RetouchAction action) { }
    RetouchAction pollTask() { return null; }
    Selection pollTouch() { return null; }
    void enqueueFirstInt(Integer value) { }
    Integer pollFirstInt() { return null; }
    void enqueueSecondInt(Integer value) { }
    Integer pollSecondInt() { return null; }

    Bitmap decodeBitmap(String path, BitmapFactory.Options options) { return null; }
    void processIntent() { }
    void openGallery() { }
    void resetImagePicker() { }
    void runOnUi() { }
    void setFlag(boolean value) { }
    void showProgress() { }
    void clearBusy() { }
    void enableToolButtons() { }
    void setUndoRedoEnabled(boolean undo, boolean redo) { }
    void animatePanels(boolean visible) { }
    void drawZoomValue(float zoom) { }
    void showSaveSuccess() { }
    void savecompleted(boolean saved) { }
    void stopTimer() { }
    void applyHintPreferences() { }
    void setLastEditedTool() { }

    @Override
    public void onPhotoReady(String path, String orientation, int code) { }
    @Override
    public void onError(String text) { }
    @Override
    public void onCaptureError(String text) { }
}
