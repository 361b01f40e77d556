/*
 * Base fragment whose view comes from the subclass's onCreateRootView, with helpers for toasts,
 * keyboard hiding and reaching the host as a BaseActivity.
 */
package com.example.tellwin.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.example.tellwin.utils.ToastUtil;

/**
 * 所有 Fragment 的基类，子类在 onCreateRootView 中创建布局
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The saved state is not passed on, so subclasses that need it must read it elsewhere.
        return onCreateRootView(inflater, container);
    }

    public abstract View onCreateRootView(LayoutInflater inflater, ViewGroup container);

    public BaseActivity getBaseActivity() {
        // Null while detached. A host that is not a BaseActivity throws ClassCastException.
        return (BaseActivity) getActivity();
    }

    public void toast(String msg) {
        ToastUtil.show(getActivity(), msg);
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftKeyboard() {
        // Checks getActivity first, so a detached fragment does nothing.
        View view = getActivity() == null ? null : getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
