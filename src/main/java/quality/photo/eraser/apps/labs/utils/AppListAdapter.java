package quality.photo.eraser.apps.labs.utils;
// SKELETON
import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

public class AppListAdapter extends ArrayAdapter<AppInfo> {
    public AppListAdapter(Context context, ArrayList list) {
        super(context, 0, list);
    }
}
