/*
 * Drives the answer home screen: it loads a statistics block and a paged answer-question list,
 * sending the first page to answerQuestionListResult and later pages to loadMoreResult.
 * getAnswerQuestionList resets the paging fields before its request, and loadMore then reads and
 * advances them, so the refresh has to run before loadMore fetches anything. Each list request
 * asks the injected TwjfApi for pageSize items.
 */
package com.example.tellwin.home.presenter;

import com.example.tellwin.MainApplication;
import com.example.tellwin.R;
import com.example.tellwin.api.TwjfApi;
import com.example.tellwin.base.RxPresenter;
import com.example.tellwin.base.SimpleCallback;
import com.example.tellwin.event.AnswerQuestionListEvent;
import com.example.tellwin.home.bean.ContentBean;
import com.example.tellwin.home.bean.ListContentBean;
import com.example.tellwin.home.contract.AnswerHomeContract;
import com.example.tellwin.utils.ToastUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class AnwerHomePresenter extends RxPresenter<AnswerHomeContract.View>
        implements AnswerHomeContract.Presenter<AnswerHomeContract.View> {

    private TwjfApi mApi;
    /**
     * Page number last reported by the server, or the page being requested while a loadMore call
     * is in flight.
     */
    private int pageNum;
    /**
     * Total page count from the server; 0 means it is not known yet, which turns off the last-page
     * check in loadMore.
     */
    private int pages;
    private final int pageSize = 10;
    /**
     * Starts true, so loadMore returns at once until getAnswerQuestionList sets it false; it turns
     * true again when a page comes back empty or shorter than pageSize.
     */
    private boolean isNotMore = true;

    @Inject
    public AnwerHomePresenter(TwjfApi mApi) {
        this.mApi = mApi;
    }

    @Override
    public void getTopStatistics() {
        mApi.getTopStatistics(new SimpleCallback<ContentBean>(mView) {

            @Override
            public void onSuccess(ContentBean bean) {
                // Only a present statistics object reaches the view; a missing one shows the
                // none_data toast instead.
                if (bean.getAnswerStatistics() != null) {
                    mView.topStatisticsResult(bean.getAnswerStatistics());
                } else {
                    ToastUtil.show(MainApplication.getCurActivity(), R.string.none_data);
                }

            }

            @Override
            public void onFail(String message) {

            }
        });
    }

    @Override
    public void getAnswerQuestionList() {
        // Reset so the refresh starts from page 1 with an unknown total and lets loadMore work
        // again.
        pageNum  = 1;
        pages = 0;
        isNotMore = false;
        mApi.getAnswerQuestionList("" + pageNum, "" + pageSize, new SimpleCallback<ListContentBean>(mView) {

            @Override
            public void onSuccess(ListContentBean bean) {
                // Posted here and in onFail alike, false then true, so listeners see the same pair
                // on both outcomes; on success they come before the list is checked.
                EventBus.getDefault().post(new AnswerQuestionListEvent(false));
                pageNum = bean.getPageNum();
                pages = bean.getPages();

                EventBus.getDefault().post(new AnswerQuestionListEvent(true));

                // An empty or missing list never reaches the view, and further paging stops.
                if (bean.getAnswerList() == null || bean.getAnswerList().size() == 0) {
                    ToastUtil.show(MainApplication.getCurActivity(), R.string.none_data);
                    AnwerHomePresenter.this.isNotMore = true;
                    return;
                }
                // A short page, for example 7 of 10 items, is still shown but is treated as the
                // last one.
                if (bean.getAnswerList().size() < pageSize) {
                    isNotMore = true;
                }
                mView.answerQuestionListResult(bean.getAnswerList());
            }

            @Override
            public void onFail(String message) {
                EventBus.getDefault().post(new AnswerQuestionListEvent(false));
                EventBus.getDefault().post(new AnswerQuestionListEvent(true));
            }
        });
    }

    @Override
    public void loadMore() {
        if (isNotMore) {
            return;
        }
        // Example: after page 3 of 3 (pageNum 3, pages 3) the toast shows and paging stops without
        // a request; while pages is still 0 this check is skipped.
        if (pages != 0 && pageNum == pages) {
            ToastUtil.show(MainApplication.getCurActivity(), R.string.none_data);
            isNotMore = true;
            return;
        }
        // pageNum is advanced before the request and then overwritten by the server's value on
        // success; a failure takes it back, so the next load asks for that page again.
        pageNum = pageNum + 1;
        mApi.getAnswerQuestionList("" + pageNum, "" + pageSize, new SimpleCallback<ListContentBean>(mView) {

            @Override
            public void onSuccess(ListContentBean bean) {
                // Server values replace the local ones, so the next loadMore counts on from the
                // page the server says it returned.
                pageNum = bean.getPageNum();
                pages = bean.getPages();
                // Same end rules as for the first page, but items go to loadMoreResult.
                if (bean.getAnswerList() == null || bean.getAnswerList().size() == 0) {
                    ToastUtil.show(MainApplication.getCurActivity(), R.string.none_data);
                    isNotMore = true;
                    return;
                }
                if (bean.getAnswerList().size() < pageSize) {
                    isNotMore = true;
                }
                mView.loadMoreResult(bean.getAnswerList());
            }

            @Override
            public void onFail(String message) {
                pageNum--;
            }
        });
    }
}
