/*
 * TimerTask that calls the activity's runOnUi on each tick, from the Timer's own thread.
 */
package quality.photo.eraser.apps.labs;

import java.util.TimerTask;

class RetouchTimerTask extends TimerTask
{
    final Quality_TouchRetouch retouch;
    
    RetouchTimerTask(final Quality_TouchRetouch retouch) {
        this.retouch = retouch;
    }
    
    @Override
    public void run() {
        this.retouch.runOnUi();
    }
}
