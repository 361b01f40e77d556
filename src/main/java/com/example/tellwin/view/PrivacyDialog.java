/*
 * A privacy-consent dialog that touches outside it do not close. onCreate sets the layout, then
 * finds views, wires clicks and fills the text, in that order. The later steps use the views found
 * in initView. Confirming calls the listener and closes the dialog, cancelling only closes it, and
 * tapping the text opens TextActivity.
 */
package com.example.tellwin.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.example.tellwin.R;
import com.example.tellwin.base.BaseDialog;
import com.example.tellwin.mine.act.TextActivity;

public class PrivacyDialog extends BaseDialog {

    private TextView cancelBtn;
    private TextView contentTv;
    private TextView confirmBtn;
    private OnConfirmClickListener onConfirmClickListener;

    public PrivacyDialog(Context context, OnConfirmClickListener onConfirmClickListener) {
        super(context, R.style.ActionSheetDialogStyle);
        this.onConfirmClickListener = onConfirmClickListener;
        // Only touches outside the dialog are ignored. The buttons close it explicitly.
        this.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm_privacy);
        initView();
        initEvents();
        initData();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        contentTv = findViewById(R.id.content_tv);
        cancelBtn = findViewById(R.id.cancel_btn);
        confirmBtn = findViewById(R.id.confrim_btn);
    }

    /**
     * 初始化事件
     */
    private void initEvents() {
        //1.确认按钮
        confirmBtn.setOnClickListener(v -> {
            // The listener is called without a null check before the dialog closes, so the
            // constructor must receive a non-null one.
            onConfirmClickListener.onConfirmClick();
            dismiss();
        });
        //2.取消按钮
        cancelBtn.setOnClickListener(v -> {
            dismiss();
        });
        contentTv.setOnClickListener(v -> {
            // The whole text view is the tap target, not just the green agreement title.
            Intent intent = new Intent(getContext(), TextActivity.class);
            intent.putExtra("type", 3);
            getContext().startActivity(intent);
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The font tag in this HTML colours the agreement title green. The rest of the text
        // renders in the view's default style.
        contentTv.setText(Html.fromHtml("开始使用之前，请仔细阅读此声明。" +
                "为了更透明的的呈现先问辅导及第三方SDK收集和使用个人的信息情况，以及您享有个人信息的控制权，" +
                "请您仔细阅读并充分理解<font color='#49CA6D'>《用户服务协议及隐私政策》</font>相关条款 ，" +
                "如您同意本隐私政策内容，请点击按\"同意\"开始使用我们的产品与服务（不满14周岁须由监护人同意）。为保证基本服务，本应用需申请以下权限："));
    }

    /**
     * 确定按钮的回调接口
     */
    public interface OnConfirmClickListener {
        void onConfirmClick();
    }
}
