/*
 * Holds three date or time values as unparsed strings plus one boolean, with plain getters and
 * setters and no logic.
 */
package com.example.tellwin.home.bean;

public class OrderDataBean {

    private String memberExpireDate;
    private String probationDate;
    private String restOfTheQuestionsTime;
    private boolean isCanAddOrder;

    /**
     * The boolean field isCanAddOrder gets the getter isCanAddOrder() and the setter
     * setCanAddOrder, following the JavaBeans naming for booleans; it defaults to false.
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

    public String getRestOfTheQuestionsTime() {
        return restOfTheQuestionsTime;
    }

    public void setRestOfTheQuestionsTime(String restOfTheQuestionsTime) {
        this.restOfTheQuestionsTime = restOfTheQuestionsTime;
    }
}
