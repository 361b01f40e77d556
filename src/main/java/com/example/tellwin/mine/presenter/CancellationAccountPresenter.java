/*
 * Sends the account cancellation request through the injected API and tells the view once it
 * succeeds. The response bean is not read, and the presenter holds no state of its own.
 */
package com.example.tellwin.mine.presenter;

import com.example.tellwin.api.TwjfApi;
import com.example.tellwin.base.RxPresenter;
import com.example.tellwin.base.SimpleCallback;
import com.example.tellwin.home.bean.ContentBean;
import com.example.tellwin.mine.contract.CancellationAccountContract;

import javax.inject.Inject;

public class CancellationAccountPresenter extends RxPresenter<CancellationAccountContract.View>
        implements CancellationAccountContract.Presenter<CancellationAccountContract.View> {

    private TwjfApi mApi;

    @Inject
    public CancellationAccountPresenter(TwjfApi twjfApi) {
        this.mApi = twjfApi;
    }

    @Override
    public void cancellationAccount() {
        // No account identifier is passed from here; the call carries only the callback.
        mApi.cancellation(new SimpleCallback<ContentBean>(mView) {
            @Override
            public void onSuccess(ContentBean bean) {
                mView.cancellationAccountResult();
            }

            @Override
            public void onFail(String msg) {
            }
        });
    }
}
