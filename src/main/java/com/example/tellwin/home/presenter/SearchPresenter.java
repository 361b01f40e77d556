/*
 * Drives a search screen: it loads the history and hot-search lists, runs a paged keyword search,
 * and likes a result row. search() resets the paging state and asks for page 1. loadMore() then
 * fetches the next pages for the same keyword, sharing pageNum, pages and isNotMore with search()
 * and with both sets of callbacks. Until search() has run, isNotMore is true, so loadMore()
 * returns without a request. For history and hot search, a null list from the server reaches the
 * view as an empty list.
 */
package com.example.tellwin.home.presenter;

import com.example.tellwin.MainApplication;
import com.example.tellwin.R;
import com.example.tellwin.api.TwjfApi;
import com.example.tellwin.base.RxPresenter;
import com.example.tellwin.base.SimpleCallback;
import com.example.tellwin.home.bean.ContentBean;
import com.example.tellwin.home.bean.HistoryBean;
import com.example.tellwin.home.bean.HotSearchBean;
import com.example.tellwin.home.bean.QuestionContentBean;
import com.example.tellwin.home.contract.SearchContract;
import com.example.tellwin.utils.HttpUtils;
import com.example.tellwin.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class SearchPresenter extends RxPresenter<SearchContract.View> implements SearchContract.Presenter<SearchContract.View> {

    private TwjfApi mApi;
    /**
     * Page last requested, overwritten by the page number the server returns; search() sets it to
     * 1.
     */
    private int pageNum;
    /**
     * Total page count from the server; 0 means not yet known and disables the last-page check in
     * loadMore().
     */
    private int pages;
    private final int pageSize = 10;
    /**
     * True once no more pages should be requested; it starts true so loadMore() is a no-op before
     * any search.
     */
    private boolean isNotMore = true;
    /**
     * Keyword of the latest search(), reused by loadMore() so later pages belong to the same
     * query.
     */
    private String searchName;

    @Inject
    public SearchPresenter(TwjfApi api) {
        mApi = api;
    }

    @Override
    public void historySearch() {
        mApi.historySearch(new SimpleCallback<ContentBean>(mView) {
            @Override
            public void onSuccess(ContentBean bean) {
                List<HistoryBean> list = bean.getHistory();
                if (list == null) {
                    list = new ArrayList<>();
                }
                mView.historySearchResult(list);
            }

            @Override
            public void onFail(String error) {

            }
        });
    }

    @Override
    public void hotSearch() {
        mApi.hotSearch(new SimpleCallback<ContentBean>(mView) {
            @Override
            public void onSuccess(ContentBean bean) {
                List<HotSearchBean> list = bean.getHotSearch();
                if (list == null) {
                    list = new ArrayList<>();
                }
                mView.hotSearchResult(list);
            }

            @Override
            public void onFail(String error) {

            }
        });
    }

    @Override
    public void search(String searchName) {
        this.searchName = searchName;
        // Reset before the request so a new keyword always starts at page 1, even after an earlier
        // search was paged further.
        pageNum = 1;
        pages = 0;
        isNotMore = false;
        mApi.search(searchName, pageNum + "", pageSize + "", new SimpleCallback<QuestionContentBean>(mView) {
            @Override
            public void onSuccess(QuestionContentBean bean) {
                pageNum = bean.getPageNum();
                pages = bean.getPages();
                // An empty first page stops paging and is shown to the view as a failure, the same
                // as a failed request.
                if (bean.getSearchList() == null || bean.getSearchList().size() == 0) {
                    isNotMore = true;
                    mView.searchFail();
                } else {
                    mView.searchResult(bean.getSearchList());
                }
            }

            @Override
            public void onFail(String error) {
                mView.searchFail();
            }
        });
    }

    @Override
    public void loadMore() {
        if (isNotMore) {
            return;
        }
        // Example: after the third page of a three-page result, pageNum and pages are both 3, so a
        // toast is shown and paging stops without a request. With pages still 0 this check is
        // skipped.
        if (pages != 0 && pageNum == pages) {
            ToastUtil.show(MainApplication.getCurActivity(), R.string.none_data);
            isNotMore = true;
            return;
        }
        // pageNum is raised before the request and lowered again on failure, so a failed page
        // is asked for again on the next try.
        pageNum++;
        mApi.search(searchName, pageNum + "", pageSize + "", new SimpleCallback<QuestionContentBean>(mView) {
            @Override
            public void onSuccess(QuestionContentBean bean) {
                // The server's page number replaces the local increment, so the next loadMore()
                // counts on from what the server confirmed.
                pageNum = bean.getPageNum();
                pages = bean.getPages();
                if (bean.getSearchList() == null || bean.getSearchList().size() == 0) {
                    // An empty later page also ends paging, but with a toast rather than
                    // searchFail(), so results already shown stay in place.
                    ToastUtil.show(MainApplication.getCurActivity(), R.string.none_data);
                    isNotMore = true;
                } else {
                    mView.loadMoreResult(bean.getSearchList());
                }
            }

            @Override
            public void onFail(String error) {
                pageNum--;
            }
        });
    }

    @Override
    public void likeQuestion(String questionId, int position) {
        // This is the same follow call as the detail screens, but with followType 0. The position
        // is not sent; it only comes back to the view so the right row can be updated.
        RequestBody requestBody = HttpUtils.getRequestBody("followType", "0", "relationId", questionId, "relationType", "0");
        mApi.follow(requestBody, new SimpleCallback<Object>(mView) {

            @Override
            public void onSuccess(Object data) {
                mView.likeQuestionResult(position);
            }

            @Override
            public void onFail(String error) {

            }
        });
    }
}
