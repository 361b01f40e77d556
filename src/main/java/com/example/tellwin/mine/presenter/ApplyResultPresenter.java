/*
 * Fetches the apply detail record through the injected API and hands its reason text to the view,
 * making no view call when the record carries no reason.
 */
package com.example.tellwin.mine.presenter;

import com.example.tellwin.api.TwjfApi;
import com.example.tellwin.base.RxPresenter;
import com.example.tellwin.base.SimpleCallback;
import com.example.tellwin.home.bean.ContentBean;
import com.example.tellwin.mine.contract.ApplyResultContract;

import javax.inject.Inject;

public class ApplyResultPresenter extends RxPresenter<ApplyResultContract.View>
        implements ApplyResultContract.Presenter<ApplyResultContract.View> {

    private TwjfApi mApi;

    @Inject
    public ApplyResultPresenter(TwjfApi twjfApi) {
        this.mApi = twjfApi;
    }

    @Override
    public void getApplyFailReason() {
        // The callback wraps mView, inherited from RxPresenter, and the result arrives after this
        // method has already returned.
        mApi.applyDetail(new SimpleCallback<ContentBean>(mView) {
            @Override
            public void onSuccess(ContentBean bean) {
                // A null reason leaves the view untouched, so it keeps whatever it showed before.
                if (bean.getResaon() != null) {
                    mView.applyFailReason(bean.getResaon());
                }
            }

            @Override
            public void onFail(String msg) {
            }
        });
    }
}
