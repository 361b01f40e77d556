/*
 * Holds one page of followed questions: the page number, the total pages, and the myFollowList
 * entries for that page.
 */
package com.example.tellwin.mine.bean;

import java.util.List;

public class AttentionQuestionContentBean {
    private int pageNum;//当前页
    private int pages;//总页数
    private List<AttentionQuestionBean> myFollowList;

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }

    public List<AttentionQuestionBean> getMyFollowList() {
        return myFollowList;
    }
}
