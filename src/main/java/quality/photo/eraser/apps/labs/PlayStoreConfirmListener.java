package quality.photo.eraser.apps.labs;

import android.view.View;

import java.util.ArrayList;

import quality.photo.eraser.apps.labs.utils.AdapterItemClickListener;
import quality.photo.eraser.apps.labs.utils.AppInfo;
import quality.photo.eraser.apps.labs.utils.TwoWayAdapterView;

class PlayStoreConfirmListener implements AdapterItemClickListener {
    final FirstActivity activity;
    private final ArrayList items;

    PlayStoreConfirmListener(FirstActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(TwoWayAdapterView twoWayAdapterView, View view, int i, long l) {
        new android.support.v7.app.ai(activity, R.style.CustomDialogTheme)
               .a(((AppInfo) items.get(i)).getName())
               .b("Do you want to open " + ((AppInfo) items.get(i)).getName() + " in Google Play Store?")
               .a("Yes", new PlayStoreOpenListener(this, items, i))
               .b("No", new DialogDismissListener2(this))
               .c();
    }
}
