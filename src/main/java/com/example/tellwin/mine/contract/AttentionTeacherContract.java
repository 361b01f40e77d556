/*
 * Defines the view and presenter for the list of followed teachers: the presenter loads pages and
 * toggles following, and the view gets the list with the isLoadMore flag it asked with, so it can
 * append or replace.
 */
package com.example.tellwin.mine.contract;

import com.example.tellwin.base.BaseContract;
import com.example.tellwin.mine.bean.AttentionTeacherBean;

import java.util.List;

public interface AttentionTeacherContract {
    interface View extends BaseContract.BaseView {
        void attentionTeacherListResult(boolean isLoadMore, List<AttentionTeacherBean> teachers);

        /**
         * Receives the row position and teacherId that were passed to the presenter's attention
         * call.
         */
        void attention(int position, String teacherId);
    }
    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /**
         * 获取关注老师列表
         * @param isLoadMore 是否加载更多
         */
        void getAttentionTeacherList(boolean isLoadMore);

        /**
         * 关注老师
         * @param position 列表位置
         * @param teacherId 关注老师Id
         */
        void attention(int position, String teacherId);
    }
}
