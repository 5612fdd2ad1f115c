package quality.photo.eraser.apps.labs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.ImageDecoder;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShareTest.FileImageDecoder.class)
public class ShareTest {
    /** Robolectric's legacy ImageDecoder lacks SDK 35's file entry, which MediaStore.insertImage uses. */
    @Implements(value = ImageDecoder.class, isInAndroidSdk = false)
    public static class FileImageDecoder extends ShadowImageDecoder {
        @Implementation
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean animated, ImageDecoder.Source source) {
            return ImageDecoder_nCreateInputStream(new FileInputStream(fd), new byte[4096], source);
        }
    }

    private MainActivity picker;
    private Activity_Share share;

    @Before
    public void open() throws Exception {
        File saved = new File(ImageFileUtils.getShareDirectory(), "share_t.jpg");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", saved);
        picker = Robolectric.buildActivity(MainActivity.class).setup().get();
        share = Robolectric.buildActivity(Activity_Share.class,
                new Intent().putExtra("pathimage", Uri.fromFile(saved).toString())).setup().get();
    }

    private Intent click(int id) {
        share.findViewById(id).performClick();
        return shadowOf(share).getNextStartedActivity();
    }

    @Test
    public void theImageIsShownAndEachButtonSends() {
        assertEquals(64, ((BitmapDrawable) ((ImageView) share.findViewById(R.id.imageview)).getDrawable()).getBitmap().getWidth());
        Uri stored = Robolectric.buildContentProvider(PickerTest.Media.class).create("media").get().inserted;
        ByteArrayOutputStream copy = new ByteArrayOutputStream();
        shadowOf(share.getContentResolver()).registerOutputStream(stored, copy);
        ShadowPackageManager pm = shadowOf(share.getPackageManager());
        for (String app : new String[] {"com.facebook.katana", "com.instagram.android"}) {
            ComponentName main = new ComponentName(app, app + ".Main");
            pm.addActivityIfNotPresent(main);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            pm.addIntentFilterForActivity(main, filter);
        }
        String[] packages = {"com.whatsapp", "com.facebook.katana", "com.instagram.android"};
        int[] buttons = {R.id.whatsup, R.id.facebook, R.id.instagram};
        for (int i = 0; i < buttons.length; i++) {
            Intent sent = click(buttons[i]);
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals(packages[i], sent.getPackage());
            assertEquals(i == 0 ? Uri.parse(share.imagePath) : stored, sent.getParcelableExtra(Intent.EXTRA_STREAM));
        }
        assertTrue(copy.size() > 0);
        Intent more = click(R.id.moreshare).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, more.getAction());
        assertEquals(share.imagePath, more.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    }

    @Test
    public void aMissingAppShowsAToast() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        String[] toasts = {"Whatsapp App is not Found", "Facebook App is not Found.", "Instagram App is not Found."};
        int[] buttons = {R.id.whatsup, R.id.facebook, R.id.instagram};
        for (int i = 0; i < buttons.length; i++) {
            click(buttons[i]);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void theArrowGoesHomeAndClosesThePicker() {
        share.findViewById(R.id.arrow).performClick();
        assertEquals(FirstActivity.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());
        assertTrue(share.isFinishing());
        assertTrue(picker.isFinishing());
    }
}
