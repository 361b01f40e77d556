/*
 * Keeps the text set in the layout as a fixed label and appends a value after it on each setTvStr
 * call.
 */
package com.example.tellwin.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 带标签的文本：布局里写的文字作为标签，setTvStr 设置标签后面的内容
 */
public class ContentTextView extends AppCompatTextView {

    private CharSequence label;

    public ContentTextView(Context context) {
        this(context, null);
    }

    public ContentTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ContentTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Captured once at construction, so later setText calls do not change the label.
        label = getText();
    }

    /**
     * With label "Name: ", setTvStr("Tom") shows "Name: Tom", and setTvStr(null) shows only "Name:
     * ".
     */
    public void setTvStr(String str) {
        setText(str == null ? label : label.toString() + str);
    }
}
