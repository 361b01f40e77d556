/*
 * Carries a user's membership state: whether they are a member or on probation, whether they may
 * place orders, and the expiry dates and message to show. Every value is a plain field with a
 * getter and setter and no checks, so callers get the flags and strings exactly as they were set.
 */
package com.example.tellwin.mine.bean;

public class MemberBean {

    private boolean isMember;//是否是会员（false：不是 true:是）',
    private boolean isCanAddOrder;//是否能够添加订单 （false：不可以 true:可以）'
    /**
     * Dates are kept as strings and never parsed here, so comparing or formatting them is left to
     * the caller.
     */
    private String memberExpireDate;//会员到期时间',
    private String probationDate;//试用到期时间',
    private String expireDateMsg;//到期时间消息',
    private String restOfTheQuestionsTime;//好豆市场剩余时间',
    private boolean isProbation;// 是否是试用（false：不是 true:是）',


    /**
     * The accessors drop the is prefix of the field, so isCanAddOrder is read and written as
     * canAddOrder; isProbation and isMember follow the same pattern below.
     */
    public boolean isCanAddOrder() {
        return isCanAddOrder;
    }

    public void setCanAddOrder(boolean canAddOrder) {
        isCanAddOrder = canAddOrder;
    }

    public String getMemberExpireDate() {
        return memberExpireDate;
    }

    public void setMemberExpireDate(String memberExpireDate) {
        this.memberExpireDate = memberExpireDate;
    }

    public String getProbationDate() {
        return probationDate;
    }

    public void setProbationDate(String probationDate) {
        this.probationDate = probationDate;
    }

    public String getExpireDateMsg() {
        return expireDateMsg;
    }

    public void setExpireDateMsg(String expireDateMsg) {
        this.expireDateMsg = expireDateMsg;
    }

    public String getRestOfTheQuestionsTime() {
        return restOfTheQuestionsTime;
    }

    public void setRestOfTheQuestionsTime(String restOfTheQuestionsTime) {
        this.restOfTheQuestionsTime = restOfTheQuestionsTime;
    }

    public boolean isProbation() {
        return isProbation;
    }

    public void setProbation(boolean probation) {
        isProbation = probation;
    }

    public boolean isMember() {
        return isMember;
    }

    public void setMember(boolean member) {
        isMember = member;
    }
}
