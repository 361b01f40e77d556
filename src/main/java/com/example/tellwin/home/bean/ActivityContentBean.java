/*
 * Holds one page of activities from a paged list: the current page number, the total page count,
 * and that page's ActivitiesBean items.
 */
package com.example.tellwin.home.bean;

import java.util.List;

public class ActivityContentBean {
    private int pageNum;//当前页
    private int pages;//总页数
    private List<ActivitiesBean> activityList;

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }

    public List<ActivitiesBean> getActivityList() {
        return activityList;
    }
}
