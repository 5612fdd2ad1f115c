/*
 * Handles message code 0 by passing FirstActivity's pendingItems to showApps when that list is
 * non-empty; other codes are ignored. Unlike ExitHandler, the code is 0, not 1.
 */
package quality.photo.eraser.apps.labs;

import android.os.Handler;
import android.os.Message;

class ItemsHandler extends Handler{
    final FirstActivity activity;

    ItemsHandler(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 0:
                if (activity.pendingItems.size() > 0)
                {
                    activity.showApps(activity.pendingItems);
                    break;
                }
                break;
        }
    }
}
