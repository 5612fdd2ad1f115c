/*
 * Runnable that calls the retouch activity's processIntent each time it is run, on whatever thread
 * runs it.
 */
package quality.photo.eraser.apps.labs;

class DeferredInitTask implements Runnable
{
    final Quality_TouchRetouch retouch;
    
    DeferredInitTask(final Quality_TouchRetouch retouch) {
        this.retouch = retouch;
    }
    
    @Override
    public void run() {
        this.retouch.processIntent();
    }
}
