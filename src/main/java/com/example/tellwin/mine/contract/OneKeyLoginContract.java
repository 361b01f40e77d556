/*
 * One-tap login needs only a mobile number; the presenter logs in and passes the resulting
 * UserBean to the view.
 */
package com.example.tellwin.mine.contract;

import com.example.tellwin.base.BaseContract;
import com.example.tellwin.mine.bean.UserBean;

public interface OneKeyLoginContract {
    interface View extends BaseContract.BaseView {
        void loginResult(UserBean userBean);
    }
    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void login(String mobile);

    }
}
