package quality.photo.eraser.apps.labs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app in Robolectric as a user does (README): the launcher intent, the permissions granted,
 * on to the home screen, printing each screen. Not a test: run it with -Dtest=RunApp. The home screen's
 * catalog comes from -Dcatalog.url, or from the catalog stand-in started here.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(Splashscreen.class, launch).setup().get();
        System.out.println("Screen: " + splash.getLocalClassName() + " (from the launcher intent)");

        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        System.out.println("Asks for: " + String.join(", ", asked) + ": granted");
        shadowOf(app).grantPermissions(asked);
        splash.onRequestPermissionsResult(shadowOf(splash).getLastRequestedPermission().requestCode, asked,
                new int[asked.length]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));

        Intent next = shadowOf(splash).getNextStartedActivity();
        String url = System.getProperty("catalog.url");
        com.sun.net.httpserver.HttpServer server = null;
        if (url == null || url.isEmpty()) {
            server = catalog.CatalogServer.start(0);
            url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        }
        ActivityController<FirstActivity> home = Robolectric.buildActivity(FirstActivity.class, next);
        home.get().serverUrl = url;
        FirstActivity first = home.setup().get();
        System.out.println("Screen: " + first.getLocalClassName() + " (\"" + first.titleView.getText() + "\")");
        ViewGroup grid = (ViewGroup) first.findViewById(R.id.start_app_list);
        for (int wait = 0; wait < 50 && first.linkLayout.getVisibility() == View.VISIBLE && textsIn(grid).isEmpty(); wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("More apps from " + url + ": " + textsIn(grid));
        if (server != null) {
            server.stop(0);
        }
    }

    private static String textsIn(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "; ";
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(textsIn(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }
}
