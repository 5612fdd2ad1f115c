/*
 * Pairs an action code with the retouch activity as the unit for its task queue. Codes run from
 * redo 1 to share 6; callers pass them to enqueueTask, for example ACTION_SAVE, which is 5.
 */
package quality.photo.eraser.apps.labs;

public class RetouchAction
{
    public static final int ACTION_CLEAR = 4;
    public static final int ACTION_GO = 3;
    public static final int ACTION_REDO = 1;
    public static final int ACTION_SAVE = 5;
    public static final int ACTION_SHARE = 6;
    public static final int ACTION_UNDO = 2;
    final Quality_TouchRetouch retouch;
    public int action;
    
    public RetouchAction(final Quality_TouchRetouch retouch, final int action) {
        this.retouch = retouch;
        this.action = action;
    }
}
