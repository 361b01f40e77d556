/*
 * Carries four answer statistics as plain fields with getters and setters and no logic; counts are
 * ints, duration and income are doubles, and all are 0 until set.
 */
package com.example.tellwin.home.bean;

public class AnswerStatisticsBean {

    private int satisfiedCount;
    private double answerDuration;
    private int orderCount;
    /**
     * Stored as a double, so decimal amounts become binary fractions and may not be exact.
     */
    private double answerIncome;

    public int getSatisfiedCount() {
        return satisfiedCount;
    }

    public void setSatisfiedCount(int satisfiedCount) {
        this.satisfiedCount = satisfiedCount;
    }

    public double getAnswerDuration() {
        return answerDuration;
    }

    public void setAnswerDuration(double answerDuration) {
        this.answerDuration = answerDuration;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public double getAnswerIncome() {
        return answerIncome;
    }

    public void setAnswerIncome(double answerIncome) {
        this.answerIncome = answerIncome;
    }
}
