/*
 * Pages through the share record list, 10 rows per request. getShareRecord resets the shared
 * fields and loads page 1. loadMore uses the same fields to ask for the next page, so it does
 * nothing until getShareRecord has cleared isNotMore. After a response the server's page number
 * and total replace the local ones. An empty page, a last page, or a short first page stops
 * further loading.
 */
package com.example.tellwin.mine.presenter;

import com.example.tellwin.MainApplication;
import com.example.tellwin.R;
import com.example.tellwin.api.TwjfApi;
import com.example.tellwin.base.RxPresenter;
import com.example.tellwin.base.SimpleCallback;
import com.example.tellwin.mine.bean.ShareContentBean;
import com.example.tellwin.mine.contract.ShareRecordContract;
import com.example.tellwin.utils.ToastUtil;

import javax.inject.Inject;

public class ShareRecordPresenter extends RxPresenter<ShareRecordContract.View> implements ShareRecordContract.Presenter<ShareRecordContract.View> {


    private TwjfApi mApi;

    private final int pageSize = 10;

    /**
     * Current page; loadMore raises it before each request, and a failed request lowers it again.
     */
    private int pageNum;
    /**
     * Total page count from the server; 0 means not yet known.
     */
    private int pages;
    /**
     * Starts true, so loadMore does nothing until getShareRecord has run.
     */
    private boolean isNotMore = true;

    @Inject
    public ShareRecordPresenter(TwjfApi api) {
        this.mApi = api;
    }

    @Override
    public void getShareRecord() {
        pageNum = 1;
        pages = 0;
        isNotMore = false;
        mApi.shareList(pageNum + "", pageSize + "", new SimpleCallback<ShareContentBean>(mView) {
            @Override
            public void onSuccess(ShareContentBean shareContentBean) {
                pageNum = shareContentBean.getPageNum();
                pages = shareContentBean.getPages();
                if (shareContentBean == null || shareContentBean.getShareList() == null
                        || shareContentBean.getShareList().size() == 0){
                    isNotMore = true;
                }
                else {
                    // For example, 7 rows with pageSize 10 means page 1 is the only page, so later
                    // loadMore calls return at once.
                    if(shareContentBean.getShareList().size() < pageSize) {
                        isNotMore = true;
                    }
                    mView.shareRecordResult(shareContentBean.getShareList());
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
        // For example, with pages 4 and pageNum 4 nothing more is asked for, and the flag stops
        // later calls as well.
        if (pages != 0 && pageNum == pages) {
            isNotMore = true;
            return;
        }
        pageNum ++;
        mApi.shareList(pageNum + "", pageSize + "", new SimpleCallback<ShareContentBean>(mView) {
            @Override
            public void onSuccess(ShareContentBean shareContentBean) {
                pageNum = shareContentBean.getPageNum();
                pages = shareContentBean.getPages();
                if (shareContentBean == null || shareContentBean.getShareList() == null
                        || shareContentBean.getShareList().size() == 0){
                    // An empty later page shows a no-data toast and stops further loading; the
                    // view gets no call.
                    ToastUtil.show(MainApplication.getCurActivity(), R.string.none_data);
                    isNotMore = true;
                }
                else {
                    mView.loadMoreResult(shareContentBean.getShareList());
                }
            }

            @Override
            public void onFail(String errorMessage) {
                // A failed page is asked for again by the next loadMore.
                pageNum--;
            }
        });
    }

}
