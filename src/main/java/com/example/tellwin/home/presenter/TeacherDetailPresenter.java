/*
 * Loads one teacher's details and follows that teacher through the injected TwjfApi. Each request
 * uses a SimpleCallback built on the attached view. Only onSuccess reaches the view; both onFail
 * overrides are empty.
 */
package com.example.tellwin.home.presenter;

import com.example.tellwin.api.TwjfApi;
import com.example.tellwin.base.RxPresenter;
import com.example.tellwin.base.SimpleCallback;
import com.example.tellwin.home.contract.TeacherDetailContract;
import com.example.tellwin.mine.bean.TeacherContentBean;
import com.example.tellwin.utils.HttpUtils;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class TeacherDetailPresenter extends RxPresenter<TeacherDetailContract.View> implements TeacherDetailContract.Presenter<TeacherDetailContract.View> {

    private TwjfApi mApi;

    @Inject
    public TeacherDetailPresenter(TwjfApi api) {
        mApi = api;
    }

    @Override
    public void getTeacherDetail(String id) {
        mApi.getTeacherDetail(id, new SimpleCallback<TeacherContentBean>(mView) {
            @Override
            public void onSuccess(TeacherContentBean bean) {
                // Unlike the question detail screen, the whole response bean goes to the view, not
                // a nested part of it.
                mView.teacherDetailResult(bean);
            }

            @Override
            public void onFail(String error) {

            }
        });
    }

    @Override
    public void attention(String teacherId) {
        // relationType 1 marks the followed target as a teacher, where QuestionDetailPresenter
        // sends 0 for a question. The followType of 1 is the same in both.
        RequestBody requestBody = HttpUtils.getRequestBody("followType", "1", "relationId", teacherId, "relationType", "1");
        mApi.follow(requestBody, new SimpleCallback<Object>(mView) {

            @Override
            public void onSuccess(Object data) {
                mView.attention();
            }

            @Override
            public void onFail(String error) {

            }
        });
    }
}
