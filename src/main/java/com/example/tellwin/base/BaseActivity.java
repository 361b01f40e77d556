/*
 * Base screen that registers itself with MainApplication when created and unregisters when
 * destroyed, and gives subclasses one loading dialog, toasts and keyboard hiding.
 */
package com.example.tellwin.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.example.tellwin.MainApplication;
import com.example.tellwin.utils.ToastUtil;
import com.example.tellwin.view.LoadingDialog;

/**
 * 所有页面的基类：入栈出栈、加载框、toast 和软键盘
 */
public abstract class BaseActivity extends AppCompatActivity {

    public LoadingDialog loadingDialog;

    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Created after super.onCreate, so subclasses can call showDialog once their own onCreate
        // has called super.
        loadingDialog = new LoadingDialog(this);
        MainApplication.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity goes, so its window is not left attached to
        // a destroyed activity.
        dismissDialog();
        MainApplication.removeActivity(this);
        super.onDestroy();
    }

    public void toast(String msg) {
        ToastUtil.show(this, msg);
    }

    public void showDialog() {
        // Skipped while finishing, since showing a dialog on a finishing activity can fail.
        if (loadingDialog != null && !isFinishing()) {
            loadingDialog.show();
        }
    }

    public void dismissDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftKeyboard() {
        View view = getCurrentFocus();
        // With no focused view there is no window token to use, so nothing happens.
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
