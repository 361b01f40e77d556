/*
 * Shows a one-button notice on the dialog_confirm layout, with the cancel button hidden. The
 * message can be replaced while the dialog is open through setContent, which writes to the content
 * view kept from onCreate. The button closes the dialog and then calls the listener.
 */
package com.example.tellwin.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.tellwin.R;
import com.example.tellwin.base.BaseDialog;

/**
 * 只有一个按钮的提示框，内容可在显示后更新（如倒计时）
 */
public class ConfirmDialog3 extends BaseDialog {

    private String title;
    private String content;
    private String btnText;
    /**
     * Stays null until onCreate; setContent relies on that to know whether the view exists yet.
     */
    private TextView contentTv;
    private OnConfirmClickListener onConfirmClickListener;

    public ConfirmDialog3(Context context, String title, String content, String btnText,
                          OnConfirmClickListener onConfirmClickListener) {
        super(context, R.style.ActionSheetDialogStyle);
        this.title = title;
        this.content = content;
        this.btnText = btnText;
        this.onConfirmClickListener = onConfirmClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        TextView titleTv = findViewById(R.id.title_tv);
        contentTv = findViewById(R.id.content_tv);
        TextView confirmBtn = findViewById(R.id.confrim_btn);
        // Hiding cancel leaves the single button as the only control in the layout.
        findViewById(R.id.cancel_btn).setVisibility(View.GONE);
        titleTv.setText(title);
        contentTv.setText(content);
        confirmBtn.setText(btnText);
        confirmBtn.setOnClickListener(v -> {
            dismiss();
            if (onConfirmClickListener != null) {
                onConfirmClickListener.onConfirmClick();
            }
        });
    }

    /**
     * Before onCreate only the field changes, and onCreate shows it later; after onCreate the view
     * is updated at once, for example on each countdown tick.
     */
    public void setContent(String content) {
        this.content = content;
        if (contentTv != null) {
            contentTv.setText(content);
        }
    }

    /**
     * 按钮的回调接口
     */
    public interface OnConfirmClickListener {
        void onConfirmClick();
    }
}
