/*
 * Holds one page of followed teachers; it uses the same myFollowList name as the question page but
 * holds AttentionTeacherBean entries.
 */
package com.example.tellwin.mine.bean;

import java.util.List;

public class AttentionTeacherContentBean {
    private int pageNum;//当前页
    private int pages;//总页数
    private List<AttentionTeacherBean> myFollowList;

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }

    public List<AttentionTeacherBean> getMyFollowList() {
        return myFollowList;
    }
}
