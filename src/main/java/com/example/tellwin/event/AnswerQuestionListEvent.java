/*
 * Carries refresh flags for the teacher home list. The constructor sets only refreshData, leaving
 * refreshNow at its default.
 */
package com.example.tellwin.event;

/**
 * 刷新老师首页（refreshData：true 两分钟后刷新，false 取消定时刷新；refreshNow：立即刷新）
 */
public class AnswerQuestionListEvent {
    private boolean refreshNow;
    private boolean refreshData;

    public AnswerQuestionListEvent(boolean refreshData) {
        this.refreshData = refreshData;
    }

    public boolean isRefreshNow() {
        return refreshNow;
    }

    public boolean isRefreshData() {
        return refreshData;
    }
}
