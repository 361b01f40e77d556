/*
 * Read-only review record with the reviewer's picture and name, a time, the review text, and a
 * score that is kept as a String rather than a number.
 */
package com.example.tellwin.mine.bean;

public class EvaluateBean {
    private String headPic;//头像
    private String realName;//真实姓名
    private String createTime;//时间
    private String content;//评价内容
    private String score;//评分

    public String getHeadPic() {
        return headPic;
    }

    public String getRealName() {
        return realName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

    public String getScore() {
        return score;
    }
}
