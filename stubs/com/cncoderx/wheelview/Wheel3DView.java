/*
 * Stand-in for the Wheel3DView picker: a vertical wheel of text entries showing five rows, the
 * middle one selected between two lines; rows shrink and fade away from the middle. Dragging turns
 * the wheel one entry per row height and the listener hears each change of index.
 */
package com.cncoderx.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Wheel3DView extends View {
    public interface OnWheelChangedListener {
        void onChanged(Wheel3DView view, int oldIndex, int newIndex);
    }

    private static final int VISIBLE_ROWS = 5;

    private final List<CharSequence> entries = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final float itemHeight;
    private int currentIndex;
    private float offsetY;
    private float lastY;
    private OnWheelChangedListener listener;

    public Wheel3DView(Context context) {
        this(context, null);
    }

    /**
     * Attributes are only passed to View here: unlike the library's wheel, which reads its own XML
     * attributes such as row count, text size and colors, this one always shows five rows with
     * fixed sizes and colors.
     */
    public Wheel3DView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = 40 * density;
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(0xFF333333);
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(density);
    }

    public void setEntries(Collection<? extends CharSequence> entries) {
        this.entries.clear();
        if (entries != null) {
            this.entries.addAll(entries);
        }
        currentIndex = Math.max(0, Math.min(currentIndex, this.entries.size() - 1));
        offsetY = 0;
        invalidate();
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public CharSequence getCurrentItem() {
        return currentIndex < entries.size() ? entries.get(currentIndex) : null;
    }

    public void setCurrentIndex(int index) {
        offsetY = 0;
        changeIndex(Math.max(0, Math.min(index, entries.size() - 1)));
        invalidate();
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }

    private void changeIndex(int newIndex) {
        int oldIndex = currentIndex;
        currentIndex = newIndex;
        if (oldIndex != newIndex && listener != null) {
            listener.onChanged(this, oldIndex, newIndex);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (itemHeight * 3), widthMeasureSpec),
                resolveSize((int) (itemHeight * VISIBLE_ROWS), heightMeasureSpec));
    }

    /**
     * Rows are only scaled and faded here, not turned in 3D with a perspective as the library
     * draws them.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        float halfSpan = itemHeight * VISIBLE_ROWS / 2f;
        float textSize = textPaint.getTextSize();
        for (int i = currentIndex - VISIBLE_ROWS / 2 - 1; i <= currentIndex + VISIBLE_ROWS / 2 + 1; i++) {
            if (i < 0 || i >= entries.size()) continue;
            float y = centerY + (i - currentIndex) * itemHeight + offsetY;
            float distance = Math.min(1f, Math.abs(y - centerY) / halfSpan);
            textPaint.setAlpha((int) (255 * (1 - 0.8f * distance)));
            textPaint.setTextSize(textSize * (1 - 0.3f * distance));
            canvas.drawText(entries.get(i).toString(), centerX, y - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
            textPaint.setTextSize(textSize);
        }
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                offsetY += event.getY() - lastY;
                lastY = event.getY();
                while (offsetY > itemHeight / 2 && currentIndex > 0) {
                    offsetY -= itemHeight;
                    changeIndex(currentIndex - 1);
                }
                while (offsetY < -itemHeight / 2 && currentIndex < entries.size() - 1) {
                    offsetY += itemHeight;
                    changeIndex(currentIndex + 1);
                }
                offsetY = Math.max(-itemHeight / 2, Math.min(itemHeight / 2, offsetY));
                invalidate();
                return true;
            // On release the wheel jumps straight back onto the selected row, with no fling or
            // settling scroll as in the library.
            case MotionEvent.ACTION_UP:
                performClick();
                // fall through
            case MotionEvent.ACTION_CANCEL:
                offsetY = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
