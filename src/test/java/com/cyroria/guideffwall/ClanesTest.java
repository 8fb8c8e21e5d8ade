/*
 * Checks that tapping the id of a clan row copies that id to the clipboard and shows the idclan
 * toast.
 */
package com.cyroria.guideffwall;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ClanesTest {

    @Test
    public void tappingAClanIdCopiesItAndToasts() {
        MainActivity main = Device.openTab(6);
        RecyclerView list = Device.page(main).findViewById(R.id.recyclerview_id);
        // Position 1 is the second row, and the click goes to its id view rather than to the whole
        // row.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.id).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("2290114", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(main.getString(R.string.idclan), ShadowToast.getTextOfLatestToast());
    }
}
