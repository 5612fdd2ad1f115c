/*
 * Lets the user choose how much to shrink the loaded picture before it is queued for retouching.
 * Index 0 queues the current bitmap unchanged. Indices 1 to 3 multiply the shared static
 * decodeOptions.inSampleSize by 2, 4 or 8, recycle the current bitmap, decode currentImagePath
 * again, and queue the new bitmap.
 */
package quality.photo.eraser.apps.labs;

import android.content.DialogInterface;

class SampleSizeDialogListener implements DialogInterface.OnClickListener
{
    final Quality_TouchRetouch retouch;
    
    SampleSizeDialogListener(final Quality_TouchRetouch retouch) {
        this.retouch = retouch;
    }
    
    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
        // Each option after the first decodes the image again at a smaller scale
        switch (n) {
            case 0: {
                this.retouch.showProgress();
                this.retouch.enqueueBitmap(this.retouch.currentBitmap);
                break;
            }
            case 1: {
                this.retouch.showProgress();
                // The factor compounds on static options that outlive this dialog: from 1,
                // choosing index 1 once gives 2, and choosing it again gives 4.
                Quality_TouchRetouch.decodeOptions.inSampleSize *= 2;
                // Recycling comes before the decode so the old pixels are released first. The old
                // bitmap must not be touched after this line; the field is replaced on the next
                // one.
                this.retouch.currentBitmap.recycle();
                this.retouch.currentBitmap = this.retouch.decodeBitmap(Quality_TouchRetouch.currentImagePath, Quality_TouchRetouch.decodeOptions);
                this.retouch.enqueueBitmap(this.retouch.currentBitmap);
                break;
            }
            case 2: {
                this.retouch.showProgress();
                Quality_TouchRetouch.decodeOptions.inSampleSize *= 4;
                this.retouch.currentBitmap.recycle();
                this.retouch.currentBitmap = this.retouch.decodeBitmap(Quality_TouchRetouch.currentImagePath, Quality_TouchRetouch.decodeOptions);
                this.retouch.enqueueBitmap(this.retouch.currentBitmap);
                break;
            }
            case 3: {
                this.retouch.showProgress();
                Quality_TouchRetouch.decodeOptions.inSampleSize *= 8;
                this.retouch.currentBitmap.recycle();
                this.retouch.currentBitmap = this.retouch.decodeBitmap(Quality_TouchRetouch.currentImagePath, Quality_TouchRetouch.decodeOptions);
                this.retouch.enqueueBitmap(this.retouch.currentBitmap);
                break;
            }
            default: {
                break;
            }
        }
    }
}
