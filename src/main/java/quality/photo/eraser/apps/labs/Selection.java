package quality.photo.eraser.apps.labs;

/**
 * One touch on the picture: its position, masked action and pointer count, as the engine takes them.
 */
public class Selection
{
    public int x;
    public int y;
    final Quality_TouchRetouch retouch;
    public int pointerCount;
    public int action;
    
    public Selection(final Quality_TouchRetouch retouch, final int pointerCount, final int action, final int x, final int y) {
        this.retouch = retouch;
        this.pointerCount = pointerCount;
        this.action = action;
        this.x = x;
        this.y = y;
    }
}
