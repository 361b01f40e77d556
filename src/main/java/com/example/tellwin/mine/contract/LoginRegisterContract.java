/*
 * Covers login and registration by SMS code: the presenter requests a code, then logs in or
 * registers with mobile and code, registration also taking an invite code; login and register each
 * return a UserBean to the view.
 */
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
         * 验证码登录
         * @param mobile
         * @param code
         */
        void login(String mobile, String code);
        void register(String mobile, String code,String inviteCode);
        /**
         * type selects the kind of code requested; this interface gives its values no meaning.
         */
        void getVerificationCode(String mobile,int type);
    }
}
