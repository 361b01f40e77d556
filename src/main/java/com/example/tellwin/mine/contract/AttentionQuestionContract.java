/*
 * Defines the view and presenter for the list of followed questions: the presenter loads pages,
 * likes a question or toggles following, and reports each outcome back to the view. The isLoadMore
 * flag travels from request to result so the view knows whether to append or replace.
 */
package com.example.tellwin.mine.contract;

import com.example.tellwin.base.BaseContract;
import com.example.tellwin.mine.bean.AttentionQuestionBean;

import java.util.List;

public interface AttentionQuestionContract {
    interface View extends BaseContract.BaseView {
        void attentionQuestionListResult(boolean isLoadMore, List<AttentionQuestionBean> questions);

        /**
         * position is the row given to likeQuestion, handed back so the view can update only that
         * row.
         */
        void likeQuestionResult(int position);
        void attention(int position, String attentionId);
    }
    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /**
         * 获取关注问题列表
         * @param isLoadMore 是否加载更多
         */
        void getAttentionQuestionList(boolean isLoadMore);

        /**
         * 关注问题点赞
         * @param likeQuestionId
         * @param position
         */
        void likeQuestion(String likeQuestionId, int position);
        void attention(int position, String attentionId);
    }
}
