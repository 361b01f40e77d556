/*
 * Carries the registration id, which is set once through the constructor.
 */
package com.example.tellwin.event;

/**
 * 推送注册成功（registrationId）
 */
public class RegisterEvent {
    private String regId;

    public RegisterEvent(String regId) {
        this.regId = regId;
    }

    public String getRegId() {
        return regId;
    }
}
