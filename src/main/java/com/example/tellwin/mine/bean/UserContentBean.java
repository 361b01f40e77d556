/*
 * Serializable bundle of the user's profile and the review status of their answering application,
 * so both can be passed as one value.
 */
package com.example.tellwin.mine.bean;

import java.io.Serializable;

public class UserContentBean implements Serializable {
    private UserInfo userInfo;//用户信息
    private String audits;//答题申请审核状态（1：已通过）

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * A string, so compare with "1".equals(...); null when absent.
     */
    public String getAudits() {
        return audits;
    }
}
