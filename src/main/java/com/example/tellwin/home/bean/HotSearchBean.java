/*
 * Holds one search term, which can be read but not set through this class.
 */
package com.example.tellwin.home.bean;

public class HotSearchBean {
    private String searchName;//搜索词

    public String getSearchName() {
        return searchName;
    }
}
