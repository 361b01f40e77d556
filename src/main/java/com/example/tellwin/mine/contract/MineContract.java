/*
 * Loads user info and switches identity; the int type given to getUserInfo returns with the result
 * so the view can tell which request it answers.
 */
package com.example.tellwin.mine.contract;

import com.example.tellwin.base.BaseContract;
import com.example.tellwin.mine.bean.UserContentBean;

public interface MineContract {
    interface View extends BaseContract.BaseView {
        void userInfoResult(UserContentBean userContent, int type);

        void switchIdentity();
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getUserInfo(int type);
        void switchIdentity(int type);
    }
}
