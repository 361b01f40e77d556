/*
 * Loads paged order lists for several status tabs and hands each page to the view. Paging state
 * for each tab lives in orderTabBeans, keyed by status. getOrderList creates or resets a tab's
 * entry and asks for page 1, and loadMore reads that same entry to ask for the next page, so
 * loadMore does nothing for a status until getOrderList has run for it. Both calls send status 0
 * to 5 as a string filter and send null for any other status. clearOrderTab drops every entry, so
 * the next getOrderList for any tab starts fresh even without a refresh.
 */
package com.example.tellwin.mine.presenter;

import android.util.SparseArray;

import com.example.tellwin.api.TwjfApi;
import com.example.tellwin.base.RxPresenter;
import com.example.tellwin.base.SimpleCallback;
import com.example.tellwin.mine.bean.OrderContentBean;
import com.example.tellwin.mine.contract.OrderListContract;

import javax.inject.Inject;

/**
 * 订单列表model
 *
 */
public class OrderListPresenter extends RxPresenter<OrderListContract.View> implements OrderListContract.Presenter<OrderListContract.View> {

    private TwjfApi mApi;

    /**
     * Rows per request, sent as a string on every call for every tab.
     */
    public final int pageSize = 10;

    /**
     * Holds at most one entry per status, because put on an existing key replaces it.
     */
    SparseArray<OrderTabBean> orderTabBeans = new SparseArray<>();
    //获取分页时需要的数据
    class OrderTabBean{
        public OrderTabBean(int status, int pages, int pageNum, boolean isNotMore) {
            this.status = status;
            this.pages = pages;
            this.pageNum = pageNum;
            this.isNotMore = isNotMore;
        }
        public int status;
        /**
         * Total page count from the last response; 0 means not yet known, which turns off the
         * last-page check in loadMore.
         */
        public int pages;
        /**
         * Page last asked for or confirmed by the server; it starts at 1 after getOrderList.
         */
        public int pageNum;
        /**
         * When true, loadMore returns without a request; the constructor argument overwrites this
         * initializer.
         */
        public boolean isNotMore = true;
    }

    @Inject
    public OrderListPresenter(TwjfApi api) {
        this.mApi = api;
    }

    /**
     * After this, getOrderList treats every status as new and loads it even when isRefresh is
     * false, and loadMore returns until that happens.
     */
    public void clearOrderTab() {
        orderTabBeans.clear();
    }
    /**
     * Loads page 1 for a tab. A tab seen before is reloaded only when isRefresh is true;
     * otherwise the call returns and nothing is requested.
     */
    @Override
    public void getOrderList(int status, boolean isRefresh) {
        if(orderTabBeans.get(status) == null) {
            orderTabBeans.put(status, new OrderTabBean(status, 0, 1, false));
        } else if(!isRefresh){
            return;
        }
        // Resetting to page 1 with an unknown total makes later loadMore calls page from the start
        // again.
        OrderTabBean orderTabBean = orderTabBeans.get(status);
        orderTabBean.pageNum = 1;
        orderTabBean.pages = 0;
        orderTabBean.isNotMore = false;
        String orderStatus = null;
        // For example, status 3 sends "3", while status -1 or 6 sends null.
        if(status >= 0 && status <= 5)
            orderStatus = status + "";
        mApi.getOrderList(orderStatus, orderTabBean.pageNum + "", pageSize + "",
                new SimpleCallback<OrderContentBean>(mView) {
            @Override
            public void onSuccess(OrderContentBean orderContentBean) {
                // The server's page number and total replace the local values, so the next
                // loadMore continues from what the server reports.
                orderTabBean.pageNum = orderContentBean.getPageNum();
                orderTabBean.pages = orderContentBean.getPages();
                // An empty or missing list marks the tab as finished, and the view gets no call
                // for it.
                if (orderContentBean == null || orderContentBean.getOrderList() == null
                        || orderContentBean.getOrderList().size() == 0){
                    orderTabBean.isNotMore = true;
                }
                else {
                    mView.orderListResult(orderContentBean.getOrderList(), orderTabBean.status);
                }
            }

            @Override
            public void onFail(String errorMessage) {

            }
        });
    }

    @Override
    public void loadMore(final int status) {
        // There is no entry when getOrderList has never run for this status or clearOrderTab has
        // run since.
        final OrderTabBean orderTabBean = orderTabBeans.get(status);
        if(orderTabBean == null)
            return;
        if (orderTabBean.isNotMore) {
            return;
        }
        // For example, with pages 3 and pageNum 3 the last page is already loaded, so the flag is
        // set and no request goes out. With pages 0 the total is unknown and paging goes on.
        if (orderTabBean.pages != 0 && orderTabBean.pageNum == orderTabBean.pages) {
            orderTabBean.isNotMore = true;
            return;
        }
        // Incremented before the request. On success it is replaced by the page number from the
        // response; on failure it is taken back, so the next scroll asks for the same page.
        orderTabBean.pageNum ++;
        String orderStatus = null;
        if(status >= 0 && status <= 5)
            orderStatus = status + "";
        mApi.getOrderList(orderStatus, orderTabBean.pageNum + "", pageSize + "",
                new SimpleCallback<OrderContentBean>(mView) {
                    @Override
                    public void onSuccess(OrderContentBean orderContentBean) {
                        orderTabBean.pageNum = orderContentBean.getPageNum();
                        orderTabBean.pages = orderContentBean.getPages();
                        if (orderContentBean == null || orderContentBean.getOrderList() == null
                                || orderContentBean.getOrderList().size() == 0){
                            orderTabBean.isNotMore = true;
                        }
                        else {
                            // Passes the status given to loadMore, so the view can match the page
                            // to its tab.
                            mView.loadMoreResult(orderContentBean.getOrderList(), status);
                        }
                    }

                    @Override
                    public void onFail(String errorMessage) {
                        orderTabBean.pageNum --;
                    }
                });
    }
}
