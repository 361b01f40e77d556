/*
 * Loads the credit exchange regulation and submits exchange requests through the injected API,
 * passing each success to the view. getRegulation forwards the integralSet value of the response
 * unchanged, and creditsExchange posts the amount its caller supplies.
 */
package com.example.tellwin.mine.presenter;

import com.example.tellwin.api.TwjfApi;
import com.example.tellwin.base.RxPresenter;
import com.example.tellwin.base.SimpleCallback;
import com.example.tellwin.home.bean.ContentBean;
import com.example.tellwin.mine.contract.CreditsExchangeContract;
import com.example.tellwin.utils.HttpUtils;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class CreditsExchangePresenter extends RxPresenter<CreditsExchangeContract.View>
        implements CreditsExchangeContract.Presenter<CreditsExchangeContract.View> {

    private TwjfApi mApi;
    private boolean isNotMore = true;
    private int pages;
    private int pageNum;
    private final int pageSize = 10;

    @Inject
    public CreditsExchangePresenter(TwjfApi api) {
        this.mApi = api;
    }

    @Override
    public void getRegulation() {
        mApi.getRegulation(new SimpleCallback<ContentBean>(mView) {
            @Override
            public void onSuccess(ContentBean contentBean) {
                mView.regulationSuccess(contentBean.getIntegralSet());
            }

            @Override
            public void onFail(String msg) {
            }
        });
    }

    @Override
    public void creditsExchange(String integral) {
        // Appending "" leaves a string argument unchanged, though a null integral would be sent as
        // the text "null".
        RequestBody body = HttpUtils.getRequestBody("integral", integral + "");
        mApi.creditsExchange(body, new SimpleCallback<ContentBean>(mView) {
            @Override
            public void onSuccess(ContentBean contentBean) {
                // The response bean is not read; the view is only told that the exchange
                // succeeded.
                mView.creditsExchangeSuccess();
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }
}
