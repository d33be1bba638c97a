/*
 * Lets the user type a line of text, choose one of thirty bundled asset fonts and a colour, then
 * hands the result back to the starting activity. onCreate wires every control. The thirty preview
 * TextViews each render in their own font; tapping one applies it to edtText and stores its asset
 * name in fontStyles. The colour picker's OK button stores a hex string in fontColor through
 * changeBackgroundColor. Done reads edtText and, if it is non-empty, returns msg, style and color
 * as result extras and finishes; style and color come back null when no font was tapped or no
 * colour was accepted.
 */
package com.calsatra.bjp.dp.flex.maker.edditor.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Layout;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calsatra.bjp.dp.flex.maker.edditor.R;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorChangedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.xiaopo.flying.sticker.TextSticker;

public class AddTextActivity extends AppCompatActivity {

    /**
     * Input field that previews the chosen font and colour; its text is what Done returns as
     * "msg".
     */
    public EditText edtText;
    ImageView btnDone;
    ImageView btnColor;
    ImageView btnKeyboard;
    ImageView btnTT;

    /**
     * Toggled between VISIBLE and GONE by btnTT; its first state comes from the layout.
     */
    HorizontalScrollView horizontalScrollView;

    TextSticker textSticker;

    /**
     * Asset file name of the last font tapped, returned as the "style" extra, for example
     * "font39.otf" after tapping tt14; null until a font is tapped.
     */
    String fontStyles;
    /**
     * Colour as "#" plus eight lowercase hex digits (ARGB), written when a colour is accepted with
     * OK. It stays null until then, and then the "color" extra is null.
     */
    String fontColor;

    /**
     * Typeface most recently applied to edtText by a font tap.
     */
    Typeface tf;

    /**
     * Each view is drawn in one asset font and, when tapped, gives that font to edtText. Numbers
     * and file names differ for five of them: tt13 uses font33.ttf, tt14 font39.otf, tt15
     * font32.ttf, tt21 font38.ttf and tt28 font34.ttf.
     */
    TextView tt1,tt2,tt3,tt4,tt5,tt6,tt7,tt8,tt9,tt10,tt11,tt12,tt13,tt14,tt15,tt16,tt17,tt18,tt19,tt20,tt21,tt22,tt23,tt24,tt25,tt26,tt27,tt28,tt29,tt30;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they all return null and
        // the first listener registration throws.
        setContentView(R.layout.activity_add_text);

        // The layout must contain R.id.adView, or mAdView is null and loadAd throws.
        AdView mAdView = findViewById(R.id.adView);
        // A default request with no extra targeting; loadAd fetches the ad asynchronously, so
        // onCreate carries on without waiting for it.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        edtText = findViewById(R.id.edText);
        btnTT = findViewById(R.id.btnTT);
        btnDone = findViewById(R.id.btnDone);
        btnColor = findViewById(R.id.btnColor);
        btnKeyboard = findViewById(R.id.btnKeyboard);
        horizontalScrollView = findViewById(R.id.hs);

        btnKeyboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Asks the input method to show the keyboard for edtText; SHOW_IMPLICIT marks the
                // request as not explicitly made by the user, and the boolean result is not
                // checked.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(edtText, InputMethodManager.SHOW_IMPLICIT);
            }
        });

        btnTT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // GONE rather than INVISIBLE, so the hidden row also gives up its space in the
                // layout; each tap flips the state.
                if (horizontalScrollView.getVisibility()==View.VISIBLE){
                    horizontalScrollView.setVisibility(View.GONE);
                }else {
                    horizontalScrollView.setVisibility(View.VISIBLE);
                }
            }
        });

        // This is the only place setResult is called, so it is the only way the caller receives
        // RESULT_OK and the extras.
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String msg = edtText.getText().toString();
                // Only an empty string is refused; text made only of spaces passes and is returned
                // unchanged.
                if (msg.isEmpty()){
                    Toast.makeText(AddTextActivity.this, "TextBox is empty!", Toast.LENGTH_SHORT).show();
                }else {

                    textSticker = new TextSticker(AddTextActivity.this);
                    textSticker.setText(msg);
                    textSticker.setTextColor(Color.WHITE);
                    textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                    textSticker.resizeText();

                    // The caller reads three string extras; "color" and "style" are put even when
                    // null, so the keys exist but a lookup returns null.
                    Intent intent = new Intent();
                    intent.putExtra("color", fontColor);
                    intent.putExtra("msg", msg);
                    intent.putExtra("style", fontStyles);

                    // The result must be set before finish so that it reaches the caller's
                    // onActivityResult with RESULT_OK and these extras.
                    setResult(Activity.RESULT_OK, intent);
                    finish();

                }
            }
        });

        btnColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens a flower-wheel picker of density 12 that starts from
                // currentBackgroundColor, which is white until a colour is first accepted, and
                // shows a hex edit field tinted holo blue.
                ColorPickerDialogBuilder
                    .with(AddTextActivity.this)
                    .setTitle("Select any color")
                    .initialColor(currentBackgroundColor)
                    .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                    .density(12)
                    .setOnColorChangedListener(new OnColorChangedListener() {
                        // Fires while the selection moves and only logs, e.g. "0xff112233", so
                        // edtText and fontColor stay as they were until OK.
                        @Override
                        public void onColorChanged(int selectedColor) {
                            // Handle on color change
                            Log.d("ColorPicker", "onColorChanged: 0x" + Integer.toHexString(selectedColor));
                        }
                    })
                    .setPositiveButton("ok", new ColorPickerClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                            // OK is the only path that recolours the text field and updates the
                            // picker's starting colour and fontColor. Cancel leaves all three as
                            // they were.
                            changeBackgroundColor(selectedColor);
                            // The picker may pass null for allColors, and single entries may be
                            // null; both cases are skipped.
                            if (allColors != null) {
                                StringBuilder sb = null;
                                for (Integer color : allColors) {
                                    if (color == null)
                                        continue;
                                    // The header is added only on the first non-null entry, so sb
                                    // stays null when every entry is null.
                                    if (sb == null)
                                        sb = new StringBuilder("Color List:");
                                    // Each colour becomes a new line of "#" plus uppercase hex,
                                    // e.g. 0xFF00FF00 gives "#FF00FF00".
                                    sb.append("\r\n#" + Integer.toHexString(color).toUpperCase());
                                }
                            }
                        }
                    })
                    .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                        // Cancel does nothing here; fontColor changes only on OK.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .showColorEdit(true)
                    .setColorEditTextColor(ContextCompat.getColor(AddTextActivity.this, android.R.color.holo_blue_bright))
                    .build()
                    .show();

            }
        });

        // Each preview TextView is fetched and given its font. The asset name in each call must
        // match a file in assets exactly, including the case of the extension, or createFromAsset
        // throws and onCreate fails.
        tt1 = findViewById(R.id.tt1);
        // One local Typeface variable is reused for all thirty previews; each call loads its file
        // from assets on the main thread during onCreate.
        Typeface typeface = Typeface.createFromAsset(getAssets(),"font1.ttf");
        tt1.setTypeface(typeface);

        tt2 = findViewById(R.id.tt2);
        typeface = Typeface.createFromAsset(getAssets(),"font2.ttf");
        tt2.setTypeface(typeface);

        tt3 = findViewById(R.id.tt3);
        typeface = Typeface.createFromAsset(getAssets(),"font3.ttf");
        tt3.setTypeface(typeface);

        tt4 = findViewById(R.id.tt4);
        // This asset's extension is upper case, and the "font4.TTF" name in tt4's listener matches
        // it exactly.
        typeface = Typeface.createFromAsset(getAssets(),"font4.TTF");
        tt4.setTypeface(typeface);

        tt5 = findViewById(R.id.tt5);
        typeface = Typeface.createFromAsset(getAssets(),"font5.ttf");
        tt5.setTypeface(typeface);

        tt6 = findViewById(R.id.tt6);
        typeface = Typeface.createFromAsset(getAssets(),"font6.TTF");
        tt6.setTypeface(typeface);

        tt7 = findViewById(R.id.tt7);
        typeface = Typeface.createFromAsset(getAssets(),"font7.ttf");
        tt7.setTypeface(typeface);

        tt8 = findViewById(R.id.tt8);
        typeface = Typeface.createFromAsset(getAssets(),"font8.ttf");
        tt8.setTypeface(typeface);

        tt9 = findViewById(R.id.tt9);
        typeface = Typeface.createFromAsset(getAssets(),"font9.ttf");
        tt9.setTypeface(typeface);

        tt10 = findViewById(R.id.tt10);
        typeface = Typeface.createFromAsset(getAssets(),"font10.TTF");
        tt10.setTypeface(typeface);

        tt11 = findViewById(R.id.tt11);
        typeface = Typeface.createFromAsset(getAssets(),"font11.ttf");
        tt11.setTypeface(typeface);

        tt12 = findViewById(R.id.tt12);
        typeface = Typeface.createFromAsset(getAssets(),"font12.ttf");
        tt12.setTypeface(typeface);

        tt13 = findViewById(R.id.tt13);
        // tt13 previews font33.ttf, and its listener below uses the same name, so the preview and
        // the returned style agree.
        typeface = Typeface.createFromAsset(getAssets(),"font33.ttf");
        tt13.setTypeface(typeface);

        tt14 = findViewById(R.id.tt14);
        typeface = Typeface.createFromAsset(getAssets(),"font39.otf");
        tt14.setTypeface(typeface);

        tt15 = findViewById(R.id.tt15);
        typeface = Typeface.createFromAsset(getAssets(),"font32.ttf");
        tt15.setTypeface(typeface);

        tt16 = findViewById(R.id.tt16);
        typeface = Typeface.createFromAsset(getAssets(),"font16.TTF");
        tt16.setTypeface(typeface);

        tt17 = findViewById(R.id.tt17);
        typeface = Typeface.createFromAsset(getAssets(),"font17.ttf");
        tt17.setTypeface(typeface);

        tt18 = findViewById(R.id.tt18);
        typeface = Typeface.createFromAsset(getAssets(),"font18.ttf");
        tt18.setTypeface(typeface);

        tt19 = findViewById(R.id.tt19);
        typeface = Typeface.createFromAsset(getAssets(),"font19.ttf");
        tt19.setTypeface(typeface);

        tt20 = findViewById(R.id.tt20);
        typeface = Typeface.createFromAsset(getAssets(),"font20.ttf");
        tt20.setTypeface(typeface);

        tt21 = findViewById(R.id.tt21);
        typeface = Typeface.createFromAsset(getAssets(),"font38.ttf");
        tt21.setTypeface(typeface);

        tt22 = findViewById(R.id.tt22);
        typeface = Typeface.createFromAsset(getAssets(),"font22.ttf");
        tt22.setTypeface(typeface);

        tt23 = findViewById(R.id.tt23);
        typeface = Typeface.createFromAsset(getAssets(),"font23.ttf");
        tt23.setTypeface(typeface);

        tt24 = findViewById(R.id.tt24);
        typeface = Typeface.createFromAsset(getAssets(),"font24.ttf");
        tt24.setTypeface(typeface);

        tt25 = findViewById(R.id.tt25);
        typeface = Typeface.createFromAsset(getAssets(),"font25.ttf");
        tt25.setTypeface(typeface);

        tt26 = findViewById(R.id.tt26);
        typeface = Typeface.createFromAsset(getAssets(),"font26.ttf");
        tt26.setTypeface(typeface);

        tt27 = findViewById(R.id.tt27);
        typeface = Typeface.createFromAsset(getAssets(),"font27.ttf");
        tt27.setTypeface(typeface);

        tt28 = findViewById(R.id.tt28);
        typeface = Typeface.createFromAsset(getAssets(),"font34.ttf");
        tt28.setTypeface(typeface);

        tt29 = findViewById(R.id.tt29);
        typeface = Typeface.createFromAsset(getAssets(),"font29.ttf");
        tt29.setTypeface(typeface);

        tt30 = findViewById(R.id.tt30);
        typeface = Typeface.createFromAsset(getAssets(),"font30.ttf");
        tt30.setTypeface(typeface);

        // Every font listener runs the same three steps: record the asset name for the result,
        // load a new Typeface from that asset, and apply it to edtText. The name here must match
        // the one used for the view's preview, or the preview and the returned style differ.
        tt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The caller receives this string, not the Typeface, so it must be resolved
                // against the same assets on the receiving side.
                fontStyles= "font1.ttf";
                // A fresh Typeface is created on each tap rather than reusing the preview's, so
                // repeated taps load the file again.
                tf = Typeface.createFromAsset(getAssets(),"font1.ttf");
                edtText.setTypeface(tf);
            }
        });

        tt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fontStyles= "font2.ttf";
                tf = Typeface.createFromAsset(getAssets(),"font2.ttf");
                edtText.setTypeface(tf);
            }
        });

        tt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fontStyles= "font3.ttf";
                tf = Typeface.createFromAsset(getAssets(),"font3.ttf");
                edtText.setTypeface(tf);
            }
        });

        tt4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fontStyles= "font4.TTF";
                tf = Typeface.createFromAsset(getAssets(),"font4.TTF");
                edtText.setTypeface(tf);
            }
        });

        tt5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fontStyles= "font5.ttf";
                tf = Typeface.createFromAsset(getAssets(),"font5.ttf");
                edtText.setTypeface(tf);
            }
        });

        tt6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fontStyles= "font6.TTF";
                tf = Typeface.createFromAsset(getAssets(),"font6.TTF");
                edtText.setTypeface(tf);
            }
        });

        tt7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fontStyles= "font7.ttf";
                tf = Typeface.createFromAsset(getAssets(),"font7.ttf");
                edtText.setTypeface(tf);
            }
        });

        tt8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fontStyles= "font8.ttf";
                tf = Typeface.createFromAsset(getAssets(),"font8.ttf");
                edtText.setTypeface(tf);
            }
        });

        tt9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fontStyles= "font9.ttf";
                tf = Typeface.createFromAsset(getAssets(),"font9.ttf");
                edtText.setTypeface(tf);
            }
        });

        tt10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fontStyles= "font10.TTF";
                tf = Typeface.createFromAsset(getAssets(),"font10.TTF");
                edtText.setTypeface(tf);
            }
        });

        tt11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fontStyles= "font11.ttf";
                tf = Typeface.createFromAsset(getAssets(),"font11.ttf");
                edtText.setTypeface(tf);
            }
        });

        tt12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fontStyles= "font12.ttf";
                tf = Typeface.createFromAsset(getAssets(),"font12.ttf");
                edtText.setTypeface(tf);
            }
        });

        tt13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fontStyles= "font33.ttf";
                tf = Typeface.createFromAsset(getAssets(),"font33.ttf");
                edtText.setTypeface(tf);
            }
        });

        tt14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The only OpenType asset; the ".otf" name is returned as "style" unchanged.
                fontStyles= "font39.otf";
                tf = Typeface.createFromAsset(getAssets(),"font39.otf");
                edtText.setTypeface(tf);
            }
        });

        tt15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fontStyles= "font32.ttf";
                tf = Typeface.createFromAsset(getAssets(),"font32.ttf");
                edtText.setTypeface(tf);
            }
        });

        tt16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fontStyles= "font16.TTF";
                tf = Typeface.createFromAsset(getAssets(),"font16.TTF");
                edtText.setTypeface(tf);
            }
        });

        tt17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fontStyles= "font17.ttf";
                tf = Typeface.createFromAsset(getAssets(),"font17.ttf");
                edtText.setTypeface(tf);
            }
        });

        tt18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fontStyles= "font18.ttf";
                tf = Typeface.createFromAsset(getAssets(),"font18.ttf");
                edtText.setTypeface(tf);
            }
        });

        tt19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fontStyles= "font19.ttf";
                tf = Typeface.createFromAsset(getAssets(),"font19.ttf");
                edtText.setTypeface(tf);
            }
        });

        tt20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fontStyles= "font20.ttf";
                tf = Typeface.createFromAsset(getAssets(),"font20.ttf");
                edtText.setTypeface(tf);
            }
        });

        tt21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fontStyles= "font38.ttf";
                tf = Typeface.createFromAsset(getAssets(),"font38.ttf");
                edtText.setTypeface(tf);
            }
        });

        tt22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fontStyles= "font22.ttf";
                tf = Typeface.createFromAsset(getAssets(),"font22.ttf");
                edtText.setTypeface(tf);
            }
        });

        tt23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fontStyles= "font23.ttf";
                tf = Typeface.createFromAsset(getAssets(),"font23.ttf");
                edtText.setTypeface(tf);
            }
        });

        tt24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fontStyles= "font24.ttf";
                tf = Typeface.createFromAsset(getAssets(),"font24.ttf");
                edtText.setTypeface(tf);
            }
        });

        tt25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fontStyles= "font25.ttf";
                tf = Typeface.createFromAsset(getAssets(),"font25.ttf");
                edtText.setTypeface(tf);
            }
        });

        tt26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fontStyles= "font26.ttf";
                tf = Typeface.createFromAsset(getAssets(),"font26.ttf");
                edtText.setTypeface(tf);
            }
        });

        tt27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fontStyles= "font27.ttf";
                tf = Typeface.createFromAsset(getAssets(),"font27.ttf");
                edtText.setTypeface(tf);
            }
        });

        tt28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fontStyles= "font34.ttf";
                tf = Typeface.createFromAsset(getAssets(),"font34.ttf");
                edtText.setTypeface(tf);
            }
        });

        tt29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fontStyles= "font29.ttf";
                tf = Typeface.createFromAsset(getAssets(),"font29.ttf");
                edtText.setTypeface(tf);
            }
        });

        tt30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fontStyles= "font30.ttf";
                tf = Typeface.createFromAsset(getAssets(),"font30.ttf");
                edtText.setTypeface(tf);
            }
        });


    }

    /**
     * Declared after onCreate, but as a field it is already initialised when the picker reads it.
     */
    private int currentBackgroundColor = Color.WHITE;
    /**
     * Sets the text field's colour and fontColor, which is what gets returned. Example:
     * 0x0A112233 gives "#0a112233", which Color.parseColor reads back.
     */
    private void changeBackgroundColor(int selectedColor) {
        currentBackgroundColor=selectedColor;
        // The full ARGB value is applied, alpha included, so a colour picked with low alpha such
        // as 0x0A112233 leaves the text almost transparent.
        edtText.setTextColor(currentBackgroundColor);
        // %08x prints the int as unsigned, so a negative value such as Color.WHITE, which is -1,
        // gives "#ffffffff" rather than a minus sign; the 08 pads small values, e.g. 0x000000FF
        // gives "#000000ff".
        fontColor=String.format("#%08x", selectedColor);
    }

    /**
     * Only the default behaviour runs: the activity finishes without setResult, so the caller gets
     * RESULT_CANCELED and no extras.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
