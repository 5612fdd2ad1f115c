/*
 * Callback through which TwoWayGridView reports a tapped item's view, position and id.
 */
package quality.photo.eraser.apps.labs.utils;

import android.view.View;

public interface AdapterItemClickListener {
    void onItemClick(TwoWayAdapterView parent, View view, int position, long id);
}
