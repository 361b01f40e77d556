/*
 * Models one activity detail response as a top-level bean holding counts, an int flag, an
 * ActivityDetailsBean, a UserParticipateBean and a list of WorkBean entries. Both nested types are
 * static, so they can be created without an outer instance. Every type here implements
 * Serializable, so the whole tree can be serialized together. Accessors only store and return
 * references: nothing is copied, checked or computed, and each object or list field stays null
 * until its setter is called.
 */
package com.example.tellwin.home.bean;

import java.io.Serializable;
import java.util.List;

public class ActivityDetailContentBean implements Serializable {
    private int participateCount;

    /**
     * voteCount exists at three levels: as an int here and in ActivityDetailsBean, and as a String
     * in UserParticipateBean. Each is set on its own and none is derived from another.
     */
    private int voteCount;
    /**
     * This is an int rather than a boolean, so it holds whatever number the setter received and
     * defaults to 0.
     */
    private int isparticipate;
    private ActivityDetailsBean activityDetails;
    private UserParticipateBean userParticipate;
    /**
     * Serializing this bean succeeds only if the List instance stored here is itself serializable;
     * its WorkBean elements already are.
     */
    private List<WorkBean> participateList;

    public int getParticipateCount() {
        return participateCount;
    }

    public void setParticipateCount(int participateCount) {
        this.participateCount = participateCount;
    }

    public int getVoteCount() {
        return voteCount;
    }

    public void setVoteCount(int voteCount) {
        this.voteCount = voteCount;
    }

    public int getIsparticipate() {
        return isparticipate;
    }

    public void setIsparticipate(int isparticipate) {
        this.isparticipate = isparticipate;
    }

    public ActivityDetailsBean getActivityDetails() {
        return activityDetails;
    }

    public void setActivityDetails(ActivityDetailsBean activityDetails) {
        this.activityDetails = activityDetails;
    }

    public UserParticipateBean getUserParticipate() {
        return userParticipate;
    }

    public void setUserParticipate(UserParticipateBean userParticipate) {
        this.userParticipate = userParticipate;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this bean; it
     * is null until set.
     */
    public List<WorkBean> getParticipateList() {
        return participateList;
    }

    /**
     * Keeps the reference it is given, so later changes to the caller's list are seen here too.
     */
    public void setParticipateList(List<WorkBean> participateList) {
        this.participateList = participateList;
    }

    /**
     * Nested, static and Serializable, so it can be built and serialized apart from the outer
     * bean.
     */
    public static class UserParticipateBean implements Serializable {
        private String works;
        /**
         * Unlike the int voteCount fields elsewhere in this file, this one is a String, so callers
         * must parse it before doing arithmetic; a non-numeric value makes Integer.parseInt throw.
         */
        private String voteCount;
        private int ranking;

        public String getWorks() {
            return works;
        }

        public void setWorks(String works) {
            this.works = works;
        }

        public String getVoteCount() {
            return voteCount;
        }

        public void setVoteCount(String voteCount) {
            this.voteCount = voteCount;
        }

        public int getRanking() {
            return ranking;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }
    }

    /**
     * Nested, static and Serializable. Its fields mix Strings and ints for similar values, so
     * check each field's type before using it.
     */
    public static class ActivityDetailsBean implements Serializable {
        /**
         * Declared as Object, so any value type is kept and a caller must cast what getSearchName
         * returns; a wrong cast throws ClassCastException.
         */
        private Object searchName;
        /**
         * This is a String, while ActivitiesBean keeps participantsNum as an int, so the value
         * cannot be copied between them without conversion.
         */
        private String participantsNum;
        private String rankingIntegral;

        private String activityId;
        private String activityName;
        private String participateTime;
        private String voteTime;
        /**
         * isStatus and activityStatus are two separate int fields; neither is derived from the
         * other.
         */
        private int isStatus;
        private int participateType;
        private int participateCondition;
        private int awardsCount;
        private String activityPrize;
        private String giveMode;
        private int voteCount;
        private int voteIntegral;
        private String activityIntroduce;
        private String activityPic;
        private String createTime;
        private int activityStatus;

        public String getParticipantsNum() {
            return participantsNum;
        }

        public void setParticipantsNum(String participantsNum) {
            this.participantsNum = participantsNum;
        }

        public String getRankingIntegral() {
            return rankingIntegral;
        }

        public void setRankingIntegral(String rankingIntegral) {
            this.rankingIntegral = rankingIntegral;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public String getParticipateTime() {
            return participateTime;
        }

        public void setParticipateTime(String participateTime) {
            this.participateTime = participateTime;
        }

        public String getVoteTime() {
            return voteTime;
        }

        public void setVoteTime(String voteTime) {
            this.voteTime = voteTime;
        }

        public int getIsStatus() {
            return isStatus;
        }

        public void setIsStatus(int isStatus) {
            this.isStatus = isStatus;
        }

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

        public int getAwardsCount() {
            return awardsCount;
        }

        public void setAwardsCount(int awardsCount) {
            this.awardsCount = awardsCount;
        }

        public String getActivityPrize() {
            return activityPrize;
        }

        public void setActivityPrize(String activityPrize) {
            this.activityPrize = activityPrize;
        }

        public String getGiveMode() {
            return giveMode;
        }

        public void setGiveMode(String giveMode) {
            this.giveMode = giveMode;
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

        public void setVoteIntegral(int voteIntegral) {
            this.voteIntegral = voteIntegral;
        }

        public String getActivityIntroduce() {
            return activityIntroduce;
        }

        public void setActivityIntroduce(String activityIntroduce) {
            this.activityIntroduce = activityIntroduce;
        }

        public String getActivityPic() {
            return activityPic;
        }

        public void setActivityPic(String activityPic) {
            this.activityPic = activityPic;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getActivityStatus() {
            return activityStatus;
        }

        public void setActivityStatus(int activityStatus) {
            this.activityStatus = activityStatus;
        }

        public Object getSearchName() {
            return searchName;
        }

        /**
         * Because the field is typed Object, serializing the outer bean throws
         * NotSerializableException if the object stored here is not serializable.
         */
        public void setSearchName(Object searchName) {
            this.searchName = searchName;
        }
    }
}
