/*
 * Holds one page of account records: the page number, the page count, and that page's
 * myAccountList entries.
 */
package com.example.tellwin.mine.bean;

import java.util.List;

public class ExpenseRecordContentBean {
    private int pageNum;//当前页
    private int pages;//总页数
    private List<ExpenseRecordBean> myAccountList;

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }

    public List<ExpenseRecordBean> getMyAccountList() {
        return myAccountList;
    }
}
