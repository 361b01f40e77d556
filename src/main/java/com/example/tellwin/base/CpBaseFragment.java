/*
 * Base fragment that shares its host BaseActivity's loading dialog when possible and maps BaseView
 * callbacks onto that dialog and toasts. It also adds keyboard and activity-launch helpers. Most
 * helpers call getActivity(), so they need the fragment to be attached.
 */
package com.example.tellwin.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;

import com.apkfuns.logutils.LogUtils;
import com.example.tellwin.AppHelper;
import com.example.tellwin.R;
import com.example.tellwin.view.LoadingDialog;

public abstract class CpBaseFragment extends BaseFragment implements BaseContract.BaseView {

    private LoadingDialog loadingDialog;

    /**
     * Built with the no-argument constructor, this Handler posts to the looper of the thread that
     * creates the fragment.
     */
    protected Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //获取loadingDialog，避免重复创建
        FragmentActivity activity = getActivity();
        // Reusing the host's dialog keeps one dialog per screen. A new one is made only when the
        // host is not a BaseActivity or the host's field is null.
        if (activity instanceof BaseActivity) {
            loadingDialog = ((BaseActivity) activity).loadingDialog;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        return super.onCreateView(inflater, container, savedInstanceState);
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

    /**
     * 隐藏软键盘
     */
    @Override
    public void hideSoftKeyboard() {
        View view = getActivity().getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 显示软件盘
     */
    public void showSoftKeyboard() {
        View view = getActivity().getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // toggleSoftInput flips the keyboard state, so when the keyboard is already visible
            // this call hides it.
            inputmanger.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void showDialog() {
        LogUtils.i("showDialog");
        // loadingDialog is assigned in onCreateView, so calling this earlier throws
        // NullPointerException. dismissDialog checks for null instead.
        loadingDialog.show();
    }

    public void dismissDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            LogUtils.i("dismissDialog");
        }
    }

    public void startActivity(Class<?> clazz) {
        Intent intent = new Intent(getContext(), clazz);
        startActivity(intent);
    }

    public void startActivity(Bundle bundle, Class<?> clazz) {
        Intent intent = new Intent(getContext(), clazz);
        // The bundle's entries become extras of the started activity's intent.
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public boolean checkLogin() {
        // Delegates to AppHelper with the fragment's BaseActivity rather than the fragment itself.
        return AppHelper.getInstance().checkLogin(getBaseActivity());
    }
}
