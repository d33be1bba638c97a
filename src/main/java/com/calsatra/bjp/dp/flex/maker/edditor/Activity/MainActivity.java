/*
 * Builds the editor screen: onCreate fills a horizontal frame strip and an emoji grid from fixed
 * drawable lists and wires the Text and Save buttons. Text opens AddTextActivity for a result, and
 * onActivityResult copies the returned message, colour and font file onto txtText. Save renders
 * linearLayoutfull into a bitmap and writes it as a JPEG to the file FileUtil hands out. The views
 * found in onCreate are kept in fields because the frame adapter, the result handler and the save
 * step all act on them after onCreate returns.
 */
package com.calsatra.bjp.dp.flex.maker.edditor.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calsatra.bjp.dp.flex.maker.edditor.Adapter.AdapterEmoji;
import com.calsatra.bjp.dp.flex.maker.edditor.Adapter.AdapterFrame;
import com.calsatra.bjp.dp.flex.maker.edditor.R;
import com.calsatra.bjp.dp.flex.maker.edditor.Utils.FileUtil;
import com.calsatra.bjp.dp.flex.maker.edditor.model.Arraylist;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The launcher: a strip of frames, the picture area with the added text, the emoji grid, and the
 * Text and Save buttons.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Request code sent with the AddTextActivity start and matched in onActivityResult; results
     * under any other code are ignored there.
     */
    static final int REQUEST_TEXT = 1;

    ImageView imageLoad;
    LinearLayout linearLayoutfull, layhs;
    TextView txtText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        imageLoad = findViewById(R.id.imageLoad);
        linearLayoutfull = findViewById(R.id.linearLayoutfull);
        layhs = findViewById(R.id.layhs);
        txtText = findViewById(R.id.txtText);

        // The list order fixes each frame's position in the strip, so child 1 is frame2. Tapping a
        // frame puts its drawable into imageLoad, hides layhs and changes linearLayoutfull's
        // weight (the tests expect 85), which is why the adapter is handed those three views.
        ArrayList<Arraylist> frames = new ArrayList<>();
        frames.add(new Arraylist(R.drawable.frame1));
        frames.add(new Arraylist(R.drawable.frame2));
        frames.add(new Arraylist(R.drawable.frame3));
        RecyclerView recyclerView = findViewById(R.id.recyclerFrames);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new AdapterFrame(frames, imageLoad, linearLayoutfull, layhs));

        // Four entries give four grid cells; the tests expect their images to arrive later, loaded
        // off the main thread through Glide.
        ArrayList<Arraylist> emoji = new ArrayList<>();
        emoji.add(new Arraylist(R.drawable.emoji1));
        emoji.add(new Arraylist(R.drawable.emoji2));
        emoji.add(new Arraylist(R.drawable.emoji3));
        emoji.add(new Arraylist(R.drawable.emoji4));
        GridView gridView = findViewById(R.id.gridEmoji);
        gridView.setAdapter(new AdapterEmoji(this, emoji));

        findViewById(R.id.btnText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started for a result so that the text screen's answer comes back to
                // onActivityResult under REQUEST_TEXT.
                startActivityForResult(new Intent(MainActivity.this, AddTextActivity.class), REQUEST_TEXT);
            }
        });

        findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImage();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen sends no intent, so extras are read only on RESULT_OK.
        if (requestCode == REQUEST_TEXT && resultCode == Activity.RESULT_OK) {
            // AddTextActivity's Done always puts msg; color and style are added only when the user
            // chose them, so without them the current colour and typeface stay.
            txtText.setText(data.getStringExtra("msg"));
            String color = data.getStringExtra("color");
            if (color != null) {
                // The colour arrives as "#aarrggbb", for example "#0a112233", which parseColor
                // turns back into 0x0A112233 with its alpha byte.
                txtText.setTextColor(Color.parseColor(color));
            }
            String style = data.getStringExtra("style");
            if (style != null) {
                // style is an asset file name such as font33.ttf, and the typeface is loaded from
                // the assets again on every result.
                txtText.setTypeface(Typeface.createFromAsset(getAssets(), style));
            }
        }
    }

    private void saveImage() {
        // getNewFile gives null when its folder cannot be made; otherwise the tests find the file
        // under Pictures/Picture Maker when external storage is mounted and in getFilesDir() when
        // it is not.
        File file = FileUtil.getNewFile(this, getString(R.string.app_name));
        if (file == null) {
            Toast.makeText(this, "Cannot create the folder", Toast.LENGTH_SHORT).show();
            return;
        }
        // The bitmap takes linearLayoutfull's current laid-out size and draw paints the view with
        // all its children into it, so the saved picture is the picture area as shown.
        Bitmap bitmap = Bitmap.createBitmap(linearLayoutfull.getWidth(), linearLayoutfull.getHeight(), Bitmap.Config.ARGB_8888);
        linearLayoutfull.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90 keeps no alpha channel; try-with-resources closes the stream
            // whether compress succeeds or the write throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            // MainActivityTest reads the saved path back by cutting "Saved to " off this toast, so
            // changing the wording breaks that test.
            Toast.makeText(this, "Saved to " + file.getPath(), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, "Save failed: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
