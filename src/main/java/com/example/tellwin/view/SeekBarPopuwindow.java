/*
 * Shows a small popup with a seek bar below an anchor view and hands the chosen value to a
 * listener when its confirm button is tapped. The constructor stores max, starting progress and
 * listener first, because init builds the content view from them.
 */
package com.example.tellwin.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.tellwin.R;

public class SeekBarPopuwindow extends PopupWindow {
    SeekBar seekBar;
    TextView sizeTv;
    Button confirmBtn;
    Context context;

    /**
     * These are defaults only; the constructor always overwrites both before init reads them.
     */
    int max = 100;
    int progress = 10;
    OnSeekBarConfirmListener onSeekBarConfirmListener;

    public interface OnSeekBarConfirmListener {
        void onSeekBarConfirm(int progress);
    }

    public SeekBarPopuwindow(Context context, int max,int progress, OnSeekBarConfirmListener onSeekBarConfirmListener) {
        super(context);
        this.onSeekBarConfirmListener = onSeekBarConfirmListener;
        this.context = context;
        this.max = max;
        this.progress =progress;

        init();
    }

    private void init() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.seekbar_pop, null);
        seekBar = contentView.findViewById(R.id.seek_bar);
        sizeTv = contentView.findViewById(R.id.size_tv);
        confirmBtn = contentView.findViewById(R.id.confrim_btn);

        // Max is set before progress because the seek bar clamps progress to its current max. With
        // max 200 and progress 150, the reverse order would clamp 150 to the default max of 100.
        seekBar.setMax(max);
        seekBar.setProgress(progress);
        confirmBtn.setOnClickListener(v ->{
            onSeekBarConfirmListener.onSeekBarConfirm(seekBar.getProgress());
            dismiss();
        });
        setContentView(contentView);
        setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
    }

    public void show(View v) {
        showAsDropDown(v);
    }

}
