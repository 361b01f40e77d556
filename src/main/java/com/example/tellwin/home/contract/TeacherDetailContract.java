/*
 * Pairs a teacher-detail screen with its presenter: the presenter loads a teacher by id and sends
 * an attention request, and the view receives a TeacherContentBean and an attention callback.
 */
package com.example.tellwin.home.contract;

import com.example.tellwin.base.BaseContract;
import com.example.tellwin.mine.bean.TeacherContentBean;

public interface TeacherDetailContract {

    interface View extends BaseContract.BaseView{
        void teacherDetailResult(TeacherContentBean bean);

        void attention();
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        /**
         * 获取老师详情
         * @param teacherId
         */
        void getTeacherDetail(String teacherId);

        void attention(String teacherId);
    }
}
