/*
 * Shows an update prompt with a fixed title, the caller's content text and confirm/cancel buttons.
 * When isForce is set, the cancel button and its divider are hidden and the dialog cannot be
 * cancelled, so confirming is the only way out.
 */
package com.example.tellwin.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.tellwin.R;
import com.example.tellwin.base.BaseDialog;

public class UpdateDialog extends BaseDialog {

    private String title = "发现新版本";

    private String content;

    private OnConfirmClickListener onConfirmClickListener;

    private TextView titleTv;

    private TextView contentTv;

    private TextView cancelBtn;

    private TextView confirmBtn;

    private boolean isForce;

    public UpdateDialog(Context context, String content,
                        boolean isForce, OnConfirmClickListener onConfirmClickListener) {
        super(context, R.style.ActionSheetDialogStyle);
        this.content = content;
        this.onConfirmClickListener = onConfirmClickListener;
        this.isForce = isForce;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_dialog);
        // Views must be found before initEvents and initData, which both use these fields.
        initView();
        initEvents();
        initData();
    }

    private void initView() {
        titleTv = findViewById(R.id.title_tv);
        contentTv = findViewById(R.id.content_tv);
        cancelBtn = findViewById(R.id.cancel_btn);
        confirmBtn = findViewById(R.id.confrim_btn);

        // A forced update can only be confirmed
        if (isForce) {
            cancelBtn.setVisibility(View.GONE);
            findViewById(R.id.divider).setVisibility(View.GONE);
            // This blocks the back key as well, since the cancel button is already gone.
            setCancelable(false);
        }
    }

    private void initEvents() {
        confirmBtn.setOnClickListener(view -> {
            // The listener must be non-null. It runs before dismiss, so the update action starts
            // while the dialog is still shown.
            onConfirmClickListener.onConfirmClick();
            dismiss();
        });

        cancelBtn.setOnClickListener(view -> {
            dismiss();
        });

    }

    private void initData() {
        titleTv.setText(title);
        contentTv.setText(content);
        cancelBtn.setText("取消");
        confirmBtn.setText("立即更新");
    }

    public interface OnConfirmClickListener {
        void onConfirmClick();
    }

}
