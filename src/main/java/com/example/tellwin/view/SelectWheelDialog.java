/*
 * Bottom sheet dialog with a single Wheel3DView of text entries, a title, and cancel and confirm
 * buttons. Confirming reports the wheel's current index and item text to an optional listener and
 * closes the dialog. Entries and title may be set before or after the dialog is created. The
 * setters store the value and apply it only once the view exists, and onCreate applies whatever
 * was stored.
 */
package com.example.tellwin.view;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cncoderx.wheelview.Wheel3DView;
import com.example.tellwin.R;
import com.example.tellwin.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class SelectWheelDialog extends BaseDialog {
    private TextView cancelTv;
    private TextView confrimBtn;
    private TextView titleTv;

    private OnSelectListener onSelectListener;
    private Wheel3DView middleWheelView;

    private String title;
    List<CharSequence> middleList = new ArrayList<>();

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }



    public interface OnAddressSelectListener {
        public void onAddressSelect(String provice, String city, String area);
    }

    public interface OnSelectListener {
        public void onSelect(int index, String select);
    }

    public SelectWheelDialog(@NonNull Context context ) {
        super(context, R.style.ActionSheetDialogStyle);
    }

    public SelectWheelDialog(@NonNull Context context, List<CharSequence> middleList) {
        super(context, R.style.ActionSheetDialogStyle);

        this.middleList = middleList;
    }
    public void setMiddleList(List<CharSequence> middleList) {
        this.middleList = middleList;
        if (middleWheelView != null) {
            middleWheelView.setEntries(this.middleList);
        }
    }
    public void setTitle(String title) {
        this.title = title;
        if (titleTv != null) {
            titleTv.setText(title);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_wheel);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);

        //设置弹出动画
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        //设置对话框大小
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        initView();
        initEvent();
        // Runs after initView because titleTv is only looked up there; this applies a title that
        // was set before the dialog was created.
        titleTv.setText(title);
    }

    private void initView() {
        cancelTv = findViewById(R.id.cancel_tv);
        titleTv = findViewById(R.id.title_tv);
        confrimBtn = findViewById(R.id.confrim_btn);
        middleWheelView = findViewById(R.id.middle_wheel_view);
        middleWheelView.setEntries(middleList);
    }

    private void initEvent() {
        cancelTv.setOnClickListener(view -> {
            dismiss();
        });
        // Index and item are read from the wheel at the moment confirm is tapped, for example
        // index 2 with the third entry's text.
        confrimBtn.setOnClickListener(view->{
            if(onSelectListener!=null){
                onSelectListener.onSelect(middleWheelView.getCurrentIndex(),middleWheelView.getCurrentItem().toString());
            }

            // Dismisses whether or not a listener is set.
            dismiss();
        });

    }



}
