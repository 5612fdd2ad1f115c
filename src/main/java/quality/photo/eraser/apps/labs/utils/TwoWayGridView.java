/*
 * The single LinearLayout row inside the scroll view holds one view per adapter item, all built at
 * once by setAdapter, with this view as each item's click listener. onClick turns the tapped child
 * back into its adapter position by its index in the row, then reports it to the listener together
 * with the adapter's item id.
 */
package quality.photo.eraser.apps.labs.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/** Shows an adapter's items in one horizontally scrolling row; a tap on an item goes to the listener. */
public class TwoWayGridView extends HorizontalScrollView implements TwoWayAdapterView, View.OnClickListener {
    private final LinearLayout row;
    private ListAdapter adapter;
    private AdapterItemClickListener listener;

    public TwoWayGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row);
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        row.removeAllViews();
        // Items are built once, with no view reuse; later changes to the adapter show only after
        // setAdapter is called again.
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, row);
            item.setOnClickListener(this);
            row.addView(item);
        }
    }

    public void setOnItemClickListener(AdapterItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int position = row.indexOfChild(v);
        // Without a listener, taps do nothing.
        if (listener != null) {
            listener.onItemClick(this, v, position, adapter.getItemId(position));
        }
    }
}
