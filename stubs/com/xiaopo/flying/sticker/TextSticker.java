// Stand-in for the sticker library's text sticker (no registry reachable here serves it): holds
// the text, its colour and alignment, and fits the text size to the sticker's bounds.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * A plain class in this stub, unlike the library, whose TextSticker extends Sticker and is drawn
 * on a StickerView.
 */
public class TextSticker {

    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Rect bounds;
    private final float maxTextSize;
    private final float minTextSize;
    private String text;
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;

    public TextSticker(Context context) {
        float density = context.getResources().getDisplayMetrics().scaledDensity;
        bounds = new Rect(0, 0, (int) (200 * density), (int) (100 * density));
        maxTextSize = 32 * density;
        minTextSize = 6 * density;
        textPaint.setTextSize(maxTextSize);
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
    }

    public void setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
    }

    /** Shrinks the text from the largest size until its wrapped lines fit the bounds' height. */
    public void resizeText() {
        float size = maxTextSize;
        textPaint.setTextSize(size);
        while (size > minTextSize
                && new StaticLayout(text, textPaint, bounds.width(), alignment, 1f, 0f, true).getHeight() > bounds.height()) {
            size = Math.max(size - 2, minTextSize);
            textPaint.setTextSize(size);
        }
    }
}
