/*
 * Loads the four option lists a profile-detail screen picks from (grades, subjects,
 * qualifications, Mandarin), saves profile edits, uploads a file and sends an applyAnswer request,
 * each through one TwjfApi call. Every method builds its request, then gives the API an anonymous
 * SimpleCallback built with the inherited mView, and on success forwards the result to one
 * matching view method. The presenter keeps no state besides the injected API, so its methods can
 * be called in any order and repeatedly.
 */
package com.example.tellwin.mine.presenter;

import com.apkfuns.logutils.LogUtils;
import com.example.tellwin.api.TwjfApi;
import com.example.tellwin.base.RxPresenter;
import com.example.tellwin.base.SimpleCallback;
import com.example.tellwin.home.bean.ContentBean;
import com.example.tellwin.mine.contract.MineDetailContract;
import com.google.gson.JsonObject;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MineDetailPresenter extends RxPresenter<MineDetailContract.View> implements MineDetailContract.Presenter<MineDetailContract.View>{

    /**
     * Set once by the constructor and used by every request; nothing here reassigns it.
     */
    private TwjfApi mApi;

    @Inject
    public MineDetailPresenter(TwjfApi api) {
        mApi = api;
    }

    @Override
    public void getGradeList() {
        // The four list loaders share this guard: the view is called only when both the response
        // and its list are non-null, so a missing list produces no view call at all.
        mApi.getGradeList(new SimpleCallback<ContentBean>(mView) {
            @Override
            public void onSuccess(ContentBean data) {
                if (data != null && data.getGradeList() != null) {
                    mView.gradeListResult(data.getGradeList());
                }
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    @Override
    public void getSubjectList() {
        mApi.getSubjectList(new SimpleCallback<ContentBean>(mView) {
            @Override
            public void onSuccess(ContentBean data) {
                if (data != null && data.getSubjectList() != null) {
                    mView.subjectListResult(data.getSubjectList());
                }
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    @Override
    public void getQualificationsList() {
        mApi.getQualificationsList(new SimpleCallback<ContentBean>(mView) {
            @Override
            public void onSuccess(ContentBean data) {
                if (data != null && data.getQualificationsList() != null) {
                    mView.qualificationsListResult(data.getQualificationsList());
                }
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    @Override
    public void getMandarinList() {
        mApi.getMandarinList(new SimpleCallback<ContentBean>(mView) {
            @Override
            public void onSuccess(ContentBean data) {
                if (data != null && data.getMandarinList() != null) {
                    mView.mandarinListResult(data.getMandarinList());
                }
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    @Override
    public void updateUserInfo(JsonObject param) {
        // Logs the full payload, then the same JSON string is used unchanged as the
        // application/json request body.
        LogUtils.e(param.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), param.toString());
        mApi.updateUserInfo(body,new SimpleCallback<Object>(mView) {
            @Override
            public void onSuccess(Object data) {
                // The response object is ignored; only the fact of success reaches the view.
                mView.updateUserInfoResult();
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    @Override
    public void uploadFile(String path) {
        File file = new File(path);
        String name = file.getName();
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", name, RequestBody.create(MediaType.parse("*/*"), file))
                .build();
        mApi.uploadFile(body, new SimpleCallback<String>(mView) {
            @Override
            public void onSuccess(String data) {
                // The string the server returns for the upload is handed to the view as is.
                mView.uploadFileResult(data);
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    @Override
    public void applyAnswer(JsonObject param) {
        // Same JSON-body pattern as updateUserInfo, but without logging the payload.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), param.toString());
        mApi.applyAnswer(body,new SimpleCallback<Object>(mView) {
            @Override
            public void onSuccess(Object data) {
                mView.applyAnsweResult();
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }
}
