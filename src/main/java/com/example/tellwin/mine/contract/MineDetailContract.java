/*
 * Supports editing a profile and applying to answer: the presenter loads the subject, grade,
 * qualification and Mandarin option lists, uploads a file and returns its URL, and sends the
 * application or a profile update as a JsonObject body. Each request has its own view callback.
 */
package com.example.tellwin.mine.contract;

import com.example.tellwin.base.BaseContract;
import com.example.tellwin.mine.bean.GradeBean;
import com.example.tellwin.mine.bean.MandarinBeam;
import com.example.tellwin.mine.bean.QualificationBean;
import com.example.tellwin.mine.bean.SubjectBean;
import com.google.gson.JsonObject;

import java.util.List;

public interface MineDetailContract {
    interface View extends BaseContract.BaseView {
        void subjectListResult(List<SubjectBean> subjects);

        void gradeListResult(List<GradeBean> grades);

        void qualificationsListResult(List<QualificationBean> qualifications);

        /**
         * MandarinBeam and QualificationBean are CharSequences that render as their names, so
         * these lists can be shown as text directly.
         */
        void mandarinListResult(List<MandarinBeam> mandarins);

        void uploadFileResult(String fileUrl);

        void applyAnsweResult();

        void updateUserInfoResult();
    }
    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getSubjectList();

        void getGradeList();

        void getQualificationsList();

        void getMandarinList();
        /**
         * Takes the file as a string; the resulting URL arrives in uploadFileResult.
         */
        void uploadFile(String file);
        void applyAnswer(JsonObject param);
        void updateUserInfo(JsonObject param);
    }
}
