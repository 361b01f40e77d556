/*
 * One page of share records plus its position, so that pageNum < pages tells a caller another page
 * can still be fetched.
 */
package com.example.tellwin.mine.bean;

import java.util.List;

public class ShareContentBean {
    private int pageNum;//当前页
    private int pages;//总页数
    private List<ShareRecordBean> shareList;

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }

    /**
     * Null when the data carried no list.
     */
    public List<ShareRecordBean> getShareList() {
        return shareList;
    }
}
