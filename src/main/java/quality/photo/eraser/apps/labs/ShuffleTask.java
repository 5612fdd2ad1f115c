/*
 * Background task that refreshes the activity's app list through fetchApps, then builds a random
 * permutation of it in pendingItems, recording drawn indices in pickedIndices. On success it sends
 * message 1 to the activity's handler, and on any exception message 99. The shuffled list reaches
 * the activity only through those shared fields, since the task's result is always null.
 */
package quality.photo.eraser.apps.labs;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Random;

import quality.photo.eraser.apps.labs.utils.AppInfo;

class ShuffleTask extends AsyncTask<Void, Void, Void> {

    final Exit_Activity activity;

    ShuffleTask(Exit_Activity activity) {
        this.activity = activity;
    }

    protected Void shuffleApps(Void[] params)
    {
        try{
            activity.fetchApps();
            if (activity.appItems.size() > 0)
            {
                Random randomizer = new Random();
                activity.pendingItems = new ArrayList<AppInfo>(activity.appItems.size());
                activity.pickedIndices = new ArrayList<Integer>(activity.appItems.size());

                int i = 0;
                while (i < activity.appItems.size())
                {
                    int index = randomizer.nextInt(activity.appItems.size());

                    // Repeated indices are drawn again, so i advances only on a new index and the
                    // loop ends once all n indices are taken. Example with n=3: draws 2, 2, 0, 1
                    // keep 2, 0, 1.
                    if ((!activity.pickedIndices.contains(Integer.valueOf(index))) || (!activity.pickedIndices.contains(Integer.valueOf(index))))
                    {
                        activity.pickedIndices.add(index);

                        AppInfo appItem = (AppInfo)activity.appItems.get(index);
                        activity.pendingItems.add(appItem);
                        i++;
                    }
                }
            }
            activity.handler.sendMessage(activity.handler.obtainMessage(1));
        }
        catch (Exception e)
        {
            activity.handler.sendMessage(activity.handler.obtainMessage(99));
        }

        return null;
    }


    protected void postResult(Void params) {
        super.onPostExecute(params);
    }

    @Override
    protected Void doInBackground(Void[] voids) {
        return shuffleApps(voids);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        postResult(aVoid);
    }

}
