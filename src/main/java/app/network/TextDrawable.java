/*
 * A drawable that paints a single line of bold, anti-aliased text centered in its canvas. By
 * default it draws in black at alpha 80 with text size 28; the second constructor takes the size
 * and color instead.
 */
package app.network;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class TextDrawable extends Drawable {
    private final String text;
    private final Paint paint;

    public TextDrawable(final String text) {

        this.text = text;

        this.paint = new Paint();
        paint.setColor(Color.argb(80, 0, 0, 0));
        paint.setTextSize(28f);
        paint.setAntiAlias(true);
        paint.setFakeBoldText(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the text covers only part of the bounds and its color
        // may be partly transparent.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void draw(final Canvas canvas) {
        // The baseline is moved down by half of (descent + ascent), which is negative, so the
        // glyphs are centered vertically rather than their baseline. For example, ascent -22 and
        // descent 6 give an offset of +8.
        canvas.drawText(text, canvas.getWidth() / 2, canvas.getHeight() / 2 - ((paint.descent() + paint.ascent()) / 2), paint);
    }

    @Override
    public void setAlpha(final int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(final ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    public TextDrawable(final String text, final Float textSize, final int color) {

        this.text = text;

        this.paint = new Paint();
        paint.setColor(color);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        paint.setFakeBoldText(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
    }
}
