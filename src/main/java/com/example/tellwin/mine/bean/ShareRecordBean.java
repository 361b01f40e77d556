/*
 * Read-only entry of one share, exposing its title, points, time, kind and linked id through
 * getters only.
 */
package com.example.tellwin.mine.bean;

public class ShareRecordBean {
    private String title;//标题
    private String integral;//积分
    private String createTime;//时间
    /**
     * Each kind points relationId at a different kind of item, so the two fields must be read
     * together.
     */
    private int shareType;//分享类型（1：问题 2：订单 3：活动）
    private String relationId;//关联Id

    public String getTitle() {
        return title;
    }

    /**
     * Kept as a string, so it is shown as given rather than summed here.
     */
    public String getIntegral() {
        return integral;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getShareType() {
        return shareType;
    }

    public String getRelationId() {
        return relationId;
    }
}
