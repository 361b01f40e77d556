/*
 * The presenter fetches the credits exchange rule as an int and exchanges an amount given as a
 * string; the view hears of each through its own callback.
 */
package com.example.tellwin.mine.contract;

import com.example.tellwin.base.BaseContract;

public interface CreditsExchangeContract {
    interface View extends BaseContract.BaseView {
        void regulationSuccess(int regulation);
        void creditsExchangeSuccess();
    }
    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void creditsExchange(String creditsNum);
        void getRegulation();
    }
}
