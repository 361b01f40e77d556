/*
 * Shows a confirm dialog on the dialog_confirm layout with caller-given title, message and both
 * button labels. The left button only closes the dialog; the right button closes it and then calls
 * the listener.
 */
package com.example.tellwin.view;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.example.tellwin.R;
import com.example.tellwin.base.BaseDialog;

/**
 * 带标题的确认框：左按钮关闭，右按钮确认并回调
 */
public class ConfirmDialog2 extends BaseDialog {

    /**
     * All four texts are applied in onCreate; changing them after that point has no effect on the
     * views.
     */
    private String title;
    private String content;
    private String leftText;
    private String rightText;
    private OnConfirmClickListener onConfirmClickListener;

    public ConfirmDialog2(Context context, String title, String content, String leftText, String rightText,
                          OnConfirmClickListener onConfirmClickListener) {
        super(context, R.style.ActionSheetDialogStyle);
        this.title = title;
        this.content = content;
        this.leftText = leftText;
        this.rightText = rightText;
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
        titleTv.setText(title);
        contentTv.setText(content);
        cancelBtn.setText(leftText);
        confirmBtn.setText(rightText);
        // The left button has no callback, so the caller cannot tell it apart from any other way
        // of closing the dialog.
        cancelBtn.setOnClickListener(v -> dismiss());
        confirmBtn.setOnClickListener(v -> {
            // Dismiss happens before the callback; a null listener makes the right button behave
            // like the left.
            dismiss();
            if (onConfirmClickListener != null) {
                onConfirmClickListener.onConfirmClick();
            }
        });
    }

    /**
     * 右按钮的回调接口
     */
    public interface OnConfirmClickListener {
        void onConfirmClick();
    }
}
