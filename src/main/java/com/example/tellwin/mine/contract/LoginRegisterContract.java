package com.example.tellwin.mine.contract;

import com.example.tellwin.base.BaseContract;
import com.example.tellwin.mine.bean.UserBean;

public interface LoginRegisterContract {
    interface View extends BaseContract.BaseView {
        void loginResult(UserBean userBean);

        void verificationCodeResult();

        void registerResult(UserBean userBean);
    }
    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /**
         * 密码登录
         * @param mobile
         * @param password
         */
        void login(String mobile, String password);
        void register(String mobile, String password,String verificationCode);
        void getVerificationCode(String mobile,int type);
    }
}
