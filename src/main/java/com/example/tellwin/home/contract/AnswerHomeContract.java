/*
 * Pairs the answer home screen with its presenter: the presenter offers a first-page load, a
 * follow-on page load and a statistics request, each answered through its own view callback.
 */
package com.example.tellwin.home.contract;

import com.example.tellwin.base.BaseContract;
import com.example.tellwin.home.bean.AnswerQuestionBean;
import com.example.tellwin.home.bean.AnswerStatisticsBean;

import java.util.List;

public interface AnswerHomeContract {

    interface View extends BaseContract.BaseView{
        void answerQuestionListResult(List<AnswerQuestionBean> beans);

        /**
         * Separate from answerQuestionListResult, so the view can tell a later page apart from the
         * first one.
         */
        void loadMoreResult(List<AnswerQuestionBean> beans);

        void topStatisticsResult(AnswerStatisticsBean answerStatisticsBean);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /** 获取数据
         */
        void getAnswerQuestionList();

        void loadMore();

        void getTopStatistics();
    }
}
