package quality.photo.eraser.apps.labs;

public class RetouchAction
{
    /**
     * Listeners pass the raw codes 5 and 6, so ACTION_SAVE and ACTION_SHARE must keep those
     * values.
     */
    public static final int ACTION_CLEAR = 4;
    public static final int ACTION_UNDO = 3;
    public static final int ACTION_ZOOM = 1;
    public static final int ACTION_SAVE = 5;
    public static final int ACTION_SHARE = 6;
    public static final int ACTION_BRUSH = 2;
    final Quality_TouchRetouch retouch;
    public int action;
    
    public RetouchAction(final Quality_TouchRetouch retouch, final int action) {
        this.retouch = retouch;
        this.action = 0;
        this.action = action;
    }
}
