/*
 * Holds one followed question. Unlike QuestionBean, isLike is a String here, for example "1"
 * rather than 1, and it is the only field with a setter.
 */
package com.example.tellwin.mine.bean;

public class AttentionQuestionBean {
    private String questionId;//问题Id
    private String questionName;//问题标题
    private String indexContent;//内容
    private String isLike;//是否点赞（0：否 1：是）

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestionName() {
        return questionName;
    }

    public String getIndexContent() {
        return indexContent;
    }

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }
}
