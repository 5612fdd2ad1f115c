package quality.photo.eraser.apps.labs;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class HideZoomLayoutTask implements Runnable
{
    final Quality_TouchRetouch retouch;
    
    HideZoomLayoutTask(final Quality_TouchRetouch retouch) {
        this.retouch = retouch;
    }
    
    @Override
    public void run() {
        final View viewById = this.retouch.findViewById(R.id.ZoomSizeLayout);
        // Acts only when the panel is VISIBLE. It fades out over 300 ms.
        if (viewById.getVisibility() == View.VISIBLE) {
            final Animation loadAnimation = AnimationUtils.loadAnimation(this.retouch, android.R.anim.fade_out);
            loadAnimation.setDuration(300L);
            viewById.startAnimation(loadAnimation);
            // INVISIBLE keeps the panel's layout space.
            viewById.setVisibility(View.INVISIBLE);
        }
    }
}
