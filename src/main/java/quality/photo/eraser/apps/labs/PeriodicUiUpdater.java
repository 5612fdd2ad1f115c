/*
 * Runnable that syncs the editing screen with the native TouchRetouchLib state on each run, and
 * skips the whole update while the activity is busy. It copies the library zoom into the static
 * zoomLevel and redraws it when it changes. Once pending processing is over, it re-enables the
 * tool buttons and hides the progress layout. It also sets undo and redo from the library states,
 * animates the panels when the library's panel visibility changes and the hide-toolbars preference
 * is on, and drains the queued save notices and nothing-selected errors.
 */
package quality.photo.eraser.apps.labs;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.advasoft.touchretouch.TouchRetouchLib;

class PeriodicUiUpdater implements Runnable {

    private int lastPanelsVisible;  // last value reported by TouchRetouchLib.getPanelsVisible()

    final Quality_TouchRetouch activity;
    PeriodicUiUpdater(Quality_TouchRetouch activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // While busy, nothing below runs, so zoom, buttons, panels and notices all stay unchanged
        // until a later run.
        if (!activity.busy) {
            if (activity.imageLoaded) {
                float zoom = TouchRetouchLib.GetZoom();
                if (Quality_TouchRetouch.zoomLevel != zoom) {
                    Quality_TouchRetouch.zoomLevel = zoom;
                    activity.drawZoomValue(zoom);
                }
            }

            // processingPending is cleared only after the buttons are re-enabled and the progress
            // layout is hidden, so this restore happens once per pending job.
            if (!activity.busy && activity.processingPending) {
                activity.enableToolButtons();
                activity.findViewById(R.id.ProgressLayout).setVisibility(View.INVISIBLE);
                activity.processingPending = false;
            }

            if (activity.imageLoaded) {
                int undoState = TouchRetouchLib.getUndoState();
                int redoState = TouchRetouchLib.getRedoState();
                activity.setUndoRedoEnabled(undoState != 0, redoState != 0);
            }

            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
            boolean hideToolbars = pref.getBoolean("pref_check_hide_toolbars", true);
            if (activity.imageLoaded && hideToolbars) {
                int panelsVisible = TouchRetouchLib.getPanelsVisible();
                // lastPanelsVisible starts at 0, so a first nonzero reading animates the panels
                // in, while a first reading of 0 does nothing.
                if (panelsVisible != lastPanelsVisible) {
                    activity.animatePanels(panelsVisible != 0);
                }
                lastPanelsVisible = panelsVisible;
            }

            // Each poll is repeated until it returns null, so every notice collected since the
            // last run produces its own success message or error dialog.
            for (Integer pendingToast = activity.pollSavedNotice(); pendingToast != null; pendingToast = activity.pollSavedNotice()) {
                activity.showSaveSuccess();
            }

            for (Integer pendingError = activity.pollNothingSelected(); pendingError != null; pendingError = activity.pollNothingSelected()) {
                activity.showDialog(605);
            }

        }
    }
}
