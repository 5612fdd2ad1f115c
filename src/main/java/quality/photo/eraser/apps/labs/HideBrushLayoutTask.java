package quality.photo.eraser.apps.labs;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class HideBrushLayoutTask implements Runnable
{
    final Quality_TouchRetouch retouch;
    
    HideBrushLayoutTask(final Quality_TouchRetouch retouch) {
        this.retouch = retouch;
    }
    
    @Override
    public void run() {
        final View viewById = this.retouch.findViewById(R.id.BrushSizeLayout);
        // Acts only when the panel is VISIBLE. It fades out over 300 ms and then keeps its
        // space as INVISIBLE.
        if (viewById.getVisibility() == View.VISIBLE) {
            final Animation loadAnimation = AnimationUtils.loadAnimation(this.retouch, android.R.anim.fade_out);
            loadAnimation.setDuration(300L);
            viewById.startAnimation(loadAnimation);
            viewById.setVisibility(View.INVISIBLE);
        }
    }
}
