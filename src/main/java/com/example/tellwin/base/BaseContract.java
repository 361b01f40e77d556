/*
 * Minimal MVP contract. Views expose loading, completion, error and toast hooks, and a presenter
 * typed by its view receives that view in attachView and drops it in detachView.
 */
package com.example.tellwin.base;

public interface BaseContract {
    interface BaseView {
        /**
         * 正在加载
         */
        void onLoading();

        /**
         * 请求结束
         */
        void complete();

        /**
         * 系统错误提示
         */
        void showError();


        /**
         * Toast显示错误信息
         */
        void showToast(String msg);
    }

    interface BasePresenter<T> {

        /**
         * 开启观察view
         *
         * @param view
         */
        void attachView(T view);

        /**
         * 关闭观察view
         */
        void detachView();
    }
}
