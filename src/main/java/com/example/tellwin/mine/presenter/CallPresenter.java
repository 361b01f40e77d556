/*
 * Queries, stores and deletes a per-user call status through the injected API and turns each
 * result into a view callback. getIMStatus and checkIMStatus send the same status request and both
 * treat a non-null data field as an active status. They report it differently: the first forwards
 * the sponsor and call type that its caller passed in, the second passes nothing.
 */
package com.example.tellwin.mine.presenter;

import com.example.tellwin.api.TwjfApi;
import com.example.tellwin.base.RxPresenter;
import com.example.tellwin.base.SimpleCallback;
import com.example.tellwin.home.bean.ContentBean;
import com.example.tellwin.home.bean.ContentBean2;
import com.example.tellwin.mine.contract.CallContract;

import javax.inject.Inject;

public class CallPresenter extends RxPresenter<CallContract.View>
        implements CallContract.Presenter<CallContract.View> {

    private TwjfApi mApi;

    @Inject
    public CallPresenter(TwjfApi twjfApi) {
        this.mApi = twjfApi;
    }

    @Override
    public void getIMStatus(String userId, String sponsor, int callType) {
        mApi.getIMStatus(userId, new SimpleCallback<ContentBean2>(mView) {
            @Override
            public void onSuccess(ContentBean2 contentBean2) {
                // Only whether data is null matters; its contents are not read, and a null leads
                // to onIMCallStop.
                if (contentBean2.getData() != null) {
                    mView.onIMCall(sponsor, callType);
                } else {
                    mView.onIMCallStop();
                }
            }

            @Override
            public void onFail(String msg) {
            }
        });
    }

    @Override
    public void checkIMStatus(String userId) {
        mApi.getIMStatus(userId, new SimpleCallback<ContentBean2>(mView) {
            @Override
            public void onSuccess(ContentBean2 contentBean2) {
                if (contentBean2.getData() != null) {
                    mView.onIMCalling();
                } else {
                    mView.onIMCallStop();
                }
            }

            @Override
            public void onFail(String msg) {
            }
        });
    }

    @Override
    public void saveIMStatus(String userId, String imStatus) {
        mApi.saveIMStatus(userId, imStatus, new SimpleCallback<ContentBean>(mView) {
            @Override
            public void onSuccess(ContentBean contentBean) {
                // The userId echoed back is the one passed in, not anything read from the
                // response.
                mView.onIMSaveSuccess(userId);
            }

            @Override
            public void onFail(String msg) {
            }
        });
    }


    @Override
    public void delIMStatus(String userId) {
        // Both callbacks are empty, so the view gets no signal from a delete.
        mApi.delIMStatus(userId, new SimpleCallback<ContentBean>(mView) {
            @Override
            public void onSuccess(ContentBean bean) {
            }

            @Override
            public void onFail(String msg) {
            }
        });
    }
}
