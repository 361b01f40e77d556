/*
 * Read-only teacher record with id, picture, name, level, school and subject. It implements
 * Serializable, and every field is a String, so an instance can be written into an Intent extra or
 * a Bundle as a whole.
 */
package com.example.tellwin.home.bean;

import java.io.Serializable;

public class TeactherTeamBean implements Serializable {
    private String userId;//老师Id
    private String headPic;//头像
    private String realName;//真实姓名
    private String levelName;//等级
    private String school;//学校
    private String subjectName;//科目

    public String getUserId() {
        return userId;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getRealName() {
        return realName;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getSchool() {
        return school;
    }

    public String getSubjectName() {
        return subjectName;
    }
}
