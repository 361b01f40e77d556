/*
 * Plain Dialog subclass that adds nothing; it only passes the context and optional theme to
 * Dialog.
 */
package com.example.tellwin.base;

import android.app.Dialog;
import android.content.Context;

/**
 * 弹窗基类
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
