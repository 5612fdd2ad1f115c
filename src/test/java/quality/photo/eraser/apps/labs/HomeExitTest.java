/*
 * Drives the home screen (FirstActivity) and the exit screen (Exit_Activity) against a local
 * catalog HTTP server, then checks their app grids, store dialogs, buttons and failure cases.
 * serve starts the server and gives its URL, and open injects that URL before the activity's
 * lifecycle runs, then waits for the background work to finish. names, item, tapAndOpen, press and
 * startedClass read and tap the rendered grid and inspect the intents started. Each test starts
 * its own server, and stop closes it afterwards.
 */
package quality.photo.eraser.apps.labs;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.sun.net.httpserver.HttpServer;
import java.security.Permission;
import java.util.*;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeExitTest {
    /**
     * Package of the app under test; the catalog entry "Self" is given this package, and the
     * screens must leave it out of their grids while the rate button still targets it.
     */
    static final String SELF = "quality.photo.eraser.apps.labs";
    /**
     * Set by serve and closed in stop; it stays null in a test that never serves.
     */
    HttpServer server;

    /**
     * Pairs each name with a package, so serve("Alpha", "Self") lists {Alpha, com.example.Alpha}
     * and {Self, SELF}, and returns the server's base URL on the port it reports.
     */
    String serve(String... names) throws Exception {
        List<String[]> apps = new ArrayList<>();
        for (String n : names) apps.add(new String[] {n, n.equals("Self") ? SELF : "com.example." + n});
        server = catalog.CatalogServer.start(0, apps);
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stop() {
        // stop(0) closes the server at once instead of waiting for open exchanges.
        if (server != null) server.stop(0);
    }

    /** Starts the activity against url and lets its catalog fetch and icon loads finish. */
    static <T extends Activity> T open(Class<T> type, String url) throws Exception {
        ActivityController<T> c = Robolectric.buildActivity(type);
        // The URL must be set before setup, because setup runs the lifecycle that starts the
        // catalog fetch.
        if (c.get() instanceof FirstActivity) ((FirstActivity) c.get()).serverUrl = url;
        else ((Exit_Activity) c.get()).serverUrl = url;
        c.setup();
        for (int i = 0; i < 2; i++) { // the fetch, then the icons: AsyncTasks run one after another
            // SERIAL_EXECUTOR runs tasks in submission order, so once this empty marker task
            // completes, every task queued before it has finished.
            FutureTask<Void> after = new FutureTask<>(() -> null);
            AsyncTask.SERIAL_EXECUTOR.execute(after);
            after.get(10, TimeUnit.SECONDS);
            // Idling the main looper delivers the finished tasks' results to the UI, which queues
            // the icon loads that the second round waits for.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return c.get();
    }

    /**
     * Reads the grid's first child as the row that holds the items, so the grid must keep that row
     * even when the list is empty, and an empty row gives an empty list.
     */
    static List<String> names(Activity a, int grid) {
        ViewGroup row = (ViewGroup) ((ViewGroup) a.findViewById(grid)).getChildAt(0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < row.getChildCount(); i++)
            names.add(((TextView) row.getChildAt(i).findViewById(R.id.txtName)).getText().toString());
        return names;
    }

    static View item(Activity a, int grid, int i) {
        return ((ViewGroup) ((ViewGroup) a.findViewById(grid)).getChildAt(0)).getChildAt(i);
    }

    /** Taps the grid item; Yes must open its store page. */
    static void tapAndOpen(Activity a, int grid) {
        // Uses item 1, so the grid needs at least two entries, and the expected URL below assumes
        // a com.example package, never SELF.
        View item = item(a, grid, 1);
        String name = ((TextView) item.findViewById(R.id.txtName)).getText().toString();
        // A non-null icon proves that the second round of background work in open has run.
        assertNotNull(((ImageView) item.findViewById(R.id.ivApp)).getDrawable());
        item.performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to open " + name + " in Google Play Store?", shadowOf(d).getMessage().toString());
        press(d, BUTTON_POSITIVE);
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example." + name, store.getDataString());
    }

    /**
     * Idling after the click lets the dialog's dismissal and any posted work finish before the
     * caller asserts.
     */
    static void press(AlertDialog d, int button) {
        d.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Consumes the next started intent, so a later call sees the one after it.
     */
    static String startedClass(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void home() throws Exception {
        FirstActivity a = open(FirstActivity.class, serve("Alpha", "Self", "Beta"));
        assertEquals("Photo Eraser", ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString());
        // The names are compared as sets because the grid order is shuffled; "Self" is served but
        // must not appear.
        assertEquals(new HashSet<>(Arrays.asList("Alpha", "Beta")), new HashSet<>(names(a, R.id.start_app_list)));
        tapAndOpen(a, R.id.start_app_list);
        // Item 0 differs from the item 1 already tapped, so the new dialog belongs to this tap.
        item(a, R.id.start_app_list, 0).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        press(d, BUTTON_NEGATIVE);
        assertFalse(d.isShowing());
        // tapAndOpen already consumed the store intent, so null here shows that No started
        // nothing.
        assertNull(shadowOf(a).getNextStartedActivity());
        a.findViewById(R.id.start_lay).performClick();
        assertEquals(MainActivity.class.getName(), startedClass(a));
        // Back on the home screen opens the exit screen instead of just closing.
        a.onBackPressed();
        assertEquals(Exit_Activity.class.getName(), startedClass(a));
    }

    @Test
    public void exit() throws Exception {
        Exit_Activity a = open(Exit_Activity.class, serve("Alpha", "Self", "Beta"));
        // Three entries are served and the grid shows two, because "Self" is dropped.
        assertEquals(2, names(a, R.id.rvAppList).size());
        tapAndOpen(a, R.id.rvAppList);
        a.findViewById(R.id.btnRate).performClick();
        assertEquals("market://details?id=" + SELF, shadowOf(a).getNextStartedActivity().getDataString());
        a.findViewById(R.id.btnPrivacy).performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(), startedClass(a));
        a.findViewById(R.id.btnNo).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void exitYesEndsTheProcess() throws Exception {
        Exit_Activity a = open(Exit_Activity.class, serve());
        SecurityManager before = System.getSecurityManager();
        // checkPermission allows everything else so the test runner keeps working, and checkExit
        // turns System.exit into an exception that carries the status, letting the test read it
        // without the JVM stopping.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission p) {}
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            a.findViewById(R.id.btnYes).performClick();
            fail("no exit");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // The previous manager is restored even when the assertion fails, so later tests run
            // without the exit trap.
            System.setSecurityManager(before);
        }
    }

    @Test
    public void noStoreAppShowsToast() throws Exception {
        // With this flag, starting an intent that no installed activity handles fails; nothing
        // handles market links here, so both store launches below fail.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Exit_Activity a = open(Exit_Activity.class, serve("Alpha"));
        a.findViewById(R.id.btnRate).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
        // The reset ensures that the second check sees only the toast from the item tap, not the
        // one left by the rate button.
        ShadowToast.reset();
        item(a, R.id.rvAppList, 0).performClick();
        press(ShadowAlertDialog.getLatestAlertDialog(), BUTTON_POSITIVE);
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutNetwork() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device report no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        String url = serve("Alpha");
        assertEquals(View.GONE, open(FirstActivity.class, url).findViewById(R.id.link_layout).getVisibility());
        Exit_Activity e = open(Exit_Activity.class, url);
        // Nothing is listed even though the server offers Alpha, so the fetch is skipped while
        // offline.
        assertEquals(0, names(e, R.id.rvAppList).size());
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please Connect Internet !!!!", shadowOf(d).getMessage().toString());
        press(d, BUTTON_POSITIVE);
        assertFalse(d.isShowing());
    }

    @Test
    public void shuffleKeepsEveryAppOnce() throws Exception {
        // Sorting both grids and comparing them with all seven names proves that each app appears
        // exactly once: a duplicate would push another name out and change the sorted list.
        String url = serve("A", "B", "C", "D", "E", "F", "G");
        List<String> all = Arrays.asList("A", "B", "C", "D", "E", "F", "G");
        List<String> home = names(open(FirstActivity.class, url), R.id.start_app_list);
        List<String> exit = names(open(Exit_Activity.class, url), R.id.rvAppList);
        Collections.sort(home);
        Collections.sort(exit);
        assertEquals(all, home);
        assertEquals(all, exit);
    }

    @Test
    public void failedCatalogLeavesScreenAsItWas() throws Exception {
        String url = serve("Alpha");
        // Each bad URL is used for both screens, and neither may fall into the offline path.
        for (String bad : new String[] {url + "icon.png", "http://127.0.0.1:1/"}) { // not JSON; nothing listening
            FirstActivity home = open(FirstActivity.class, bad);
            assertEquals(View.VISIBLE, home.findViewById(R.id.link_layout).getVisibility());
            assertEquals(0, names(home, R.id.start_app_list).size());
            assertEquals(0, names(open(Exit_Activity.class, bad), R.id.rvAppList).size());
            // No dialog separates a failed fetch from the offline case, which shows one.
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        }
    }
}
