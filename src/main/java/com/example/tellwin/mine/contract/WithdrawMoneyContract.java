/*
 * The withdrawal screen fetches a hint text, withdraws an amount by type, and binds WeChat: wxAuth
 * starts authorization with a Context, then bindWX sends a code and the view receives the openId.
 */
package com.example.tellwin.mine.contract;

import android.content.Context;

import com.example.tellwin.base.BaseContract;

public interface WithdrawMoneyContract {
    interface View extends BaseContract.BaseView{

        void gwithDrawalHint(String withdrawHint);
        void withDrawalSuccess();
        void bindWxSuccess(String openId);
    }
    interface Presenter <T> extends BaseContract.BasePresenter<T> {
        /**
         * 提现
         * @param money 提现金额
         * @param type 提现方式
         */
        void withDrawal(String money,int type);
        void getWithDrawalHint();
        void wxAuth(Context context);
        void bindWX(String code);
    }
}
