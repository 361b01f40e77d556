/*
 * Holds one question's id, title, content and like and follow flags; QuestionDetailActivity loads
 * the content as HTML. Only isLike has a setter, so the like flag can change locally while the
 * follow flag stays as received.
 */
package com.example.tellwin.home.bean;

public class QuestionBean {
    private String questionId;//问题Id
    private String questionName;//问题标题
    private String indexContent;//内容
    private int isLike;//是否点赞（0：否 1：是）
    private int isFollow;//是否关注（0：否 1：是）

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestionName() {
        return questionName;
    }

    public String getIndexContent() {
        return indexContent;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getIsFollow() {
        return isFollow;
    }
}
