/*
 * Launches the app through its launcher intent and checks how Splashscreen handles the storage and
 * camera permissions. When granted, it opens the home screen after a fixed delay. When denied, the
 * test feeds onRequestPermissionsResult by hand, and the rationale flag set on the package manager
 * decides whether a retry dialog or a settings toast follows.
 */
package quality.photo.eraser.apps.labs;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * The order here must match the two result codes that deny passes back.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    private static Splashscreen launch() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // Resolving the launcher intent checks that the manifest makes Splashscreen the entry
        // point, not just that the class can start.
        Intent launcher = pm.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(Splashscreen.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(Splashscreen.class, launcher).setup().get();
    }

    @Test
    public void grantedOpensHomeThreeSecondsAfterTheAdFails() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        Splashscreen splash = launch();
        // The 2900 ms and 100 ms steps bracket the 3000 ms delay: nothing has started at 2.9 s,
        // and home has started at 3.0 s.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(FirstActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** Launches without the permissions and answers the request as the user does. */
    private static Splashscreen deny(boolean rationale) {
        Splashscreen splash = launch();
        // Request code 100 must match the one passed back below, or the result would not reach the
        // permission branch.
        assertEquals(100, shadowOf(splash).getLastRequestedPermission().requestCode);
        // The CAMERA rationale flag picks the branch: true leads to the retry dialog, false to the
        // settings toast.
        shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, rationale);
        splash.onRequestPermissionsResult(100, PERMISSIONS,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        return splash;
    }

    @Test
    public void deniedWithRationaleAsksOkAsksAgainAndCancelCloses() {
        Splashscreen splash = deny(true);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Permission required for this app", shadowOf(dialog).getMessage());
        Object firstRequest = shadowOf(splash).getLastRequestedPermission();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // Compared by identity: a new request object proves that OK asked for the permissions
        // again.
        assertNotSame(firstRequest, shadowOf(splash).getLastRequestedPermission());
        assertFalse(splash.isFinishing());
        // Cancel is pressed on the same dialog object after OK, and only Cancel finishes the
        // splash.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void deniedForGoodShowsTheSettingsHint() {
        Splashscreen splash = deny(false);
        assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Ten idle seconds pass without finishing, so a permanent denial schedules no delayed
        // close or launch.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(splash.isFinishing());
    }
}
