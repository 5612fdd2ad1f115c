/*
 * Gets a photo into the editor either from the camera or from an image Uri that was already
 * chosen, and reports the outcome to a PhotoCallback. attach must run first, because it sets both
 * the callback and the Activity used for content resolving, strings and starting intents.
 * startCamera creates a MediaStore entry and a temp file path, then launches the capture intent
 * with REQUEST_CAMERA. handleIntentResult, given the result Intent or null, then decides whether
 * the temp file, the MediaStore entry or the returned Uri holds the image. handleUriResult turns a
 * gallery Uri into a file path, or saves a JPEG copy when the Uri has no path.
 */
package quality.photo.eraser.apps.labs;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PhotoCaptureHelper {
    /**
     * REQUEST_CAMERA is the request code startCamera uses for the capture intent.
     */
    public static final int REQUEST_CAMERA = 303;
    public static final int REQUEST_GALLERY = 301;
    /**
     * Codes passed as the third onPhotoReady argument: 701 for a file found from a gallery Uri,
     * 702 for every camera outcome, and 703 for a JPEG copy written because the Uri had no file
     * path.
     */
    public static final int RESULT_GALLERY_PHOTO = 701;
    public static final int RESULT_CAMERA_PHOTO = 702;
    public static final int RESULT_SHARED_COPY = 703;

    PhotoCallback listener;

    /**
     * Row inserted by startCamera; handleIntentResult reads the image from it when the camera
     * returns no data and no temp file exists.
     */
    private Uri capturedImageUri;
    Activity activity;
    /**
     * Set only by startCamera, and handleIntentResult calls exists() on it, so startCamera must
     * have run on this instance before a result is handled.
     */
    File photoFile;

    /**
     * A failed delete is only logged, and startCamera goes on with the same path.
     */
    private void deleteFile(File fileToDelete) {
        if (!fileToDelete.delete()) {
            Log.e("Touch and Retouch", "Can't delete temp photo file!");
        }
    }

    public void startCamera() {
        try {
            ImageFileUtils.logWarning("Touch and Retouch", "OnCameraSelected");

            long time = System.currentTimeMillis();
            // The millisecond timestamp makes the name differ per call, so a time of 12345 gives
            // camera_temp_12345.jpg; a leftover file with that name is deleted first.
            photoFile =
                    new File(ImageFileUtils.getShareDirectory(), "camera_temp_" + String.valueOf(time) + ".jpg");
            if (photoFile.exists()) {
                deleteFile(photoFile);
            }

            ImageFileUtils.logWarning("Touch and Retouch", "m_photo init");

            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, photoFile.getName());
            // The row gets only a title, and its Uri can be handed to the camera as the output
            // target and read back in handleIntentResult.
            capturedImageUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            ImageFileUtils.logWarning("Touch and Retouch", "mCapturedImageURI = " + capturedImageUri.toString());
            ImageFileUtils.logWarning("Touch and Retouch", "m_photo.getAbsolutePath() = " + photoFile.getAbsolutePath());
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // On devices matched by isHtcDevice, EXTRA_OUTPUT carries the plain path string of
            // photoFile; everywhere else it carries the MediaStore Uri.
            if (ImageFileUtils.isHtcDevice()) {
                ImageFileUtils.logWarning("Touch and Retouch", "Device is htc");
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoFile.getAbsolutePath());
            } else {
                ImageFileUtils.logWarning("Touch and Retouch", "Device is not htc");
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, capturedImageUri);
            }
            ImageFileUtils.logWarning("Touch and Retouch", "Start activity for result");
            activity.startActivityForResult(takePictureIntent, REQUEST_CAMERA);
        } catch (UnsupportedOperationException e) {
            listener.onCaptureError(activity.getString(R.string.text_error));
        } catch (Exception e) {
            listener.onCaptureError(activity.getString(R.string.text_error));
        }
    }

    /**
     * Places are checked in order: the temp file from startCamera, then the MediaStore entry when
     * data is null, then the Uri inside data.
     */
    public void handleIntentResult(Intent data) {
        if (photoFile.exists()) {
            ImageFileUtils.logWarning("Touch and Retouch", "m_photo exists... " + photoFile.getAbsolutePath());
            // The orientation comes from the returned Uri when there is data, and from the
            // MediaStore entry otherwise.
            listener.onPhotoReady(photoFile.getAbsolutePath(), ImageFileUtils.getOrientationFromUri(data != null ? data.getData() : capturedImageUri, activity), PhotoCaptureHelper.RESULT_CAMERA_PHOTO);
        } else {
            ImageFileUtils.logWarning("Touch and Retouch", "m_photo doesn't exist... take data");
            // No temp file and no data, so the path and a first orientation are both taken from
            // the MediaStore entry that startCamera created.
            if (data == null) {
                ImageFileUtils.logWarning("Touch and Retouch", "It's a motorola Xoom gues");
                String pathFile = ImageFileUtils.getImagePath(capturedImageUri, activity);
                ImageFileUtils.logWarning("Touch and Retouch", "path for picture is = " + pathFile);
                String mOrientation = ImageFileUtils.getOrientationFromUri(capturedImageUri, activity);
                try {
                    ExifInterface exif = new ExifInterface(pathFile);
                    String stringOrientation = exif.getAttribute(ExifInterface.TAG_ORIENTATION);
                    ImageFileUtils.logWarning("Touch and Retouch", "exif attr = " + stringOrientation);
                    // The EXIF orientation tag is passed to getRotationDegrees together with the
                    // Uri-based value.
                    mOrientation = ImageFileUtils.getRotationDegrees(stringOrientation, mOrientation);
                } catch (IOException e) {
                    // If the file can't be opened for EXIF, the orientation becomes "0" even when
                    // the Uri had given one.
                    mOrientation = "0";
                }

                listener.onPhotoReady(pathFile, mOrientation, PhotoCaptureHelper.RESULT_CAMERA_PHOTO);
            } else {
                ImageFileUtils.logWarning("Touch and Retouch", "no one variant has been chosed");
                String orient;
                String realPath;
                Uri uri = data.getData();
                if (uri != null) {
                    try {
                        realPath = ImageFileUtils.getImagePath(uri, activity);
                        orient = ImageFileUtils.getOrientationFromUri(uri, activity);
                        ImageFileUtils.logWarning("Touch and Retouch", "orient = " + orient);
                        ImageFileUtils.logWarning("Touch and Retouch", "realPath = " + realPath);
                        // This local hides the photoFile field, so only the file at realPath is
                        // checked here.
                        final File photoFile = new File(realPath);
                        if (photoFile.exists()) {
                            listener.onPhotoReady(photoFile.getAbsolutePath(), orient, PhotoCaptureHelper.RESULT_CAMERA_PHOTO);
                        } else {
                            ImageFileUtils.logWarning("Touch and Retouch", "file not exist, can't load photo file");
                            listener.onError(activity.getString(R.string.text_error));
                        }
                    } catch (Exception e) {
                        listener.onError(activity.getString(R.string.text_error));
                    }
                }
            }
        }
    }

    /**
     * Uri.EMPTY is treated as an error. A Uri with a file path is checked and passed on, and a Uri
     * without one is decoded and saved as a JPEG copy.
     */
    public void handleUriResult(Uri photoUri) {
        ImageFileUtils.logWarning("Touch and Retouch", "Activity.RESULT_OK");
        ImageFileUtils.logWarning("Touch and Retouch", "uri = " + photoUri.toString());
        if (photoUri.equals(Uri.EMPTY)) {
            listener.onError(activity.getString(R.string.text_error));
        } else {
            final String orient = ImageFileUtils.getOrientation(photoUri, activity);
            ImageFileUtils.logWarning("Touch and Retouch", "Got the orientation");

            final String path = ImageFileUtils.getImagePath(photoUri, activity);
            ImageFileUtils.logWarning("Touch and Retouch", "Got the path!!! = " + path);
            if (path == null) {
                // no file path: load the bitmap through the content resolver and save a copy
                Bitmap bmp = null;
                try {
                    bmp = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), photoUri);
                    if (bmp != null) {
                        ImageFileUtils.logWarning("Touch and Retouch", "bmp w = " + bmp.getWidth() + ", h = " + bmp.getHeight());
                        // The copy always goes to share_t.jpg in the share directory, so each call
                        // overwrites the previous copy.
                        String fileName = ImageFileUtils.getShareDirectory() + File.separator + "share_t" + ".jpg";
                        FileOutputStream fOut = new FileOutputStream(fileName);
                        // The copy is written as JPEG at quality 100. A false return is only
                        // logged, and the file is still reported as ready, with a null
                        // orientation.
                        boolean isSaved = bmp.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                        fOut.close();
                        if (!isSaved) {
                            ImageFileUtils.logWarning("Touch and Retouch", "haven't saved");
                        }

                        listener.onPhotoReady(fileName, null, PhotoCaptureHelper.RESULT_SHARED_COPY);
                    } else {
                        ImageFileUtils.logWarning("Touch and Retouch", "bmp = null");
                        listener.onError(activity.getString(R.string.text_error));
                    }
                } catch (FileNotFoundException e) {
                    ImageFileUtils.logWarning("Touch and Retouch", "FileNotFoundException");
                    e.printStackTrace();
                    listener.onError(activity.getString(R.string.text_error));
                } catch (IOException e) {
                    ImageFileUtils.logWarning("Touch and Retouch", "IOException");
                    e.printStackTrace();
                    listener.onError(activity.getString(R.string.text_error));
                }
            } else {
                // decode only the bounds to check that the file is a readable image
                BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
                bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
                bitmapOptions.inSampleSize = 1;
                // inJustDecodeBounds makes decodeFile fill in only the size and MIME fields
                // without allocating pixels, so even a large image is checked cheaply.
                bitmapOptions.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, bitmapOptions);
                // outMimeType stays null when the file can't be decoded as an image, for example a
                // non-image or unreadable file, and that case becomes an error.
                if (bitmapOptions.outMimeType == null) {
                    listener.onError(activity.getString(R.string.text_error));
                } else {
                    listener.onPhotoReady(path, orient, PhotoCaptureHelper.RESULT_GALLERY_PHOTO);
                }
            }
        }
    }

    /**
     * The callback must also be an Activity. If the cast fails, the listener is already stored but
     * activity is not set.
     */
    public void attach(PhotoCallback listener) {
        this.listener = listener;
        activity = (Activity) listener;
    }
}
