/*
 * Asks the user to confirm a message, with fixed cancel and confirm labels from string resources
 * and the title hidden. Cancel only closes the dialog; confirm closes it and then calls the
 * listener, if one was given.
 */
package com.example.tellwin.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.tellwin.R;
import com.example.tellwin.base.BaseDialog;

/**
 * 确认框：提示内容，取消和确定两个按钮，确定时回调
 */
public class ConfirmDialog extends BaseDialog {

    /**
     * Held until onCreate, because the content view does not exist while the constructor runs.
     */
    private String content;
    private OnConfirmClickListener onConfirmClickListener;

    public ConfirmDialog(Context context, String content, OnConfirmClickListener onConfirmClickListener) {
        super(context, R.style.ActionSheetDialogStyle);
        this.content = content;
        this.onConfirmClickListener = onConfirmClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        TextView titleTv = findViewById(R.id.title_tv);
        TextView contentTv = findViewById(R.id.content_tv);
        TextView cancelBtn = findViewById(R.id.cancel_btn);
        TextView confirmBtn = findViewById(R.id.confrim_btn);
        // The shared dialog_confirm layout has a title view, hidden here so only the message
        // shows.
        titleTv.setVisibility(View.GONE);
        contentTv.setText(content);
        cancelBtn.setText(R.string.cancel);
        confirmBtn.setText(R.string.confirm);
        cancelBtn.setOnClickListener(v -> dismiss());
        confirmBtn.setOnClickListener(v -> {
            // The dialog is already dismissed when the callback runs; with a null listener the
            // button just closes it.
            dismiss();
            if (onConfirmClickListener != null) {
                onConfirmClickListener.onConfirmClick();
            }
        });
    }

    /**
     * 确定按钮的回调接口
     */
    public interface OnConfirmClickListener {
        void onConfirmClick();
    }
}
