/*
 * Pairs a question-detail screen with its presenter: the presenter loads a question by id and
 * sends an attention request, and the view gets a QuestionBean list and an attention callback.
 */
package com.example.tellwin.home.contract;

import com.example.tellwin.base.BaseContract;
import com.example.tellwin.home.bean.QuestionBean;

import java.util.List;

public interface QuestionDetailContract {

    interface View extends BaseContract.BaseView{
        void questionDetailResult(List<QuestionBean> bean);

        void attention();
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        /**
         * 获取问题详情
         * @param questionId
         */
        void getQuestionDetail(String questionId);

        void attention(String questionId);
    }
}
