package quality.photo.eraser.apps.labs;

/**
 * Rectangle corners as given. Nothing orders them, so start may exceed end.
 */
public class Selection
{
    public int endX;
    public int endY;
    final Quality_TouchRetouch retouch;
    public int startX;
    public int startY;
    
    public Selection(final Quality_TouchRetouch retouch, final int startX, final int startY, final int endX, final int endY) {
        this.retouch = retouch;
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
    }
}
