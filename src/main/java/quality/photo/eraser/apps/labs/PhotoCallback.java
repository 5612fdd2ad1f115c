/*
 * Receiver for PhotoCaptureHelper results: either a ready file path with its orientation and a
 * source code, or an error text.
 */
package quality.photo.eraser.apps.labs;

public interface PhotoCallback {
    public void onPhotoReady(String filePath, String orientation, int code);
    public void onError(String errorText);
    public void onCaptureError(String errorText);
}
