/*
 * Shows a dialog with an expression image and an optional line of text given to the constructor.
 * onCreate inflates the layout, finds both views and only then writes the text, so the text has to
 * be supplied before the dialog is created. setTalkResource swaps the image and needs the image
 * view that onCreate finds.
 */
package com.example.tellwin.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.tellwin.R;
import com.example.tellwin.base.BaseDialog;

/**
 * 表达界面
 */
public class TalkDialog extends BaseDialog {


    private TextView contentTv;
    //表达情绪图
    private ImageView talkIv;

    private String content;

    public TalkDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
    }

    public TalkDialog(Context context, String content) {
        super(context, R.style.ActionSheetDialogStyle);
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_talk);
        initView();
        initEvents();
        initData();
    }

    /**
     * 实例化view
     */
    private void initView() {
        talkIv = findViewById(R.id.talk_iv);
        contentTv = findViewById(R.id.content_tv);
    }

    private void initEvents() {

    }

    private void initData() {
        // Null or empty content leaves whatever text the layout defines.
        if (content != null && !TextUtils.isEmpty(content)) {
            contentTv.setText(content);
        }
    }

    /**
     * 设置表情图
     */
    public void setTalkResource(int position) {
        // 0 and 1 pick the first two images; any other value, negatives included, shows the third.
        // Before onCreate talkIv is still null, so calling this earlier throws.
        if (position == 0) {
            talkIv.setImageResource(R.mipmap.icon_shuohua_1);
        } else if (position == 1) {
            talkIv.setImageResource(R.mipmap.icon_shuohua_2);
        } else {
            talkIv.setImageResource(R.mipmap.icon_shuohua_3);
        }
    }
}
