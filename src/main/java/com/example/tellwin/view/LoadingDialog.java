/*
 * Shows a centered spinner with a transparent window and no dim, for use while a request runs.
 * show is skipped when the owning activity is finishing, and dismiss only acts while the dialog is
 * showing.
 */
package com.example.tellwin.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * 网络请求时显示的加载框，一个居中的转圈进度条
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        // Touches outside do not close it; this call does not turn off back-key cancellation.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before content is set, so this comes ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(new ProgressBar(getContext()));
        Window window = getWindow();
        if (window != null) {
            // A transparent background and zero dim leave only the spinner visible over the
            // screen.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
        }
    }

    @Override
    public void show() {
        //界面已关闭时不再显示
        Context context = getContext();
        // Only a context that is itself an Activity is checked; a wrapped context falls through to
        // super.show.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        super.show();
    }

    @Override
    public void dismiss() {
        // Guarding on isShowing makes repeated or early dismiss calls do nothing.
        if (isShowing()) {
            super.dismiss();
        }
    }
}
