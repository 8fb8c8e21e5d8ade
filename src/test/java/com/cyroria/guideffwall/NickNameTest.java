/*
 * Opens the nickname tab and checks that its three spinners hold their string arrays. The preview
 * reads as follows: the first spinner's pick, then the second spinner's pick, then the typed text,
 * then the second spinner's pick again, then the third spinner's pick. A test also checks that
 * copy puts the preview on the clipboard with a toast.
 */
package com.cyroria.guideffwall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NickNameTest {

    private MainActivity activity;
    private View page;
    /**
     * arrays[i] pairs with spinners[i] by index, and both are filled in open().
     */
    private final String[][] arrays = new String[3][];
    private final Spinner[] spinners = new Spinner[3];

    @Before
    public void open() {
        activity = Device.openTab(7);
        page = Device.page(activity);
        int[] arrayIds = {R.array.listadouno, R.array.listados, R.array.listatres};
        int[] spinnerIds = {R.id.lista1, R.id.lista2, R.id.lista3};
        for (int i = 0; i < 3; i++) {
            arrays[i] = activity.getResources().getStringArray(arrayIds[i]);
            spinners[i] = page.findViewById(spinnerIds[i]);
        }
    }

    private String preview() {
        return ((TextView) page.findViewById(R.id.nicknamecreado1)).getText().toString();
    }

    @Test
    public void spinnersHoldTheArraysAndPicksFrameTheTypedTextAndCopyPutsItOnTheClipboard() {
        for (int i = 0; i < 3; i++) {
            assertEquals(arrays[i].length, spinners[i].getAdapter().getCount());
            for (int j = 0; j < arrays[i].length; j++) {
                assertEquals(arrays[i][j], spinners[i].getAdapter().getItem(j).toString());
            }
            // Selects position i + 2, so the three spinners land on 2, 3 and 4.
            spinners[i].setSelection(i + 2);
        }
        // Idling runs the selection callbacks before the text is typed, so the preview already
        // holds the picks.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) page.findViewById(R.id.escribir)).setText("nick");
        // With picks 2, 3 and 4, the middle spinner's item 3 sits on both sides of "nick".
        assertEquals(arrays[0][2] + arrays[1][3] + "nick" + arrays[1][3] + arrays[2][4], preview());
        spinners[1].setSelection(5);
        shadowOf(Looper.getMainLooper()).idle();
        String nick = arrays[0][2] + arrays[1][5] + "nick" + arrays[1][5] + arrays[2][4];
        assertEquals(nick, preview());

        page.findViewById(R.id.botoncopiar1).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(nick, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.idnickname), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withTheTextLeftEmptyThePreviewHoldsThePicksAlone() {
        // Only the middle spinner moves. The other two keep position 0, and with no text its item
        // 1 appears twice side by side.
        spinners[1].setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(arrays[0][0] + arrays[1][1] + arrays[1][1] + arrays[2][0], preview());
    }
}
