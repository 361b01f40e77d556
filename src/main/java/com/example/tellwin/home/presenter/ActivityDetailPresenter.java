/*
 * Loads one activity's details and casts a vote on a participation, passing each server result to
 * the attached view. Both methods send one call through the injected TwjfApi with a SimpleCallback
 * built on mView and call the matching view method on success. Their onFail handlers are empty, so
 * a failed request produces no view callback from this class.
 */
package com.example.tellwin.home.presenter;

import com.example.tellwin.api.TwjfApi;
import com.example.tellwin.base.RxPresenter;
import com.example.tellwin.base.SimpleCallback;
import com.example.tellwin.home.bean.ActivityDetailContentBean;
import com.example.tellwin.home.contract.ActivityDetailContract;
import com.example.tellwin.utils.HttpUtils;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class ActivityDetailPresenter extends RxPresenter<ActivityDetailContract.View>
        implements ActivityDetailContract.Presenter<ActivityDetailContract.View> {

    /**
     * Injected client through which both requests go.
     */
    private TwjfApi mApi;
    private int page;
    private int pageNum;
    private final int pageSize = 10;
    boolean isBottom;

    @Inject
    public ActivityDetailPresenter(TwjfApi mApi) {
        this.mApi = mApi;
    }

    @Override
    public void activiteDetail(String activityId) {
        mApi.getActivityDetail(activityId,new SimpleCallback<ActivityDetailContentBean>(mView) {
            @Override
            public void onSuccess(ActivityDetailContentBean bean) {
                mView.activiteDetailResult(bean);
            }

            @Override
            public void onFail(String message) {

            }

        });
    }

    @Override
    public void workVote(String participateId) {
        // The participation id is sent as the single participateId field of the request body.
        RequestBody requestBody = HttpUtils.getRequestBody("participateId",participateId);
        mApi.workVote(requestBody, new SimpleCallback<Object>(mView) {
            @Override
            public void onSuccess(Object object) {
                mView.workVoteSuccess();
            }

            @Override
            public void onFail(String message) {

            }
        });
    }
}
