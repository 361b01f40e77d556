/*
 * Layout holding hour and minute wheels that start at the current time in the GMT+8 zone and track
 * what the user selects. The constructor inflates the wheels, fills them with 00–23 and 00–59,
 * moves them to the current hour and minute, and only then installs listeners that record the
 * selected indices. getTime and getFullTime build strings from those indices. A touch handler
 * keeps a scrolling parent from taking the wheels' gestures.
 */
package com.example.tellwin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.cncoderx.wheelview.Wheel3DView;
import com.example.tellwin.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * 选择时间
 */
public class TimeSelector extends LinearLayout {
    
    public interface OnTimeSelectListener {
        void onTimeSelect(String time);
    }
    
    public TimeSelector(Context context) {
        this(context, null, 0);
    }
    
    public TimeSelector(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public TimeSelector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initData();
        initEvent();
    }
    
    private Wheel3DView hourWheelView;
    private Wheel3DView minuteWheelView;
    
    private List<String> hours = new ArrayList<>();
    private List<String> minute = new ArrayList<>();
    
    private int hourPosition;
    private int minutePosition;
    
    /**
     * 设置监听
     */
    private OnTimeSelectListener onSelectListener;
    
    public void setOnSelectListener(OnTimeSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }
    
    private void initView(Context context) {
        // Inflates the wheels into this layout itself, so findViewById searches the new children.
        inflate(context, R.layout.time_selector, this);
        hourWheelView = findViewById(R.id.hour_wheel_view);
        minuteWheelView = findViewById(R.id.minute_wheel_view);
    }
    
    private void initData() {
        createData(24, hours);
        createData(60, minute);
        
        hourWheelView.setEntries(hours);
        minuteWheelView.setEntries(minute);
        
        Calendar c = Calendar.getInstance();
        // 设置为+8时区, 即北京时间
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // Example: at 9:05 in GMT+8, currentHour 9 becomes "09" and currentMinute 5 becomes "05",
        // matching the padded entries.
        int currentHour = c.get(Calendar.HOUR_OF_DAY);
        String hourStr = String.valueOf(currentHour);
        if (currentHour < 10) {
            if (!hourStr.startsWith("0")) {
                hourStr = "0" + hourStr;
            }
        }
        int currentMinute = c.get(Calendar.MINUTE);
        String minuteStr = String.valueOf(currentMinute);
        if (currentMinute < 10) {
            if (!minuteStr.startsWith("0")) {
                minuteStr = "0" + minuteStr;
            }
        }
        // Maps the padded strings back to indices; a miss yields -1, which is reset to 0 so the
        // wheels and getters stay in range.
        hourPosition = hours.indexOf(hourStr);
        minutePosition = minute.indexOf(minuteStr);
        if (hourPosition < 0) {
            hourPosition = 0;
        }
        if (minutePosition < 0) {
            minutePosition = 0;
        }
        // The listeners are attached later in initEvent, so these starting indices are held only
        // through the assignments above.
        hourWheelView.setCurrentIndex(hourPosition);
        minuteWheelView.setCurrentIndex(minutePosition);
    }
    
    /**
     * 时间
     */
    public String getTime() {
        // Example: hourPosition 14 and minutePosition 30 give "14:30".
        return hours.get(hourPosition) + ":" + minute.get(minutePosition);
    }

    /**
     * 完整时间
     */
    public String getFullTime(){
        // The date is today's date in the default time zone; seconds are always written as 00,
        // giving yyyy-MM-dd HH:mm:00.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        //date类型转成String
        String dateString = sdf.format(new Date());
         return dateString + " " + hours.get(hourPosition) + ":" + minute.get(minutePosition) + ":00";
    }
    
    private void initEvent() {
        hourWheelView.setOnWheelChangedListener((wheelView, index, position) -> hourPosition = position);
        minuteWheelView.setOnWheelChangedListener((wheelView, index, position) -> minutePosition = position);
        initScrollHandler(hourWheelView);
        initScrollHandler(minuteWheelView);
    }
    
    // 处理滚动冲突
    private void initScrollHandler(View view) {
        view.setOnTouchListener((v, event) -> {
            // Stops the parent from intercepting while the wheel is touched and allows it again on
            // ACTION_UP; returning false leaves the event to the wheel's own handling.
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });
    }
    
    /**
     * Builds two-digit strings "00" to num-1 so that an entry's index equals its value; clearing
     * first prevents duplicates on repeated calls.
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
    
    
}
