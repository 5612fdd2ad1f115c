/*
 * Background task that fills FirstActivity with a shuffled copy of its app list and then signals
 * the activity's handler. doInBackground asks the activity to fetch its apps, then copies each
 * entry of activity.apps into pendingItems in random order, recording the chosen positions in
 * pickedIndices. It finally posts message 0, or message 99 if anything threw. Results reach the
 * activity only through those fields and the handler message, since onPostExecute adds nothing.
 */
package quality.photo.eraser.apps.labs;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Random;

import quality.photo.eraser.apps.labs.utils.AppInfo;

 class LoadPhotosTask extends AsyncTask<Void,Void,Void> {
        final FirstActivity activity;

        LoadPhotosTask(FirstActivity activity) {
            this.activity = activity;
            
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                activity.fetchApps();
                if (activity.apps.size() > 0) {
                    Random random = new Random();
                    activity.pendingItems = new ArrayList<AppInfo>( activity.apps.size() );
                    activity.pickedIndices = new ArrayList<Integer>(activity.apps.size() );
                    // pick every app once, in random order
                    for( int i = 0; i < activity.apps.size(); ) {
                    	
                        // Draws can repeat, and i advances only when a new index is accepted, so
                        // the loop ends once all n positions are taken; with 3 apps, draws 2,2,0,1
                        // add positions 2,0,1 in that order.
                        int idx = random.nextInt(activity.apps.size());
                        if( !activity.pickedIndices.contains(idx) ) {
                       
                        	
                            if( !activity.pickedIndices.contains(idx) ) {
                                activity.pickedIndices.add(idx);
                                AppInfo app = (AppInfo) activity.apps.get(idx);
                                activity.pendingItems.add(app);
                                i++;
                            }
                        }
                    }
                }

                // Message 0 is also sent when the app list is empty, and in that case pendingItems
                // and pickedIndices keep whatever values they had before.
                activity.handler.sendMessage(activity.handler.obtainMessage(0));
            } catch( Exception e ) {
            	
                // Any exception, including one thrown by fetchApps, is turned into message 99
                // instead of leaving the worker thread.
                activity.handler.sendMessage(activity.handler.obtainMessage(99));
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void result) {
            onLoadFinished(result);
        }

        protected void onLoadFinished(Void result) {
            super.onPostExecute(result);
        }
    }
