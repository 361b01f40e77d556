/*
 * Combines the followed-question and followed-teacher lists behind one view and presenter, each
 * list paged separately with its own load call and result callback.
 */
package com.example.tellwin.mine.contract;

import com.example.tellwin.base.BaseContract;
import com.example.tellwin.mine.bean.AttentionQuestionBean;
import com.example.tellwin.mine.bean.AttentionTeacherBean;

import java.util.List;

public interface MineAttentionContract {
    interface View extends BaseContract.BaseView {
        void attentionQuestionListResult(boolean isLoadMore, List<AttentionQuestionBean> questions);

        /**
         * isLoadMore comes back as it was sent, so the view appends a further page or replaces the
         * list on a fresh load.
         */
        void attentionTeacherListResult(boolean isLoadMore, List<AttentionTeacherBean> teachers);

    }
    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /**
         * 获取关注问题列表
         * @param isLoadMore 是否加载更多
         */
        void getAttentionQuestionList(boolean isLoadMore);

        /**
         * 获取关注老师列表
         * @param isLoadMore 是否加载更多
         */
        void getAttentionTeacherList(boolean isLoadMore);
    }
}
