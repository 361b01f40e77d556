package com.example.tellwin.mine.contract;

import com.example.tellwin.base.BaseContract;
import com.example.tellwin.mine.bean.AttentionQuestionBean;
import com.example.tellwin.mine.bean.AttentionTeacherBean;

import java.util.List;

public interface MineAttentionContract {
    interface View extends BaseContract.BaseView {
        void attentionQuestionListResult(boolean isRefresh, List<AttentionQuestionBean> questions);

        void attentionTeacherListResult(boolean isRefresh, List<AttentionTeacherBean> teachers);

    }
    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /**
         * 获取关注问题列表
         * @param isRefresh 是否刷新
         */
        void getAttentionQuestionList(boolean isRefresh);

        /**
         * 获取关注老师列表
         * @param isRefresh 是否刷新
         */
        void getAttentionTeacherList(boolean isRefresh);
    }
}
