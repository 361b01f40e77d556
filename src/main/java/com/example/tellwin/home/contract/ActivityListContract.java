/*
 * Pairs an activity-list screen with its presenter: the presenter takes a no-argument request for
 * activities, and the view receives them as a list.
 */
package com.example.tellwin.home.contract;

import com.example.tellwin.base.BaseContract;
import com.example.tellwin.home.bean.ActivitiesBean;

import java.util.List;

public interface ActivityListContract {

    interface View extends BaseContract.BaseView{
        void activiteListResult(List<ActivitiesBean> activities);

    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /**
         * 活动列表
         */
        void getActiviteList();
    }
}
