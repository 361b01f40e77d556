/*
 * Represents one column as a tab entry. The tab title is the column name, and both icon getters
 * return 0, which is not a valid resource id, so there is no tab icon.
 */
package com.example.tellwin.home.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

public class ColumnBean implements CustomTabEntity {
    private String columnId;//栏目Id
    private String columnName;//栏目名称
    /**
     * The only mutable field. It starts null and is set only through setContentBean; it is not
     * part of the tab entry contract.
     */
    private QuestionContentBean contentBean;//该栏目已加载的问题

    public String getColumnId() {
        return columnId;
    }

    public String getColumnName() {
        return columnName;
    }

    public QuestionContentBean getContentBean() {
        return contentBean;
    }

    public void setContentBean(QuestionContentBean contentBean) {
        this.contentBean = contentBean;
    }

    @Override
    public String getTabTitle() {
        return columnName;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
