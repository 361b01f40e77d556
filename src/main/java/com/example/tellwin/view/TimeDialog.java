/*
 * Bottom-sheet dialog with two wheels for picking an hour (00–23) and a minute (00–59). onCreate
 * stretches the window along the bottom edge, finds the views, attaches listeners and fills the
 * wheels. The wheel listeners record the selected indices, and confirm hands them to the
 * registered listener as an "HH:mm" string before closing; cancel closes without reporting.
 */
package com.example.tellwin.view;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cncoderx.wheelview.Wheel3DView;
import com.example.tellwin.R;
import com.example.tellwin.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 时间选择框
 */
public class TimeDialog extends BaseDialog {
    
    
    private TextView cancelTv;
    private TextView titleTv;
    private TextView confrimBtn;
    private Wheel3DView hourWheelView;
    private Wheel3DView minuteWheelView;
    
    
    private List<String> hours = new ArrayList<>();
    private List<String> minute = new ArrayList<>();
    
    /**
     * Indices into hours and minute, updated on each wheel change; they start at 0 and initData
     * sets no other index, so confirming before any wheel change reports "00:00".
     */
    private int hourPosition;
    private int minutePosition;
    
    
    private OnTimeSelectListener onSelectListener;
    
    public void setOnSelectListener(OnTimeSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }
    
    public TimeDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_time);
        Window window = getWindow();
        // Pins the dialog to the bottom with its own animation, full screen width and a height
        // that follows the content.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        initView();
        initEvent();
        initData();
        
        
    }
    
    private void initView() {
        cancelTv = findViewById(R.id.cancel_tv);
        titleTv = findViewById(R.id.title_tv);
        confrimBtn = findViewById(R.id.confrim_btn);
        
        hourWheelView = findViewById(R.id.hour_wheel_view);
        minuteWheelView = findViewById(R.id.minute_wheel_view);
    }
    
    private void initEvent() {
        cancelTv.setOnClickListener(v -> {
            dismiss();
        });
        confrimBtn.setOnClickListener(v -> {
            if (onSelectListener != null) {
                // Example: hourPosition 9 and minutePosition 5 give "09:05". With no listener set
                // the dialog still closes.
                onSelectListener.onTimeSelect(hours.get(hourPosition) + ":" + minute.get(minutePosition));
            }
            dismiss();
        });
        // position is the wheel's selected index and is used directly as an index into the lists.
        hourWheelView.setOnWheelChangedListener((wheelView, index, position) -> hourPosition = position);
        minuteWheelView.setOnWheelChangedListener((wheelView, index, position) -> minutePosition = position);
    }
    
    private void initData() {
        createData(24, hours);
        createData(60, minute);
        
        hourWheelView.setEntries(hours);
        minuteWheelView.setEntries(minute);
    }
    
    /**
     * Fills data with two-digit strings "00" to num-1, so each entry's index equals its value;
     * clearing first stops a second call from appending duplicates.
     */
    private void createData(int num, List<String> data) {
        data.clear();
        for (int i = 0; i < num; i++) {
            if (i < 10) {
                data.add("0" + i);
            } else {
                data.add(String.valueOf(i));
            }
        }
    }
    
    
    public interface OnTimeSelectListener {
        void onTimeSelect(String time);
    }
}
