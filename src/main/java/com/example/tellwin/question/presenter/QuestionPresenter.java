/*
 * Loads grade and subject lists, uploads photos and voice recordings one file at a time, and posts
 * the finished question as JSON, reporting results to the view. Photo and voice uploads each keep
 * their own source list, result list and index fields. Each success callback advances its index
 * and starts the next upload, and the view receives the whole result list after the last file.
 * uploadQuestion sends whatever paths it is given and does not start either upload chain.
 * getUserInfo also stores the returned user info in AppHelper.
 */
package com.example.tellwin.question.presenter;

import com.example.tellwin.AppHelper;
import com.example.tellwin.MainApplication;
import com.example.tellwin.R;
import com.example.tellwin.api.TwjfApi;
import com.example.tellwin.base.RxPresenter;
import com.example.tellwin.base.SimpleCallback;
import com.example.tellwin.home.bean.ContentBean;
import com.example.tellwin.mine.bean.UserContentBean;
import com.example.tellwin.question.bean.UploadFileBean;
import com.example.tellwin.question.bean.VoiceBean;
import com.example.tellwin.question.contract.QuestionContract;
import com.example.tellwin.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class QuestionPresenter extends RxPresenter<QuestionContract.View> implements QuestionContract.Presenter<QuestionContract.View> {
    private TwjfApi mApi;

    @Inject
    public QuestionPresenter(TwjfApi api) {
        mApi = api;
    }

    @Override
    public void getGradeList() {
        // A null reply or null grade list ends the call quietly, so gradeListResult only ever gets
        // a non-null list.
        mApi.getGradeList(new SimpleCallback<ContentBean>(mView) {
            @Override
            public void onFail(String failMessage) {

            }

            @Override
            public void onSuccess(ContentBean result) {
                if (result == null || result.getGradeList() == null) {
                    return;
                }
                //成功
                mView.gradeListResult(result.getGradeList());
            }
        });
    }

    @Override
    public void getSubjectList() {
        // Same guard as the grade list: the view only sees a non-null subject list.
        mApi.getSubjectList(new SimpleCallback<ContentBean>(mView) {
            @Override
            public void onFail(String failMessage) {

            }

            @Override
            public void onSuccess(ContentBean result) {
                if (result == null || result.getSubjectList() == null) {
                    return;
                }
                //成功
                mView.subjectListResult(result.getSubjectList());
            }
        });
    }

    /**
     * Paths of the current photo run; replaced by each public uploadPhoto call.
     */
    private List<String> reqeuestPhotoPath;//发送网络请求的图片项
    /**
     * Returned URLs in upload order; a new list starts with each run.
     */
    private List<String> resultPhotoUrl;//图片返回后本地保存url的地方
    /**
     * Index of the next photo to send; the success callback advances it to drive the chain.
     */
    private int photoPosition = 0;

    @Override
    public void uploadPhoto(List<String> filePaths) {
        reqeuestPhotoPath = filePaths;
        if (reqeuestPhotoPath != null && reqeuestPhotoPath.size() > photoPosition) {
            resultPhotoUrl = new ArrayList<>();
            photoPosition = 0;
            // Starts a sequential chain. Each later upload begins only from the previous one's
            // success callback, so photos go one at a time in list order.
            uploadPhoto(photoPosition);
        }
    }

    /**
     * Uploads the path at position. On success it stores the URL and either moves to the next
     * index or, after the last path, hands the full list to the view. Example: three paths upload
     * as 0, 1, 2, then uploadPhotoResult is called once with three URLs.
     */
    private void uploadPhoto(final int position) {
        uploadFile(reqeuestPhotoPath.get(position), new SimpleCallback<String>(mView) {
            // No further upload is started here and no view method is called.
            @Override
            public void onFail(String failMessage) {
                photoPosition--;
            }

            @Override
            public void onSuccess(String result) {
                resultPhotoUrl.add(result);
                photoPosition++;
                if (reqeuestPhotoPath.size() > photoPosition) {
                    uploadPhoto(photoPosition);
                } else {
                    //请求完毕
                    mView.uploadPhotoResult(resultPhotoUrl);
                }
            }
        });
    }

    /**
     * Voices of the current run; their paths are uploaded and their times reused.
     */
    private List<VoiceBean> voiceBeans;//发送网络请求的语音项
    private List<VoiceBean> resultVoiceUrl;//语音返回后本地保存url的地方
    private int voicePosition;

    @Override
    public void uploadVoice(List<VoiceBean> voices) {
        voiceBeans = voices;
        // The index is reset before the size check, so any non-empty list starts from its first
        // voice. A null or empty list does nothing, and no result reaches the view.
        voicePosition = 0;
        if (voiceBeans != null && voiceBeans.size() > voicePosition) {
            resultVoiceUrl = new ArrayList<>();
            uploadVoice(voicePosition);
        }
    }

    /**
     * Uploads one voice file. On success a new VoiceBean pairs the returned URL with the original
     * recording's time, so each duration stays beside its server path.
     */
    private void uploadVoice(final int position) {
        uploadFile(voiceBeans.get(position).getPath(), new SimpleCallback<String>(mView) {
            // A failure ends the chain without calling the view.
            @Override
            public void onFail(String failMessage) {

            }

            @Override
            public void onSuccess(String result) {
                VoiceBean voiceBean = new VoiceBean();
                voiceBean.setPath(result);
                voiceBean.setTime(voiceBeans.get(position).getTime());
                resultVoiceUrl.add(voiceBean);
                voicePosition++;
                if (voiceBeans.size() > voicePosition) {
                    uploadVoice(voicePosition);
                } else {
                    //请求完毕
                    mView.uploadVocieResult(resultVoiceUrl);
                }
            }
        });
    }

    @Override
    public void uploadQuestion(List<String> photoPaths, List<VoiceBean> voices, String gradeId, String subjectId,
                               String askTitle, String describe) {
        // Merges photos and voices into one orderFile array. Each photo becomes an entry of type
        // "1" with file size "0", and each voice an entry of type "2" whose file size holds its
        // time. Example: two photos and one voice of time 5 give three entries, the last with size
        // "5".
        List<UploadFileBean> uploadFileBeans = new ArrayList<UploadFileBean>();

        if (photoPaths != null) {
            for (int i = 0; i < photoPaths.size(); i++) {
                UploadFileBean bean = new UploadFileBean("1", photoPaths.get(i));
                bean.setFileSize("0");
                uploadFileBeans.add(bean);
            }
        }

        if (voices != null) {
            for (int j = 0; j < voices.size(); j++) {
                UploadFileBean bean = new UploadFileBean("2", voices.get(j).getPath());
                bean.setFileSize(voices.get(j).getTime() + "");
                uploadFileBeans.add(bean);
            }
        }
        Gson gson = new Gson();
        // The TypeToken keeps the generic element type, so Gson writes the list as a JSON array of
        // UploadFileBean objects.
        JsonArray array = gson.toJsonTree(uploadFileBeans, new TypeToken<List<UploadFileBean>>() {
        }.getType()).getAsJsonArray();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("askTitle", askTitle);
        jsonObject.addProperty("describe", describe);
        jsonObject.addProperty("gradeId", gradeId);
        jsonObject.addProperty("subjectId", subjectId);
        jsonObject.add("orderFile", array);
        // The whole object is sent as one application/json body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // The only call in this presenter whose failure also reaches the view, through
        // uploadQuestionFailure.
        mApi.uploadQuestion(requestBody, new SimpleCallback<Object>(mView) {
            @Override
            public void onFail(String failMessage) {
                mView.uploadQuestionFailure();
            }

            @Override
            public void onSuccess(Object result) {
                mView.uploadQuestionSuccess();
            }
        });
    }

    @Override
    public void pushAnswer() {
        // Raw callback whose two handlers are empty, so the call only triggers the server action.
        mApi.pushAnswer(new SimpleCallback(mView) {
            @Override
            public void onFail(String failMessage) {

            }

            @Override
            public void onSuccess(Object result) {

            }
        });
    }

    @Override
    public void isFirstOrder() {
        mApi.firstOrder(new SimpleCallback<Boolean>(mView) {
            @Override
            public void onFail(String failMessage) {

            }

            @Override
            public void onSuccess(Boolean result) {
                // Only true notifies the view. The Boolean is unboxed here, so a null result would
                // throw.
                if (result) {
                    mView.onFirstOrder();
                }
            }
        });
    }

    @Override
    public void getUserInfo(int orderStatus) {
        mApi.getUserInfo(new SimpleCallback<UserContentBean>(mView) {
            @Override
            public void onFail(String failMessage) {

            }

            @Override
            public void onSuccess(UserContentBean result) {
                // Missing data shows a toast on the current activity and stops before the view is
                // called.
                if (result == null || result.getUserInfo() == null) {
                    ToastUtil.show(MainApplication.getCurActivity(), R.string.none_data);
                    return;
                }
                // Stored before the view callback, so AppHelper already holds the new info when
                // userInfoResult runs.
                AppHelper.getInstance().setUserInfo(result.getUserInfo());
                mView.userInfoResult(result, orderStatus);
            }
        });
    }

    /**
     * Wraps the local file as a single multipart form part named file, keeping its own file name,
     * with a wildcard media type. The callback receives the server's reply as a String.
     */
    private void uploadFile(String path, SimpleCallback<String> callback) {
        File source = new File(path);// 本地文件
        String filename = source.getName();
        MultipartBody multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM)//设置类型,表单
                .addFormDataPart("file", filename, RequestBody.create(MediaType.parse("*/*"), source))//设置文件类型
                .build();
        mApi.uploadFile(multipartBody, callback);
    }

    /**
     * Public access to the photo index that the upload chain reads and advances.
     */
    public int getPhotoPosition() {
        return photoPosition;
    }

    public void setPhotoPosition(int photoPosition) {
        this.photoPosition = photoPosition;
    }
}
