/*
 * If adStarted is still set, clears it, starts FirstActivity and finishes the splash screen;
 * clearing the flag first makes any later run skip the launch.
 */
package quality.photo.eraser.apps.labs;

import android.content.Intent;

class LaunchTask implements Runnable {
    final Splashscreen splashscreen;

    LaunchTask(Splashscreen splashscreen) {
        this.splashscreen = splashscreen;
    }

    @Override
    public void run() {
        if (splashscreen.adStarted) {
            Intent i = new Intent(splashscreen, FirstActivity.class);
            splashscreen.adStarted = false;
            splashscreen.startActivity(i);
            splashscreen.finish();
        }
    }
}
