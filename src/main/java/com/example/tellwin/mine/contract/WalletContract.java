/*
 * The wallet screen loads the user's info and a paged list of expense records; getWalletDetail
 * fills the first page, loadMore fetches more, and each request has its own view callback.
 */
package com.example.tellwin.mine.contract;

import com.example.tellwin.base.BaseContract;
import com.example.tellwin.mine.bean.ExpenseRecordBean;
import com.example.tellwin.mine.bean.UserContentBean;

import java.util.List;

public interface WalletContract {
    interface View extends BaseContract.BaseView{

        void walletDetailResult(List<ExpenseRecordBean> bills);
        void userInfoResult(UserContentBean userContent);

        void loadMoreResult(List<ExpenseRecordBean> bills);
    }
    interface Presenter <T> extends BaseContract.BasePresenter<T> {
        void getWalletDetail();
        void getUserInfo();
        void loadMore();

    }
}
