/*
 * Holds one page of orders: the current page, the total pages, and that page's OrderBean entries.
 */
package com.example.tellwin.mine.bean;

import java.util.List;

public class OrderContentBean {
    private int pageNum;//当前页
    private int pages;//总页数
    private List<OrderBean> orderList;

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }

    public List<OrderBean> getOrderList() {
        return orderList;
    }
}
