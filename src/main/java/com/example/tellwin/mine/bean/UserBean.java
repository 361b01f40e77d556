/*
 * Account data for the logged-in user: ids and tokens for two kinds of client, two phone number
 * fields and the identity flags, where only phone, userName and the two identity fields can be
 * changed after loading.
 */
package com.example.tellwin.mine.bean;

public class UserBean {
    /**
     * A boxed Long, so it can be null; unboxing it into a long then throws NullPointerException,
     * and the same holds for mobile.
     */
    private Long phone;//手机号（本地保存）
    private Long mobile;//手机号
    /**
     * userId with token and answerUserId with answerToken form two separate id and token pairs;
     * mixing one pair's id with the other's token gives a mismatched identity.
     */
    private String userId;//用户Id
    private String answerUserId;//答题端用户Id
    private String answerToken;//答题端token
    private String token;//登录token
    private String userName;//用户名
    /**
     * Stays 0 until an identity is picked, and userIdentity is meaningful only once this is
     * non-zero.
     */
    private int isIdentity;//是否已选择身份（0：未选择）
    private int userIdentity;//身份（1：学生 2：老师）

    public Long getPhone() {
        return phone;
    }

    public void setPhone(Long phone) {
        this.phone = phone;
    }

    public Long getMobile() {
        return mobile;
    }

    public String getUserId() {
        return userId;
    }

    public String getAnswerUserId() {
        return answerUserId;
    }

    public String getAnswerToken() {
        return answerToken;
    }

    public String getToken() {
        return token;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getIsIdentity() {
        return isIdentity;
    }

    /**
     * Setting this without setUserIdentity leaves the flag saying an identity was chosen while
     * userIdentity still holds 0.
     */
    public void setIsIdentity(int isIdentity) {
        this.isIdentity = isIdentity;
    }

    public int getUserIdentity() {
        return userIdentity;
    }

    public void setUserIdentity(int userIdentity) {
        this.userIdentity = userIdentity;
    }
}
