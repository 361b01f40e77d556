/*
 * Contract between a share view, notified once a share is recorded, and a presenter that records
 * shares by type and related id.
 */
package com.example.tellwin.view;

import com.example.tellwin.base.BaseContract;

public interface ShareContract {
    interface View extends BaseContract.BaseView{
        void share();
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T>{
        void share(String shareType,String relationId);
    }
}
