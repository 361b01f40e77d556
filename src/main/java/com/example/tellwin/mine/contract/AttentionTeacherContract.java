package com.example.tellwin.mine.contract;

import com.example.tellwin.base.BaseContract;
import com.example.tellwin.mine.bean.AttentionTeacherBean;

import java.util.List;

public interface AttentionTeacherContract {
    interface View extends BaseContract.BaseView {
        void attentionTeacherListResult(boolean isRefresh, List<AttentionTeacherBean> teachers);

        void attention(int operation, String teacherId);
    }
    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /**
         * 获取关注老师列表
         * @param isRefresh 是否刷新
         */
        void getAttentionTeacherList(boolean isRefresh);

        /**
         * 关注老师
         * @param operation 操作类型
         * @param teacherId 关注老师Id
         */
        void attention(int operation, String teacherId);
    }
}
