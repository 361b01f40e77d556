/*
 * Serializable profile of a user: personal details, location, teaching details kept as id and name
 * pairs, and account data such as points, balance and payout accounts. The editable profile fields
 * have setters, while identity, invite code, mobile, points, balance and the bank and payout
 * account fields are read-only here.
 */
package com.example.tellwin.mine.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field makes instances serialized before the change fail to deserialize.
 */
public class UserInfo implements Serializable {
    private String nickName;//昵称
    private String realName;//真实姓名
    private String headPic;//头像
    /**
     * An int left at 0 when never set, which is neither of the two documented values, so code must
     * not treat 0 as one of them.
     */
    private int gender;//性别（1：男 2：女）
    /**
     * province, city and area are independent strings; nothing here keeps them consistent, so a
     * location change should set all three.
     */
    private String province;//省
    private String city;//市
    private String area;//区
    private String school;//学校
    /**
     * gradeId and gradeName are set by separate setters, so updating one without the other leaves
     * the id and the shown name disagreeing; the same holds for subject, qualifications and
     * mandarin.
     */
    private String gradeId;//年级Id
    private String gradeName;//年级
    private String subjectId;//科目Id
    private String subjectName;//科目
    /**
     * Years of teaching are kept as text, so they need parsing before any comparison.
     */
    private String years;//教龄
    private String qualificationsId;//资质Id
    private String qualificationsName;//资质
    private String mandarinId;//普通话Id
    private String mandarinName;//普通话
    private String describe;//个人简介
    private String remarks;//备注
    /**
     * No setter, so the identity is fixed to what the loaded data carried.
     */
    private int userIdentity;//身份（1：学生 2：老师）
    private String identityCode;//邀请码
    private String mobile;//手机号
    /**
     * integral and balance have no setters and stay at 0 and 0.0 when absent.
     */
    private int integral;//积分
    private double balance;//余额
    /**
     * The bank and payout account fields are read-only here and null when absent.
     */
    private String bankName;//开户行
    private String bankCard;//银行卡号
    private String zfbName;//支付宝姓名
    private String zfbAccount;//支付宝账号
    /**
     * Unlike the other account fields it has a setter, so it can be filled in after the profile is
     * loaded.
     */
    private String openId;//微信openId

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public int getGender() {
        return gender;
    }

    /**
     * Takes any int; values other than 1 or 2 are not rejected.
     */
    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getGradeId() {
        return gradeId;
    }

    /**
     * Pair with setGradeName in the same update.
     */
    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getSubjectId() {
        return subjectId;
    }

    /**
     * Pair with setSubjectName in the same update.
     */
    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getYears() {
        return years;
    }

    public void setYears(String years) {
        this.years = years;
    }

    public String getQualificationsId() {
        return qualificationsId;
    }

    /**
     * Pair with setQualificationsName in the same update.
     */
    public void setQualificationsId(String qualificationsId) {
        this.qualificationsId = qualificationsId;
    }

    public String getQualificationsName() {
        return qualificationsName;
    }

    public void setQualificationsName(String qualificationsName) {
        this.qualificationsName = qualificationsName;
    }

    public String getMandarinId() {
        return mandarinId;
    }

    /**
     * Pair with setMandarinName in the same update.
     */
    public void setMandarinId(String mandarinId) {
        this.mandarinId = mandarinId;
    }

    public String getMandarinName() {
        return mandarinName;
    }

    public void setMandarinName(String mandarinName) {
        this.mandarinName = mandarinName;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getUserIdentity() {
        return userIdentity;
    }

    public String getIdentityCode() {
        return identityCode;
    }

    public String getMobile() {
        return mobile;
    }

    public int getIntegral() {
        return integral;
    }

    public double getBalance() {
        return balance;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankCard() {
        return bankCard;
    }

    public String getZfbName() {
        return zfbName;
    }

    public String getZfbAccount() {
        return zfbAccount;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
