/*
 * Base activity that applies a translucent status bar and wires the standard title and back views
 * when the layout contains them. It hides the soft keyboard when the user taps outside the focused
 * EditText. BaseView callbacks are mapped onto the loading dialog and toast helpers inherited from
 * BaseActivity. Subclasses implement initViews, initDatas and initEvents.
 */
package com.example.tellwin.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.tellwin.AppHelper;
import com.example.tellwin.R;
import com.example.tellwin.utils.StatusBarUtil;

public abstract class CpBaseActivity extends BaseActivity implements BaseContract.BaseView {

        protected abstract void initViews();
        protected abstract void initDatas();
        protected abstract void initEvents();
        public Activity activity;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            //设置状态栏白色
            StatusBarUtil.setTranslucentStatus(CpBaseActivity.this, false);
            // activity is set to this instance after super.onCreate, so it is null only before
            // onCreate runs.
            activity = CpBaseActivity.this;
        }

        @Override
        public void setTitle(int title) {
            // The title view is looked up on each call, so this works only after the layout is set
            // and does nothing when act_title_tv is absent.
            TextView mTitleTv = findViewById(R.id.act_title_tv);
            if (mTitleTv != null)
                mTitleTv.setText(getResources().getString(title));
        }

        public void setTitle(String title) {
            TextView mTitleTv = findViewById(R.id.act_title_tv);
            if (mTitleTv != null)
                mTitleTv.setText(title);
        }

        @Override
        protected void onStart() {
            super.onStart();
            // The back button is wired in onStart, by which point a subclass's onCreate has set
            // the layout. Running again on a later start only replaces the listener.
            ImageView mBackIv = findViewById(R.id.back_iv);
            if (mBackIv != null) {
                mBackIv.setOnClickListener(v -> finish());

            }
        }


    /**
     * 点击edittext以外区域，软键盘消失
     *
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            try {
                View v = getCurrentFocus();
                if (isShouldHideInput(v, ev)) {
                    hideSoftKeyboard();
                }
            }catch (Exception e){
            }
        }
        // The event is always passed on, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据坐标判断在点击Edittext之外软键盘隐藏
     *
     * @param v
     * @param event
     * @return
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Bounds are exclusive. An EditText at (100, 200) sized 300x50 counts a touch as
            // inside only for x strictly between 100 and 400 and y strictly between 200 and 250,
            // so a touch at (50, 220) returns true.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    /**
     * 隐藏软键盘
     */
    @Override
    public void hideSoftKeyboard() {
        // peekDecorView returns null until the window's decor exists, and in that case there is
        // nothing to hide.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onLoading() {
        showDialog();
    }

    @Override
    public void complete() {
        dismissDialog();
    }

    @Override
    public void showError() {
        dismissDialog();
        toast(getResources().getString(R.string.system_error));
    }


    @Override
    public void showToast(String msg) {
        toast(msg);
    }

    public boolean checkLogin() {
        return AppHelper.getInstance().checkLogin(this);
    }
}
