/*
 * Exercises MainActivity in Robolectric: the frame strip, the emoji grid filled through Glide, the
 * round trip through AddTextActivity and the two places a save can land. The text test launches
 * AddTextActivity from the very intent MainActivity asked to start, uses the picker helpers from
 * AddTextActivityTest, and then feeds AddTextActivity's result code and intent back through the
 * shadow's receiveResult, which calls onActivityResult. Because Glide keeps one instance for the
 * whole process, it is torn down after every test so the next test's application builds a fresh
 * one.
 */
package com.calsatra.bjp.dp.flex.maker.edditor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calsatra.bjp.dp.flex.maker.edditor.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * A new activity is set up for each test method, since JUnit makes a new instance of the class
     * per test.
     */
    private final MainActivity main = Robolectric.setupActivity(MainActivity.class);

    @After
    public void tearDownGlide() throws Exception {
        // Glide.tearDown is looked up and called by reflection with access forced; invoke gets
        // null because the method is static.
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
    }

    @Test
    public void tappingFrameShowsItInPictureArea() {
        RecyclerView frames = main.findViewById(R.id.recyclerFrames);
        // Child 1 is the second entry in the strip, frame2, because the strip follows the order of
        // the list built in onCreate.
        frames.getChildAt(1).performClick();
        ImageView imageLoad = main.findViewById(R.id.imageLoad);
        assertEquals(View.VISIBLE, imageLoad.getVisibility());
        assertEquals(R.drawable.frame2, shadowOf(imageLoad.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, main.findViewById(R.id.layhs).getVisibility());
        // The exact float 85 is compared with no tolerance.
        assertEquals(85f, ((LinearLayout.LayoutParams) main.findViewById(R.id.linearLayoutfull).getLayoutParams()).weight, 0f);
    }

    @Test
    public void emojiGridLoadsImagesWithGlide() throws InterruptedException {
        GridView grid = main.findViewById(R.id.gridEmoji);
        // All four cells exist right after setup, but their drawables come later because Glide
        // decodes off the main thread and posts the results back.
        assertEquals(4, grid.getChildCount());
        ImageView last = grid.getChildAt(3).findViewById(R.id.grid_image);
        // Polls up to 500 times, 10 ms apart (about five seconds), idling the main looper each
        // time so Glide's posted results are delivered; only the last cell is watched, then every
        // cell is checked.
        for (int i = 0; i < 500 && last.getDrawable() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        for (int i = 0; i < grid.getChildCount(); i++) {
            assertNotNull(((ImageView) grid.getChildAt(i).findViewById(R.id.grid_image)).getDrawable());
        }
    }

    @Test
    public void textResultShowsTextInItsFontAndColour() {
        main.findViewById(R.id.btnText).performClick();
        // The captured intent is used both to launch AddTextActivity and to return its result, so
        // the request code matches what MainActivity sent.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(AddTextActivity.class.getName(), started.intent.getComponent().getClassName());

        AddTextActivity addText = Robolectric.buildActivity(AddTextActivity.class, started.intent).setup().get();
        addText.edtText.setText("Hello");
        // Tile tt14 maps to font39.otf, the family name checked on txtText below.
        addText.findViewById(R.id.tt14).performClick();
        AlertDialog picker = AddTextActivityTest.openPicker(addText);
        ((ViewGroup) AddTextActivityTest.pickerPart(picker, 0)).getChildAt(0).performClick();
        // Swatch 0 always sits at hue 0 with full saturation and value, whatever the density, so
        // it is pure red (0xFFFF0000), which is why Color.RED is expected.
        AddTextActivityTest.press(picker, DialogInterface.BUTTON_POSITIVE);
        addText.findViewById(R.id.btnDone).performClick();
        // receiveResult hands this code and intent to MainActivity's onActivityResult under the
        // request code the started intent was sent with.
        shadowOf(main).receiveResult(started.intent, shadowOf(addText).getResultCode(), shadowOf(addText).getResultIntent());

        TextView text = main.findViewById(R.id.txtText);
        assertEquals("Hello", text.getText().toString());
        assertEquals(Color.RED, text.getCurrentTextColor());
        assertEquals("font39.otf", shadowOf(text.getTypeface()).getFontDescription().getFamilyName());

        // A cancelled result with no intent must leave the text and colour as they were.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertEquals("Hello", text.getText().toString());
        assertEquals(Color.RED, text.getCurrentTextColor());
    }

    /**
     * Clicks Save and rebuilds the saved file from the toast text, so it depends on the exact
     * "Saved to " prefix.
     */
    private File save() {
        main.findViewById(R.id.btnSave).performClick();
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("Saved to "));
        return new File(toast.substring("Saved to ".length()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void saveWritesJpegToPicturesOrFilesFolder() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File saved = save();
        // With storage mounted the file lands in a Picture Maker folder under the public Pictures
        // directory.
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Picture Maker"), saved.getParentFile());
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        // The decoded width equals the picture area's, since saveImage sizes the bitmap from
        // linearLayoutfull.
        assertEquals(main.findViewById(R.id.linearLayoutfull).getWidth(), picture.getWidth());

        // Unmounted storage sends the next save to the app's private files directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        saved = save();
        assertEquals(main.getFilesDir(), saved.getParentFile());
        assertNotNull(BitmapFactory.decodeFile(saved.getPath()));
    }
}
