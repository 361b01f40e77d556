/*
 * Pages orders by status: getOrderList loads or refreshes the first page and loadMore fetches the
 * next, with separate callbacks that carry the status back so the view can route results to the
 * right list.
 */
package com.example.tellwin.mine.contract;

import com.example.tellwin.base.BaseContract;
import com.example.tellwin.mine.bean.OrderBean;

import java.util.List;

public interface OrderListContract {
    interface View extends BaseContract.BaseView {
        void orderListResult(List<OrderBean> orders, int orderStatus);

        void loadMoreResult(List<OrderBean> orders, int orderStatus);

    }
    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getOrderList(int orderStatus,boolean isRefresh);
        void loadMore(int orderStatus);


    }
}
