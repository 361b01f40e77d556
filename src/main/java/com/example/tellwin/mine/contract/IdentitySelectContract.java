/*
 * The presenter records the chosen identity and checks by mobile number whether this is a first
 * registration; the view gets a callback for each.
 */
package com.example.tellwin.mine.contract;

import com.example.tellwin.base.BaseContract;

public interface IdentitySelectContract {
    interface View extends BaseContract.BaseView {
        void selectIdentitySuccess();
        void onFirstRegister();
    }
    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void selectIdentity(String identity);
        void isFirstRegister(String mobile);
    }
}
