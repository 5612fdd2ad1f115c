/*
 * Fills exit_list_item rows with each AppInfo's name and with an icon fetched in the background;
 * rows are reused through convertView.
 */
package quality.photo.eraser.apps.labs.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import quality.photo.eraser.apps.labs.R;

public class AppListAdapter extends ArrayAdapter<AppInfo> {
    public AppListAdapter(Context context, ArrayList list) {
        super(context, 0, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.exit_list_item, parent, false);
        }
        AppInfo app = getItem(position);
        ((TextView) convertView.findViewById(R.id.txtName)).setText(app.getName());
        ImageView icon = convertView.findViewById(R.id.ivApp);
        // Cleared first, so a reused row doesn't show the previous app's icon while the new one
        // loads.
        icon.setImageDrawable(null);
        new IconLoadTask(icon).execute(app.getAppIcon());
        return convertView;
    }
}
