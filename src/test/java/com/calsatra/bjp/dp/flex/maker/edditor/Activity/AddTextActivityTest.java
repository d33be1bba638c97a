/*
 * Drives AddTextActivity through Robolectric: each test types into edtText, clicks the screen's
 * buttons and reads the result code and intent from the activity's shadow. The static helpers
 * openPicker, pickerPart and press are shared with MainActivityTest. They assume the colour dialog
 * is the latest AlertDialog shown and that its custom view is a vertical layout holding the swatch
 * row first and the hex field second. Together the tests pin the extras contract: msg always,
 * style only after a font tile is tapped, and color only after OK in the picker.
 */
package com.calsatra.bjp.dp.flex.maker.edditor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.calsatra.bjp.dp.flex.maker.edditor.R;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddTextActivityTest {

    /**
     * JUnit builds a new test instance for every test method, so each test gets a freshly set-up
     * activity and no state carries over.
     */
    private final AddTextActivity activity = Robolectric.setupActivity(AddTextActivity.class);

    /**
     * Returns null when Done refuses to finish, as it does for empty text, because no result
     * intent was ever set.
     */
    private Intent done(String text) {
        activity.edtText.setText(text);
        activity.findViewById(R.id.btnDone).performClick();
        return shadowOf(activity).getResultIntent();
    }

    /** Opens the colour picker and returns it; its layout holds the swatch row and the hex field. */
    static AlertDialog openPicker(Activity activity) {
        activity.findViewById(R.id.btnColor).performClick();
        // Works only because the click builds and shows the dialog at once; getLatestAlertDialog
        // returns whichever dialog was shown last.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Child 0 of the picker's layout is the swatch row, child 1 the hex field. */
    static View pickerPart(AlertDialog dialog, int index) {
        // android.R.id.custom is the frame AlertDialog puts its setView content into, so its child
        // 0 is the builder's vertical layout.
        return ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0)).getChildAt(index);
    }

    static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Button clicks in AlertDialog reach their listeners through a posted message, so the
        // looper is idled before the caller asserts on the effect.
        ShadowLooper.idleMainLooper();
    }

    private static EditText hexField(AlertDialog dialog) {
        return (EditText) pickerPart(dialog, 1);
    }

    @Test
    public void doneReturnsTypedTextAndFinishes() {
        // The layout must inflate the banner as an AdView.
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
        Intent result = done("Hello");
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        assertEquals("Hello", result.getStringExtra("msg"));
        // style and color stay absent until a font tile or the picker's OK sets them.
        assertNull(result.getStringExtra("style"));
        assertNull(result.getStringExtra("color"));
    }

    @Test
    public void emptyTextStaysAndBackCancels() {
        // Empty text leaves no result intent and shows a toast while the screen stays open; Back
        // then finishes it with RESULT_CANCELED.
        assertNull(done(""));
        assertEquals("TextBox is empty!", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void remappedTileSetsTypefaceAndStyle() {
        // Tile tt13 maps to font33.ttf, and the same asset name goes both into edtText's typeface
        // and into the style extra.
        activity.findViewById(R.id.tt13).performClick();
        assertEquals("font33.ttf", shadowOf(activity.edtText.getTypeface()).getFontDescription().getFamilyName());
        assertEquals("font33.ttf", done("Hi").getStringExtra("style"));
    }

    @Test
    public void colourChangesOnlyOnOkAsFullArgbHex() {
        AlertDialog picker = openPicker(activity);
        // The field starts from the current text colour, white, written as eight upper-case hex
        // digits: FFFFFFFF.
        assertEquals("FFFFFFFF", hexField(picker).getText().toString());
        // Eight digits are read as AARRGGBB, so the alpha byte 0x0A survives; the colour reaches
        // edtText only once OK is pressed.
        hexField(picker).setText("0A112233");
        press(picker, DialogInterface.BUTTON_POSITIVE);
        assertEquals(0x0A112233, activity.edtText.getCurrentTextColor());
        // Reopening shows the applied colour, so the picker's starting colour follows edtText
        // rather than a fixed value.
        assertEquals("0A112233", hexField(openPicker(activity)).getText().toString());

        String color = done("Hi").getStringExtra("color");
        // The extra carries a leading # and lower-case digits including alpha: 0x0A112233 becomes
        // "#0a112233", which parseColor reads back to the same int.
        assertEquals("#0a112233", color);
        assertEquals(0x0A112233, Color.parseColor(color));
    }

    @Test
    public void cancelledColourIsNotReturned() {
        AlertDialog picker = openPicker(activity);
        ((ViewGroup) pickerPart(picker, 0)).getChildAt(0).performClick();
        // Cancel throws the swatch pick away: the text stays white and no color extra is returned.
        press(picker, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Color.WHITE, activity.edtText.getCurrentTextColor());
        assertNull(done("Hi").getStringExtra("color"));
    }

    @Test
    public void fontStripToggleAndKeyboard() {
        View strip = activity.findViewById(R.id.hs);
        // btnTT toggles the font strip hs, which starts visible: one click hides it, the next
        // shows it again.
        activity.findViewById(R.id.btnTT).performClick();
        assertEquals(View.GONE, strip.getVisibility());
        activity.findViewById(R.id.btnTT).performClick();
        assertEquals(View.VISIBLE, strip.getVisibility());

        activity.findViewById(R.id.btnKeyboard).performClick();
        // btnKeyboard must open the soft keyboard, checked through the shadow of the
        // InputMethodManager.
        assertTrue(shadowOf((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
    }
}
