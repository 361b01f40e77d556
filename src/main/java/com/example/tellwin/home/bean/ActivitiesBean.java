/*
 * Holds one activity's data as plain fields, each with a getter and setter and no other logic.
 * Every setter stores its argument as given and every getter returns it unchanged, so nothing is
 * checked, parsed or derived here. It implements Serializable, so an instance can be written and
 * read whole with Java serialization. Times are kept as strings, and counts, statuses and modes as
 * ints. An int that was never set reads as 0 and a String reads as null.
 */
package com.example.tellwin.home.bean;

import java.io.Serializable;

/**
 * 活动
 */
public class ActivitiesBean implements Serializable {

   // 活动ID
    private String activityId;

    // 活动名称
    private String activityName;

    // 活动封面图
    private String activityPic;

    // 列表缩略图
    private String listPic;

   // 奖项数量
    private int awardsCount;

   // 奖品
    private String activityPrize;

   // 赠送方式
    private String giveMode;

 //	投票时间
    private String voteTime;

 //	创建时间
    private String createTime;

 //	参与方式
    private int participateType;

   //参与条件
    private int participateCondition;

 //	 活动状态
    private int activityStatus;

 //	投票人数
    private int voteCount;

  //	投票积分
    private int voteIntegral;
  //	活动介绍
    private String activityIntroduce;
    //报名参与人数
    private int participantsNum;
// 报名时间
    private String participateTime;
   // 参与数量
    private int participateCount;

    public String getGiveMode() {
        return giveMode;
    }

    /**
     * giveMode is free text, unlike participateType, which is an int code; any value, null
     * included, is stored as given.
     */
    public void setGiveMode(String giveMode) {
        this.giveMode = giveMode;
    }

    /**
     * The time comes back exactly as stored, so its format is whatever the setter received; no
     * date parsing happens in this class.
     */
    public String getParticipateTime() {
        return participateTime;
    }

    public void setParticipateTime(String participateTime) {
        this.participateTime = participateTime;
    }

    /**
     * participateCount, participantsNum and voteCount are separate fields with separate setters;
     * this class never keeps them in step, so each must be set on its own.
     */
    public int getParticipateCount() {
        return participateCount;
    }

    public void setParticipateCount(int participateCount) {
        this.participateCount = participateCount;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityPic() {
        return activityPic;
    }

    public void setActivityPic(String activityPic) {
        this.activityPic = activityPic;
    }

    public String getListPic() {
        return listPic;
    }

    public void setListPic(String listPic) {
        this.listPic = listPic;
    }

    public int getAwardsCount() {
        return awardsCount;
    }

    /**
     * There is no range check, so a zero or negative award count is kept as given.
     */
    public void setAwardsCount(int awardsCount) {
        this.awardsCount = awardsCount;
    }

    public String getActivityPrize() {
        return activityPrize;
    }

    public void setActivityPrize(String activityPrize) {
        this.activityPrize = activityPrize;
    }

    public String getVoteTime() {
        return voteTime;
    }

    public void setVoteTime(String voteTime) {
        this.voteTime = voteTime;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * participateType, participateCondition and activityStatus are bare int codes with no named
     * constants here, so their meaning lies with the code that sets and reads them.
     */
    public int getParticipateType() {
        return participateType;
    }

    public void setParticipateType(int participateType) {
        this.participateType = participateType;
    }

    public int getParticipateCondition() {
        return participateCondition;
    }

    public void setParticipateCondition(int participateCondition) {
        this.participateCondition = participateCondition;
    }

    public int getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(int activityStatus) {
        this.activityStatus = activityStatus;
    }

    public int getVoteCount() {
        return voteCount;
    }

    public void setVoteCount(int voteCount) {
        this.voteCount = voteCount;
    }

    public int getVoteIntegral() {
        return voteIntegral;
    }

    /**
     * An unset voteIntegral reads as 0, which cannot be told apart from an explicit 0.
     */
    public void setVoteIntegral(int voteIntegral) {
        this.voteIntegral = voteIntegral;
    }

    public String getActivityIntroduce() {
        return activityIntroduce;
    }

    public void setActivityIntroduce(String activityIntroduce) {
        this.activityIntroduce = activityIntroduce;
    }

    public int getParticipantsNum() {
        return participantsNum;
    }

    public void setParticipantsNum(int participantsNum) {
        this.participantsNum = participantsNum;
    }
}
