/*
 * Uploads a local file, and separately joins an activity with a works value, each through the
 * injected TwjfApi. uploadFile() wraps the file in a single-part multipart form and hands the
 * server's string reply to the view. participateActivity() sends the activity id and works as
 * key/value pairs. The two calls are not linked here, so the view must supply the works value
 * itself.
 */
package com.example.tellwin.home.presenter;

import com.example.tellwin.api.TwjfApi;
import com.example.tellwin.base.RxPresenter;
import com.example.tellwin.base.SimpleCallback;
import com.example.tellwin.home.contract.UploadWorkContract;
import com.example.tellwin.utils.HttpUtils;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadWorkPresenter extends RxPresenter<UploadWorkContract.View> implements UploadWorkContract.Presenter<UploadWorkContract.View> {

    private TwjfApi mApi;

    @Inject
    public UploadWorkPresenter(TwjfApi api) {
        mApi = api;
    }

    @Override
    public void uploadFile(String filePath) {
        // The path is not checked here; OkHttp reads the file only when the request body is
        // written, so a missing file fails inside the request.
        File file = new File(filePath);
        //创建requestBody
        String fileName = file.getName();
        // The form has one part named file. It carries the file's own name and a wildcard media
        // type, so no content type is chosen per file.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", fileName, RequestBody.create(MediaType.parse("*/*"),file));
        MultipartBody requestBody = builder.build();
        mApi.uploadFile(requestBody, new SimpleCallback<String>(mView) {
            @Override
            public void onSuccess(String bean) {
                // The string result is passed on unchanged.
                mView.uploadFileResult(bean);
            }

            @Override
            public void onFail(String error) {

            }
        });
    }

    @Override
    public void participateActivity(String activityId, String works) {
        // The works value is sent as given; nothing here validates it or ties it to an earlier
        // upload.
        RequestBody requestBody = HttpUtils.getRequestBody("activityId", activityId, "works", works);
        mApi.participateActivity(requestBody, new SimpleCallback<Object>(mView) {
            @Override
            public void onSuccess(Object data) {
                mView.participateActivityResult();
            }

            @Override
            public void onFail(String error) {

            }
        });
    }
}
