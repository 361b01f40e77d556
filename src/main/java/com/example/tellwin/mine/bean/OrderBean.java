/*
 * Describes one order as shown in order lists and details: its id, price, title, status and
 * creation time, plus the answering teacher's picture, name, grade, subject, response time and
 * satisfaction. The class only stores values, and its getters and setters pass them through
 * unchanged. Price is a double and status an int, while counts, durations and times stay strings,
 * so any arithmetic or formatting on those is left to callers.
 */
package com.example.tellwin.mine.bean;

public class OrderBean{

    private String orderId;//订单Id',
    /**
     * A binary double, so a price such as 19.9 is held only approximately and needs rounding when
     * it is shown.
     */
    private double orderPrice;//订单价格',
    private String askTitle;//标题',
    /**
     * Held as text, so compare after parsing: as strings "10" sorts before "9".
     */
    private String answerCount;//答案总数',
    private String answerType;//解答类型',
    private String model;//模式（订单列表，订单详情，申诉模块使用）',
    /**
     * A raw int code that is also passed to the order list contract; this class gives the codes no
     * meaning.
     */
    private int orderStatus;//订单状态',
    private String createTime;//创建时间',
    private String headPic;//头像',
    private String realName;//真实姓名
    private String gradeName;//年级
    private String answerDuration;//响应时长
    private String satisfiedCount;//满意度
    private String subjectName;//科目名

    public String getAnswerDuration() {
        return answerDuration;
    }

    public void setAnswerDuration(String answerDuration) {
        this.answerDuration = answerDuration;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getSatisfiedCount() {
        return satisfiedCount;
    }

    public void setSatisfiedCount(String satisfiedCount) {
        this.satisfiedCount = satisfiedCount;
    }

    public String getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(String answerCount) {
        this.answerCount = answerCount;
    }

    public String getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(String answerTime) {
        this.answerTime = answerTime;
    }

    /**
     * Declared after its getter and setter; Java field order does not affect access, so the pair
     * above already reads and writes this field.
     */
    private String answerTime;//解答时间'

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getAnswerType() {
        return answerType;
    }

    public void setAnswerType(String answerType) {
        this.answerType = answerType;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getAskTitle() {
        return askTitle;
    }

    public void setAskTitle(String askTitle) {
        this.askTitle = askTitle;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public double getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(double orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
