/*
 * Holds everything about one order: the asker and answerer, the question and its attachments, the
 * answer, pricing, rating, appointment and appeal state. Both it and the nested OrderFileBean
 * implement Serializable, so a whole detail, including the attachments, can be serialized together
 * when the list implementation is serializable too. orderStatus is the only value with a setter,
 * so it is the one field code can change after reading.
 */
package com.example.tellwin.mine.bean;

import java.io.Serializable;
import java.util.List;

public class OrderDetailBean implements Serializable {
    private String orderId;//订单Id
    private String orderStatus;//订单状态
    private String userId;//提问人Id
    private String answerUserId;//答题人Id
    private String questionName;//提问人
    private String realName;//答题人姓名
    private String headPic;//答题人头像
    private String qualificationsName;//答题人资质
    /**
     * Counts, amounts, durations and times in this class are strings, so any arithmetic on them
     * needs parsing first.
     */
    private String answerCount;//答题数
    private String satisfiedCount;//满意度
    private String gradeName;//年级
    private String subjectName;//科目
    private String askTitle;//标题
    private String describe;//问题描述
    private List<OrderFileBean> orderFileList;//问题附件
    private String answerType;//解答类型
    private String answerText;//解答内容
    private String answerDuration;//解答时长
    private String answerIncome;//答题收入
    private String orderPrice;//订单价格
    private String payType;//支付方式
    private String isSatisfied;//满意程度
    private String score;//评分
    private String content;//评价内容
    private String explainTime;//预约讲解时间
    private String model;//模式
    private String roomId;//白板房间号
    /**
     * Integer rather than int, so a missing value stays null and can be told apart from 0;
     * unboxing a null here into an int throws.
     */
    private Integer isExempt;//申诉状态（null：未申诉 0：申诉中）
    /**
     * As a plain int, an absent value reads as 0, which is not the value 1 that marks an
     * appealable order.
     */
    private int isAppeal;//是否可申诉（1：可以）

    public String getOrderId() {
        return orderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getUserId() {
        return userId;
    }

    public String getAnswerUserId() {
        return answerUserId;
    }

    public String getQuestionName() {
        return questionName;
    }

    public String getRealName() {
        return realName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getQualificationsName() {
        return qualificationsName;
    }

    public String getAnswerCount() {
        return answerCount;
    }

    public String getSatisfiedCount() {
        return satisfiedCount;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getAskTitle() {
        return askTitle;
    }

    public String getDescribe() {
        return describe;
    }

    public List<OrderFileBean> getOrderFileList() {
        return orderFileList;
    }

    public String getAnswerType() {
        return answerType;
    }

    public String getAnswerText() {
        return answerText;
    }

    public String getAnswerDuration() {
        return answerDuration;
    }

    public String getAnswerIncome() {
        return answerIncome;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public String getPayType() {
        return payType;
    }

    public String getIsSatisfied() {
        return isSatisfied;
    }

    public String getScore() {
        return score;
    }

    public String getContent() {
        return content;
    }

    public String getExplainTime() {
        return explainTime;
    }

    public String getModel() {
        return model;
    }

    public String getRoomId() {
        return roomId;
    }

    public Integer getIsExempt() {
        return isExempt;
    }

    /**
     * Returns the raw int, not a boolean, despite the "is" prefix, so callers compare it with 1.
     */
    public int isAppeal() {
        return isAppeal;
    }

    /**
     * Attachment entry; it is Serializable like the outer class so the attachment list can be
     * written along with it.
     */
    public static class OrderFileBean implements Serializable {
        private String fileType;//文件类型（1：图片 2：语音）
        private String fileUrl;//文件地址
        /**
         * What the size string means depends on fileType; for example, a voice file with fileSize
         * "12" lasts 12 seconds.
         */
        private String fileSize;//文件大小（语音为秒数）

        public String getFileType() {
            return fileType;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public String getFileSize() {
            return fileSize;
        }
    }
}
