/*
 * Holds one search term; unlike HotSearchBean it has a setter, so code can build entries itself.
 */
package com.example.tellwin.home.bean;

public class HistoryBean {
    private String searchName;//搜索词

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }
}
