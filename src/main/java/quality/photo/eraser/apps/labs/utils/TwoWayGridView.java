package quality.photo.eraser.apps.labs.utils;
// SKELETON
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

public class TwoWayGridView extends LinearLayout implements TwoWayAdapterView {
    public TwoWayGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ListAdapter adapter) {
    }

    public void setOnItemClickListener(AdapterItemClickListener listener) {
    }
}
