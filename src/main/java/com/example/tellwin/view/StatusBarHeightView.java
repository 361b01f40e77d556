/*
 * LinearLayout that reserves the status bar's height, read from the system dimen resource, in one
 * of two ways chosen by its use_type attribute. With type 0 it measures itself to exactly
 * that height. With type 1 it measures normally and puts that height into its top padding.
 */
package com.example.tellwin.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.example.tellwin.R;

/**
 * StatusBarHeightView 可以设置自身高度为状态栏高度，主要在沉浸式中使用
 */
public class StatusBarHeightView extends LinearLayout {

    private int statusBarHeight;
    private int type;   //自身占用状态栏 type = 0，设置为paddingTop type = 1

    public StatusBarHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public StatusBarHeightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public StatusBarHeightView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        //获取status_bar_height资源的ID
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        //根据资源ID获取响应的尺寸值
        if (Build.VERSION.SDK_INT >= 19) {
            // A missing resource gives id 0, which leaves the height at its default of 0, the same
            // as on versions below 19.
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
        } else {
            statusBarHeight = 0;
        }

        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.StatusBarHeightView);
            // Without the attribute, type stays 0.
            type = ta.getInt(R.styleable.StatusBarHeightView_use_type, 0);
            ta.recycle();
        }

        if (type == 1) {
            // Set once at construction; this replaces any top padding from the layout and keeps
            // the other three sides.
            setPadding(getPaddingLeft(), statusBarHeight, getPaddingRight(), getPaddingBottom());
        }

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (type == 0) {
            // Width follows the parent spec as usual, but the height spec is ignored: with a 72 px
            // status bar, the view is 72 px tall.
            int heightSpecSize = statusBarHeight;
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), heightSpecSize);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
