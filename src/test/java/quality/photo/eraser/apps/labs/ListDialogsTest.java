/*
 * Builds the resolution and save/send list dialogs from string-list extras, taps the middle item,
 * and checks that each dialog returns RESULT_OK, finishes, and records the index in its static
 * selectedIndex. Also checks that LastItemDisabledAdapter enables the first row and disables the
 * last, and that the save dialog's title includes the width and height extras.
 */
package quality.photo.eraser.apps.labs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListDialogsTest {
    /**
     * Three items make index 1 the middle row and index 2 the last, which the adapter disables.
     */
    private static final ArrayList<String> ITEMS = new ArrayList<String>(Arrays.asList("first", "second", "third"));

    private static void tapSecond(Activity dialog, int listId) {
        ListView list = (ListView) dialog.findViewById(listId);
        // The count and the item at position 1 show that the list shows the extras in their
        // original order.
        assertEquals(ITEMS.size(), list.getCount());
        assertEquals("second", list.getItemAtPosition(1));
        shadowOf(list).performItemClick(1);
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void resolutionReturnsTheTappedItem() {
        // selectedIndex is static and survives between tests, so resetting it to -1 makes the
        // later value 1 proof that this tap wrote it.
        Quality_DialogResolutionActivity.selectedIndex = -1;
        Quality_DialogResolutionActivity dialog = Robolectric.buildActivity(Quality_DialogResolutionActivity.class,
                new Intent().putStringArrayListExtra("resol_items", ITEMS)).setup().get();
        tapSecond(dialog, R.id.resol_list);
        assertEquals(1, Quality_DialogResolutionActivity.selectedIndex);
        // Built directly instead of read from the list, so only its enabled rule is checked.
        LastItemDisabledAdapter adapter = new LastItemDisabledAdapter(dialog, dialog, android.R.layout.simple_list_item_1, ITEMS);
        assertTrue(adapter.isEnabled(0));
        assertFalse(adapter.isEnabled(ITEMS.size() - 1));
    }

    @Test
    public void saveSendTitlesItsSizeAndReturnsTheTappedItem() {
        Quality_DialogSaveSendActivity.selectedIndex = -1;
        Quality_DialogSaveSendActivity dialog = Robolectric.buildActivity(Quality_DialogSaveSendActivity.class,
                new Intent().putStringArrayListExtra("save_items", ITEMS).putExtra("width", 640).putExtra("height", 480))
                .setup().get();
        // The title joins the string resource with the size extras: width 640 and height 480 give
        // " (640x480)".
        assertEquals(dialog.getString(R.string.select_save_dialog_title) + " (640x480)",
                ((TextView) dialog.findViewById(R.id.save_title)).getText().toString());
        tapSecond(dialog, R.id.save_list);
        assertEquals(1, Quality_DialogSaveSendActivity.selectedIndex);
    }
}
