/*
 * Declares the view and presenter sides of asking a question. The presenter loads grade and
 * subject lists, uploads photos and voices, posts the question and checks first order and user
 * info. Each call answers through the view method of the related name.
 */
package com.example.tellwin.question.contract;

import com.example.tellwin.base.BaseContract;
import com.example.tellwin.mine.bean.GradeBean;
import com.example.tellwin.mine.bean.SubjectBean;
import com.example.tellwin.mine.bean.UserContentBean;
import com.example.tellwin.question.bean.VoiceBean;

import java.util.List;

public interface QuestionContract {
    interface View extends BaseContract.BaseView {
        void gradeListResult(List<GradeBean> gradeBeanList);

        void subjectListResult(List<SubjectBean> subjectBeanList);

        void uploadPhotoResult(List<String> urls);

        void uploadVocieResult(List<VoiceBean> voices);

        void uploadQuestionSuccess();

        void uploadQuestionFailure();

        void onFirstOrder();

        /**
         * orderStatus is the value the caller passed to getUserInfo, handed back unchanged.
         */
        void userInfoResult(UserContentBean contentBean, int orderStatus);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getGradeList();

        void getSubjectList();

        void uploadPhoto(List<String> filePaths);

        void uploadVoice(List<VoiceBean> voices);

        /**
         * Builds a single JSON request from both file lists; either list may be null.
         */
        void uploadQuestion(List<String> photoPaths, List<VoiceBean> voices, String gradeId, String subjectId, String askTitle, String describe);

        void pushAnswer();

        void isFirstOrder();

        void getUserInfo(int orderStatus);
    }
}
