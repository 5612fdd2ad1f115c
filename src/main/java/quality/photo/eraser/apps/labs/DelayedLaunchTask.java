package quality.photo.eraser.apps.labs;

import android.content.Intent;

class DelayedLaunchTask implements Runnable {

    final SplashLaunchCallback owner;

    DelayedLaunchTask(SplashLaunchCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // This is the same check-and-clear as SplashLaunchCallback.onAdClosed(), so whichever runs first
        // starts FirstActivity only once.
        if (owner.splashscreen.adStarted) {
            Intent i = new Intent(owner.splashscreen, FirstActivity.class);
            owner.splashscreen.adStarted = false;
            owner.splashscreen.startActivity(i);
            owner.splashscreen.finish();
        }
    }
}
