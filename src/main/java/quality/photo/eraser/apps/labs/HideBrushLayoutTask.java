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
        // Acts only when the panel is VISIBLE (0). It fades out over 300 ms and then keeps its
        // space as INVISIBLE (4).
        if (viewById.getVisibility() == 0) {
            final Animation loadAnimation = AnimationUtils.loadAnimation(this.retouch, android.R.anim.fade_out);
            loadAnimation.setDuration(300L);
            viewById.startAnimation(loadAnimation);
            viewById.setVisibility(4);
        }
    }
}
