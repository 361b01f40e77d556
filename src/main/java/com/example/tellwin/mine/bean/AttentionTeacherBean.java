/*
 * Read-only record of one followed teacher: id, picture, name, school, subject and qualification
 * text. Unlike TeactherTeamBean, it is not Serializable and has no level field, but it adds
 * qualificationsName.
 */
package com.example.tellwin.mine.bean;

public class AttentionTeacherBean {
    private String userId;//老师Id
    private String headPic;//头像
    private String realName;//真实姓名
    private String school;//学校
    private String subjectName;//科目
    private String qualificationsName;//资质

    public String getUserId() {
        return userId;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getRealName() {
        return realName;
    }

    public String getSchool() {
        return school;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getQualificationsName() {
        return qualificationsName;
    }
}
