// Stand-in for the native GL retouch engine (a renderer and device library: not rebuilt). Plain Java with no GL:
// it keeps the loaded picture's size, a mark made by touches with the selecting tools, and undo and redo counts,
// so the app's code runs. SaveImage writes a plain JPEG of the asked size. Its licence checks always refuse.
package com.advasoft.touchretouch;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Random;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

public class TouchRetouchLib {
    public static final int TOOL_LASSO = 0;
    public static final int TOOL_BRUSH = 1;
    public static final int TOOL_ERASER = 2;
    public static final int TOOL_MOVE = 3;
    public static final int TOOL_CLONE = 4;

    private static int width;
    private static int height;
    private static int tool = TOOL_LASSO;
    private static boolean marked;
    private static boolean fingerDown;
    private static int undoCount;
    private static int redoCount;

    private static synchronized void reset(int w, int h) {
        width = w;
        height = h;
        marked = false;
        fingerDown = false;
        undoCount = 0;
        redoCount = 0;
    }

    public static void splitImage2(int[] textures, int w, int h, int columns, int rows, int tileSize) {
        reset(w, h);
    }

    /** Loads a picture file, sampled down by scale and turned by quarterTurns quarter turns. */
    public static void splitImage3(String path, int scale, int quarterTurns) {
        int w = 0, h = 0;
        try (ImageInputStream in = ImageIO.createImageInputStream(new File(path))) {
            Iterator<ImageReader> readers = in == null ? null : ImageIO.getImageReaders(in);
            if (readers != null && readers.hasNext()) {
                ImageReader reader = readers.next();
                reader.setInput(in);
                w = (reader.getWidth(0) + scale - 1) / scale;
                h = (reader.getHeight(0) + scale - 1) / scale;
                reader.dispose();
            }
        } catch (IOException e) {
            // an unreadable file loads as an empty picture
        }
        if (quarterTurns % 2 == 1) {
            reset(h, w);
        } else {
            reset(w, h);
        }
    }

    public static int getImageWidth() {
        return width;
    }

    public static synchronized void SetTool(int selected) {
        tool = selected;
    }

    public static void SetBrushSize(int size) {
    }

    /** One touch: action as MotionEvent's masked action (0 down, 1 up, 2 move, 3 cancel, 5 pointer down). */
    public static synchronized void nativeTouch(int x, int y, int action, int pointerCount) {
        fingerDown = action == 0 || action == 2 || action == 5;
        if (action == 0 || action == 2) {
            if (tool == TOOL_LASSO || tool == TOOL_BRUSH) {
                marked = true;
            } else if (tool == TOOL_ERASER) {
                marked = false;
            }
        }
    }

    /** Removes the marked object; false when nothing is marked. */
    public static synchronized boolean OnGoSelected() {
        if (!marked) {
            return false;
        }
        marked = false;
        undoCount++;
        redoCount = 0;
        return true;
    }

    public static synchronized void OnUndoSelected() {
        if (undoCount > 0) {
            undoCount--;
            redoCount++;
        }
    }

    public static synchronized void OnRedoSelected() {
        if (redoCount > 0) {
            redoCount--;
            undoCount++;
        }
    }

    public static synchronized void OnClearAllSelected() {
        marked = false;
    }

    public static synchronized int getUndoState() {
        return undoCount;
    }

    public static synchronized int getRedoState() {
        return redoCount;
    }

    public static float GetZoom() {
        return 1.0f;
    }

    public static synchronized int getPanelsVisible() {
        return fingerDown ? 0 : 1;
    }

    /** Writes the picture as a plain w x h JPEG at path. */
    public static void SaveImage(String path, int w, int h) {
        try {
            ImageIO.write(new BufferedImage(Math.max(w, 1), Math.max(h, 1), BufferedImage.TYPE_INT_RGB), "jpg", new File(path));
        } catch (IOException e) {
            // nothing is written
        }
    }

    public static void ImageSaved() {
    }

    public static void step(float seconds) {
    }

    public static void setCloneTextures(int[] masks, int source) {
    }

    public static void surfaceChanged(int rotation) {
    }

    public static void initResources(int rotation) {
    }

    public static void SetScreenSize(int w, int h) {
    }

    public static void SetMargins(int top, int bottom) {
    }

    public static void loadResourcesDoubleTexFrag(String code) {
    }

    public static void loadResourcesDoubleTexVert(String code) {
    }

    public static void loadResourcesNoTexFrag(String code) {
    }

    public static void loadResourcesNoTexVert(String code) {
    }

    public static void loadResourcesSingleTexFrag(String code) {
    }

    public static void loadResourcesSingleTexVert(String code) {
    }

    /** Licence: no stored review code is accepted. */
    public static boolean CheckReviewCode(int value1, int value2) {
        return false;
    }

    /** Licence: the online answer is never accepted. */
    public static boolean CompareValues(int answer) {
        return false;
    }

    public static int GenValue1() {
        return new Random().nextInt(Integer.MAX_VALUE);
    }

    public static boolean compare(String a, String b) {
        return a != null && a.equals(b);
    }

    public static String GetFileId(String path) {
        return new File(path).getName();
    }
}
