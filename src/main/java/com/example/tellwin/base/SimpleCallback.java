/*
 * Subclasses supply onSuccess and onFail. The loading hooks pass through to the view when one is
 * bound.
 */
package com.example.tellwin.base;

/**
 * 网络请求回调，加载和结束的状态转给 view，view 解绑后为 null 时不再通知
 */
public abstract class SimpleCallback<T> {

    private BaseContract.BaseView view;

    public SimpleCallback(BaseContract.BaseView view) {
        this.view = view;
    }

    public abstract void onSuccess(T t);

    public abstract void onFail(String msg);

    public void onLoading() {
        if (view != null) {
            view.onLoading();
        }
    }

    public void onComplete() {
        if (view != null) {
            view.complete();
        }
    }

    /**
     * 网络异常，提示已在 BaseObserver 中给出，这里按失败处理
     */
    public void onHttpError(String msg) {
        // Routes network errors into onFail, so a subclass handles both kinds of failure in one
        // place.
        onFail(msg);
    }
}
