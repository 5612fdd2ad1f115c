/*
 * Empties the tooltip text view found through the parent HideTextRunnable's activity, after that
 * runnable has faded the tooltip out.
 */
package quality.photo.eraser.apps.labs;

import android.widget.TextView;

class ClearTextRunnable implements Runnable
{
    final HideTextRunnable parent;
    
    ClearTextRunnable(final HideTextRunnable parent) {
        this.parent = parent;
    }
    
    @Override
    public void run() {
        ((TextView)this.parent.retouch.findViewById(this.parent.retouch.tooltipViewId)).setText("");
    }
}
