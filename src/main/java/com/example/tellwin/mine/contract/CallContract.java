/*
 * Coordinates in-app call status: the presenter gets, saves, deletes and checks IM status records,
 * and the view is told to start a call, stop, that a call is in progress, or that a save
 * succeeded.
 */
package com.example.tellwin.mine.contract;

import com.example.tellwin.base.BaseContract;

public interface CallContract {
    interface View extends BaseContract.BaseView {
        /**
         * Carries the same targetId and callType that getIMStatus takes.
         */
        void onIMCall(String targetId, int callType);
        void onIMCallStop();
        void onIMCalling();
        void onIMSaveSuccess(String userId);
    }
    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getIMStatus(String userId,String targetId,int callType);
        void saveIMStatus(String userId,String imStatus);
        void delIMStatus(String targetId);
        void checkIMStatus(String targetId);
    }
}
