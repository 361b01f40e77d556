/*
 * Read-only teacher profile: id, avatar, answer and rating counts, answering time and a short
 * description, with isFollow as an int flag.
 */
package com.example.tellwin.mine.bean;

public class TeacherBean {
    private String userId;//老师Id
    private String headPic;//头像
    /**
     * The counts and duration are strings, so they are displayed as given and need parsing before
     * any arithmetic.
     */
    private String answerCount;//答题数
    private String evaluateCount;//评价数
    private String answerDuration;//答题时长
    private String describe;//个人简介
    private int isFollow;//是否关注（0：否）

    public String getUserId() {
        return userId;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getAnswerCount() {
        return answerCount;
    }

    public String getEvaluateCount() {
        return evaluateCount;
    }

    public String getAnswerDuration() {
        return answerDuration;
    }

    public String getDescribe() {
        return describe;
    }

    /**
     * Only 0 has a documented meaning; callers test against it.
     */
    public int getIsFollow() {
        return isFollow;
    }
}
