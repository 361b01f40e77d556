/*
 * Pairs the normal home screen with its presenter: each request (banner, columns, a column's
 * questions, teacher team, activities, liking a question) has its own view callback, while onFail
 * is one shared failure callback carrying no detail.
 */
package com.example.tellwin.home.contract;

import com.example.tellwin.base.BaseContract;
import com.example.tellwin.home.bean.ActivitiesBean;
import com.example.tellwin.home.bean.BannerBean;
import com.example.tellwin.home.bean.ColumnBean;
import com.example.tellwin.home.bean.TeactherTeamBean;

import java.util.List;

public interface NormalHomeContract {

    interface View extends BaseContract.BaseView{
        void homeBannerResult(List<BannerBean> list);

        void homeColumnResult(List<ColumnBean> columnList);

        /**
         * Carries back the position given to indexQuestionList along with the column, so the view
         * can tell which column's data changed.
         */
        void indexQuestionListResult(int position,ColumnBean columnBean);

        void teacherTeamResult(List<TeactherTeamBean> list);

        void activiteListResult(List<ActivitiesBean> activities);

        /**
         * Carries back the position given to likeQuestion, so the view can tell which item the
         * like applied to.
         */
        void likeQuestionResult(int position);

        void onFail();
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /**
         * HomeBanner
         */
        void homeBanner();

        /** 获取栏目
         */
        void homeColumn();

        /** 获取数据
         * @param position
         * @param columnBean
         */
        void indexQuestionList(int position,ColumnBean columnBean);

        /** 获取教师团队
         */
        void getTeacherTeam();

        /**
         * 活动列表
         */
        void getActiviteList();

        void likeQuestion(String questionId,int position);
    }
}
