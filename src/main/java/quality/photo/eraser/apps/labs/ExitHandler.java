/*
 * Handles message code 1 by passing the activity's pendingItems to showApps when that list is
 * non-empty; every other message code is ignored.
 */
package quality.photo.eraser.apps.labs;

import android.os.Handler;
import android.os.Message;

class ExitHandler extends Handler{

    final Exit_Activity activity;

    ExitHandler(Exit_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 1:
                if (activity.pendingItems.size() > 0)
                {
                    activity.showApps(activity.pendingItems);
                }
                break;
        }
    }
}
