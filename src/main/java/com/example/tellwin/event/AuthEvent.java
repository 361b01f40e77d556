/*
 * Carries the authorization outcome and its code as two public fields.
 */
package com.example.tellwin.event;

/**
 * 微信授权结果
 */
public class AuthEvent {
    public boolean isSuccess;
    public String code;//授权code

    public AuthEvent(boolean isSuccess, String code) {
        this.isSuccess = isSuccess;
        this.code = code;
    }
}
