package quality.photo.eraser.apps.labs;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.ads.a_2;

/**
 * Only c() acts: it opens Activity_Share with the saved file's URI. a() and a(int) do nothing.
 */
class OpenShareAdListener extends a_2
{
    final Quality_TouchRetouch retouch;
    
    OpenShareAdListener(final Quality_TouchRetouch retouch) {
        this.retouch = retouch;
    }
    
    @Override
    public void a() {
    }
    
    @Override
    public void a(final int n) {
    }
    
    @Override
    public void c() {
        final Intent intent = new Intent(this.retouch, Activity_Share.class);
        intent.putExtra("pathimage", Uri.fromFile(this.retouch.cacheFile).toString());
        this.retouch.startActivity(intent);
    }
}
