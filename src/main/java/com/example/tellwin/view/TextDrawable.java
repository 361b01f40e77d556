/*
 * Draws one line of text inside its bounds, horizontally aligned as chosen and vertically
 * centered. Intrinsic size comes from the measured text width and font height, so a host can size
 * itself around the text. Each setter changes the text or the shared Paint and then invalidates
 * itself so the change is redrawn.
 */
package com.example.tellwin.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.util.TypedValue;

/**
 * 绘制一行文字的Drawable，供 TextFloatingActionButton 显示按钮文字
 */
public class TextDrawable extends Drawable {

    private final Context context;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private Layout.Alignment textAlign = Layout.Alignment.ALIGN_NORMAL;

    public TextDrawable(Context context) {
        this.context = context;
        // The default size is 12sp, converted to pixels for the current display density.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                context.getResources().getDisplayMetrics()));
    }

    public void setText(String text) {
        // Null is stored as an empty string, so measureText and drawText never get null.
        this.text = text == null ? "" : text;
        invalidateSelf();
    }

    public void setTextAlign(Layout.Alignment align) {
        this.textAlign = align;
        invalidateSelf();
    }

    /**
     * The unit is a TypedValue constant, for example COMPLEX_UNIT_SP with size 14.
     */
    public void setTextSize(int unit, float size) {
        paint.setTextSize(TypedValue.applyDimension(unit, size, context.getResources().getDisplayMetrics()));
        invalidateSelf();
    }

    public void setTextStyle(int style) {
        // Takes a Typeface style constant such as Typeface.BOLD.
        paint.setTypeface(Typeface.defaultFromStyle(style));
        invalidateSelf();
    }

    public void setTextColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float textWidth = paint.measureText(text);
        float x;
        if (textAlign == Layout.Alignment.ALIGN_CENTER) {
            // With bounds from 0 to 100 and text 40 wide, x is 50 - 20 = 30.
            x = bounds.exactCenterX() - textWidth / 2;
        } else if (textAlign == Layout.Alignment.ALIGN_OPPOSITE) {
            // ALIGN_OPPOSITE places the text against the right edge; any other value, ALIGN_NORMAL
            // included, starts at the left edge.
            x = bounds.right - textWidth;
        } else {
            x = bounds.left;
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Ascent is negative and descent positive, so the baseline sits below the center: with
        // ascent -28 and descent 8 it is centerY + 10.
        float y = bounds.exactCenterY() - (fm.ascent + fm.descent) / 2;
        canvas.drawText(text, x, y, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        // Rounded up, so text 40.3 pixels wide reports 41 and is not clipped.
        return (int) Math.ceil(paint.measureText(text));
    }

    @Override
    public int getIntrinsicHeight() {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // For ascent -28 and descent 8 the height is 36.
        return (int) Math.ceil(fm.descent - fm.ascent);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Pixels around the glyphs are left untouched, so the drawable is reported as translucent.
        return PixelFormat.TRANSLUCENT;
    }
}
