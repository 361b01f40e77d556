/*
 * Floating action button that shows a text label in place of an icon by setting a TextDrawable as
 * its image. Each constructor reads title, color, size and style from XML attributes, falling back
 * to defaults, stores them in fields and pushes them into the drawable. Each setter updates its
 * field and the drawable together, so both stay in step.
 */
package com.example.tellwin.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.example.tellwin.R;
import com.example.tellwin.utils.PixelUtil;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class TextFloatingActionButton extends FloatingActionButton {

    private String mText;
    private int mTextColor;
    private int mTextSize;
    private TextDrawable mTextDrawable;
    private int mTextStyle;

    public TextFloatingActionButton(Context context) {
        super(context);
        initView(null);
    }


    public TextFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public TextFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        // attrs is null from the one-argument constructor; every attribute then takes its default.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TextFloatingActionButton);

        // Null when tfabTitle is not set; the drawable receives it unchanged.
        mText = typedArray.getString(R.styleable.TextFloatingActionButton_tfabTitle);
        mTextColor = typedArray.getColor(R.styleable.TextFloatingActionButton_tfabTextColor, Color.BLACK);
        // Kept in pixels, whether read from XML or from the PixelUtil.dpToPx(12) default, which is
        // why the drawable is given COMPLEX_UNIT_PX.
        mTextSize = typedArray.getDimensionPixelSize(R.styleable.TextFloatingActionButton_tfabSize, PixelUtil.dpToPx(12));
        mTextStyle = typedArray.getInt(R.styleable.TextFloatingActionButton_tfabStyle, Typeface.NORMAL);

        // All values are read before this; the TypedArray must not be touched after recycling.
        typedArray.recycle();
        mTextDrawable = new TextDrawable(getContext());
        mTextDrawable.setText(mText);
        mTextDrawable.setTextAlign(Layout.Alignment.ALIGN_CENTER);
        mTextDrawable.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        mTextDrawable.setTextStyle(mTextStyle);
        mTextDrawable.setTextColor(mTextColor);
        setImageDrawable(mTextDrawable);

    }

    public void setText(String text) {
        mText = text;
        mTextDrawable.setText(mText);
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
        mTextDrawable.setTextColor(mTextColor);
    }

    /**
     * textSize is taken as pixels, the same unit used at construction.
     */
    public void setTextSize(int textSize) {
        mTextSize = textSize;
        mTextDrawable.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
    }

    public void setTextStyle(int textStyle) {
        mTextStyle = textStyle;
        mTextDrawable.setTextStyle(mTextStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
