/*
 * Declares the pairing for an activity-detail screen: the presenter loads one activity by id and
 * votes for one participation id, and the view receives the detail bean and a vote confirmation.
 */
package com.example.tellwin.home.contract;

import com.example.tellwin.base.BaseContract;
import com.example.tellwin.home.bean.ActivityDetailContentBean;

public interface ActivityDetailContract {

    interface View extends BaseContract.BaseView{
        void activiteDetailResult(ActivityDetailContentBean bean);

        void workVoteSuccess();

    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /**
         * 活动详情
         * @param activityId
         */
        void activiteDetail(String activityId);
        
        void workVote(String participateId);
    }
}
