/*
 * View click listener for the share activity that acts like the back key by calling its
 * onBackPressed.
 */
package quality.photo.eraser.apps.labs;

import android.view.View;

class ShareBackListener implements View.OnClickListener
{
    final Activity_Share share;
    
    ShareBackListener(final Activity_Share share) {
        this.share = share;
    }
    
    @Override
    public void onClick(final View v) {
        this.share.onBackPressed();
    }
}
