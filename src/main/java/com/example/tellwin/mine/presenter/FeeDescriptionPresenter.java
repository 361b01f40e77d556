/*
 * Fetches the billing instructions text from the API and passes it to the view, but only when the
 * text is non-empty. The request goes through a SimpleCallback built around the current view, and
 * a failed call changes nothing.
 */
package com.example.tellwin.mine.presenter;

import android.text.TextUtils;

import com.example.tellwin.api.TwjfApi;
import com.example.tellwin.base.RxPresenter;
import com.example.tellwin.base.SimpleCallback;
import com.example.tellwin.home.bean.ContentBean;
import com.example.tellwin.mine.contract.FeeDescriptionContract;

import javax.inject.Inject;

public class FeeDescriptionPresenter extends RxPresenter<FeeDescriptionContract.View> implements FeeDescriptionContract.Presenter<FeeDescriptionContract.View> {

    private TwjfApi mApi;

    private final int pageSize = 10;
    private int pageNum;
    private int pages;
    private boolean isNotMore = true;

    @Inject
    public FeeDescriptionPresenter(TwjfApi api){
        this.mApi = api;
    }

    @Override
    public void getBillingInstructions() {
        mApi.getBillingInstructions(new SimpleCallback<ContentBean>(mView) {
            @Override
            public void onSuccess(ContentBean resultBean) {
                // TextUtils.isEmpty is true for both null and "", so billingInstructionsResult
                // only ever receives text with at least one character, and the view keeps whatever
                // it showed before.
                if (TextUtils.isEmpty(resultBean.getBillingInstructions())){
                    return;
                }
                mView.billingInstructionsResult(resultBean.getBillingInstructions());
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }
}
