/*
 * A ScrollView whose height can be capped by the android:maxHeight layout attribute. Both XML
 * constructors read that attribute into mMaxHeight. onMeasure turns a positive cap into an AT_MOST
 * height spec. Content shorter than the cap keeps its size, and taller content is held to the cap
 * and scrolls.
 */
package com.example.tellwin.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.example.tellwin.R;

public class MyScrollView extends ScrollView {
    /**
     * Zero means no cap. The code-only constructor leaves it at zero.
     */
    private int mMaxHeight = 0;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        /**
         * 利用TypedArray读取自定义属性中的最大高度
         */
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.example.tellwin.R.styleable.MyScrollView);
        // getLayoutDimension also accepts match_parent or wrap_content. These give negative
        // values, which onMeasure treats as no cap.
        mMaxHeight = typedArray.getLayoutDimension(R.styleable.MyScrollView_android_maxHeight, mMaxHeight);
        typedArray.recycle();
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        /**
         * 利用TypedArray读取自定义属性中的最大高度
         */
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.example.tellwin.R.styleable.MyScrollView);
        mMaxHeight = typedArray.getLayoutDimension(R.styleable.MyScrollView_android_maxHeight, mMaxHeight);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        /**
         * 如果设置的最大高度 > 0，就将设置的高度传递进去测量
         * 不然还是以原测量的高度为准
         */
        if (mMaxHeight > 0) heightMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
        // For example, with a 300px cap and a parent offering 800px, the view measures at most
        // 300px tall.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
