/*
 * ArrayAdapter whose last row is shown but can't be selected. The activity passed in is kept as a
 * field, while the context, layout resource and items go to ArrayAdapter.
 */
package quality.photo.eraser.apps.labs;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

class LastItemDisabledAdapter extends ArrayAdapter {
    final Quality_DialogResolutionActivity activity;

    public LastItemDisabledAdapter(
            Quality_DialogResolutionActivity activity,
            Context context, int resourceId, List objects
    ) {
        super(context, resourceId, objects);
        this.activity = activity;
    }

    @Override
    public boolean isEnabled(int position) {
        // With 4 items getCount() is 4, so only position 3 reports disabled; with an empty list
        // the compared value is -1, and no position is disabled.
        return position != getCount() - 1;
    }
}
