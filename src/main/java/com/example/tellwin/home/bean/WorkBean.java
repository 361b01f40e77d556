/*
 * Describes one entry in an activity as plain Serializable fields with getters and setters;
 * nothing is derived or checked, and values come back exactly as set.
 */
package com.example.tellwin.home.bean;

import java.io.Serializable;

// 参赛作品
public class WorkBean implements Serializable {

    private String realName;
    private String works;
    private String participateId;
    private int voteCount;
    private String userId;
    /**
     * isVote is an int, not a boolean, so it holds whatever number was set and defaults to 0.
     * voteCount is a separate field and does not change when isVote changes.
     */
    private int isVote;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getWorks() {
        return works;
    }

    public void setWorks(String works) {
        this.works = works;
    }

    public String getParticipateId() {
        return participateId;
    }

    public void setParticipateId(String participateId) {
        this.participateId = participateId;
    }

    public int getVoteCount() {
        return voteCount;
    }

    public void setVoteCount(int voteCount) {
        this.voteCount = voteCount;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getIsVote() {
        return isVote;
    }

    public void setIsVote(int isVote) {
        this.isVote = isVote;
    }
}
