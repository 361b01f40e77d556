/*
 * The presenter loads the billing instructions and hands their text content to the view in one
 * callback.
 */
package com.example.tellwin.mine.contract;

import com.example.tellwin.base.BaseContract;

public interface FeeDescriptionContract {
    interface View extends BaseContract.BaseView {
        void billingInstructionsResult(String content);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getBillingInstructions();
    }
}
