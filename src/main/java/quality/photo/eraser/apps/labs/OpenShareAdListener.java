package quality.photo.eraser.apps.labs;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.ads.AdListener;

/**
 * Only onAdClosed acts: it opens Activity_Share with the saved file's URI. onAdLoaded and onAdFailedToLoad do nothing.
 */
class OpenShareAdListener extends AdListener
{
    final Quality_TouchRetouch retouch;
    
    OpenShareAdListener(final Quality_TouchRetouch retouch) {
        this.retouch = retouch;
    }
    
    @Override
    public void onAdLoaded() {
    }
    
    @Override
    public void onAdFailedToLoad(final int n) {
    }
    
    @Override
    public void onAdClosed() {
        final Intent intent = new Intent(this.retouch, Activity_Share.class);
        intent.putExtra("pathimage", Uri.fromFile(this.retouch.savedFile).toString());
        this.retouch.startActivity(intent);
    }
}
