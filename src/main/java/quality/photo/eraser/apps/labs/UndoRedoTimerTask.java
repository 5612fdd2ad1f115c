/*
 * Timer task that reads the native undo and redo states and passes them to
 * activity.setUndoRedoEnabled, each as true when non-zero; it runs on the Timer's background
 * thread.
 */
package quality.photo.eraser.apps.labs;

import com.advasoft.touchretouch.TouchRetouchLib;

import java.util.TimerTask;

class UndoRedoTimerTask extends TimerTask {
    private Quality_TouchRetouch activity;

    final Quality_TouchRetouch outerActivity;

    public UndoRedoTimerTask(Quality_TouchRetouch outerActivity,
            Quality_TouchRetouch activity) {
        super();
        this.outerActivity = outerActivity;
        this.activity = activity;
    }

    @Override
    public void run() {
        int undo_id = TouchRetouchLib.getUndoState();
        int redo_id = TouchRetouchLib.getRedoState();

        activity.setUndoRedoEnabled(undo_id != 0, redo_id != 0);
    }
}
