/*
 * Loads the wallet's account records page by page and refreshes the user's info. getWalletDetail
 * resets the shared paging fields and asks for page 1. loadMore uses those fields to ask for the
 * next page, so it is inert until getWalletDetail has cleared isNotMore. Each response's page
 * number and total replace the local values. getUserInfo stores the fetched user info in the
 * AppHelper instance before handing the whole bean to the view.
 */
package com.example.tellwin.mine.presenter;

import com.example.tellwin.AppHelper;
import com.example.tellwin.MainApplication;
import com.example.tellwin.R;
import com.example.tellwin.api.TwjfApi;
import com.example.tellwin.base.RxPresenter;
import com.example.tellwin.base.SimpleCallback;
import com.example.tellwin.mine.bean.ExpenseRecordContentBean;
import com.example.tellwin.mine.bean.UserContentBean;
import com.example.tellwin.mine.contract.WalletContract;
import com.example.tellwin.utils.ToastUtil;

import javax.inject.Inject;

public class WalletPresenter extends RxPresenter<WalletContract.View> implements WalletContract.Presenter<WalletContract.View> {


    private TwjfApi mApi;

    private final int pageSize = 10;

    /**
     * Current page; loadMore raises it before each request, and a failed request lowers it again.
     */
    private int pageNum;
    /**
     * Total page count from the server; 0 means not yet known and turns off the last-page check.
     */
    private int pages;
    /**
     * Starts true, so loadMore does nothing until getWalletDetail has run.
     */
    private boolean isNotMore = true;

    @Inject
    public WalletPresenter(TwjfApi api) {
        this.mApi = api;
    }

    @Override
    public void getWalletDetail() {
        pageNum = 1;
        pages = 0;
        isNotMore = false;
        mApi.myAccount(pageNum + "", pageSize + "", new SimpleCallback<ExpenseRecordContentBean>(mView) {
            @Override
            public void onSuccess(ExpenseRecordContentBean expenseRecordContentBean) {
                pageNum = expenseRecordContentBean.getPageNum();
                pages = expenseRecordContentBean.getPages();
                if (expenseRecordContentBean == null || expenseRecordContentBean.getMyAccountList() == null
                        || expenseRecordContentBean.getMyAccountList().size() == 0){
                    isNotMore = true;
                }
                else {
                    // A first page with fewer than 10 rows is treated as the only page; for
                    // example, 4 rows stops all later loadMore calls.
                    if(expenseRecordContentBean.getMyAccountList().size() < pageSize) {
                        isNotMore = true;
                    }
                    mView.walletDetailResult(expenseRecordContentBean.getMyAccountList());
                }
            }

            @Override
            public void onFail(String errorMessage) {

            }
        });
    }

    @Override
    public void loadMore() {
        if (isNotMore) {
            return;
        }
        // For example, with pages 2 and pageNum 2 no request is sent and the flag is set.
        if (pages != 0 && pageNum == pages) {
            isNotMore = true;
            return;
        }
        // Raised before the request; the success handler then takes the server's page number, and
        // the failure handler takes this back.
        pageNum ++;
        mApi.myAccount(pageNum + "", pageSize + "", new SimpleCallback<ExpenseRecordContentBean>(mView) {
            @Override
            public void onSuccess(ExpenseRecordContentBean expenseRecordContentBean) {
                pageNum = expenseRecordContentBean.getPageNum();
                pages = expenseRecordContentBean.getPages();
                if (expenseRecordContentBean == null || expenseRecordContentBean.getMyAccountList() == null
                        || expenseRecordContentBean.getMyAccountList().size() == 0){
                    // An empty later page shows a no-data toast and marks the list finished; the
                    // view gets no call.
                    ToastUtil.show(MainApplication.getCurActivity(), R.string.none_data);
                    isNotMore = true;
                }
                else {
                    mView.loadMoreResult(expenseRecordContentBean.getMyAccountList());
                }
            }

            @Override
            public void onFail(String errorMessage) {
                // A failed page is asked for again by the next loadMore.
                pageNum--;
            }
        });
    }

    @Override
    public void getUserInfo() {
        mApi.getUserInfo(new SimpleCallback<UserContentBean>(mView) {
            @Override
            public void onSuccess(UserContentBean userContentBean) {
                // A missing bean or user info shows a no-data toast and leaves the stored user
                // info as it was.
                if(userContentBean == null || userContentBean.getUserInfo() == null){
                    ToastUtil.show(MainApplication.getCurActivity(), R.string.none_data);
                    return;
                }
                // Saved before the view is told, so anything the view reads from AppHelper already
                // holds the new info.
                AppHelper.getInstance().setUserInfo(userContentBean.getUserInfo());
                mView.userInfoResult(userContentBean);
            }

            @Override
            public void onFail(String errorMessage) {

            }
        });
    }
}
