/*
 * Fades the activity's tooltip out over 500 ms and marks it INVISIBLE. It then posts
 * ClearTextRunnable to empty the text 500 ms later, so the text stays on screen for the whole
 * fade.
 */
package quality.photo.eraser.apps.labs;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

class HideTextRunnable implements Runnable
{
    final Quality_TouchRetouch retouch;
    
    HideTextRunnable(final Quality_TouchRetouch retouch) {
        this.retouch = retouch;
    }
    
    @Override
    public void run() {
        final TextView textView = this.retouch.findViewById(this.retouch.tooltipViewId);
        // Acts only when the tooltip is VISIBLE.
        if (textView.getVisibility() == View.VISIBLE) {
            final Animation loadAnimation = AnimationUtils.loadAnimation(this.retouch, android.R.anim.fade_out);
            loadAnimation.setDuration(500L);
            textView.startAnimation(loadAnimation);
            textView.setVisibility(View.INVISIBLE);
            // The delay matches the 500 ms animation, so the words don't vanish mid-fade. new
            // Handler() binds to the calling thread's looper, so this must run on a thread that
            // has one.
            new Handler().postDelayed(new ClearTextRunnable(this), 500L);
        }
    }
}
