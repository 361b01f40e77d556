/*
 * Read-only record of one question order in an answer list, holding text fields only. It has no
 * setters or constructor arguments, so values are set only by code that writes the private fields
 * directly.
 */
package com.example.tellwin.home.bean;

public class AnswerQuestionBean {
    private String orderId;//订单Id
    private String askTitle;//标题
    private String gradeName;//年级
    private String subjectName;//科目
    /**
     * The creation time is a plain string, shown in whatever format it was stored.
     */
    private String createTime;//创建时间
    private String realName;//提问人

    public String getOrderId() {
        return orderId;
    }

    public String getAskTitle() {
        return askTitle;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getRealName() {
        return realName;
    }
}
