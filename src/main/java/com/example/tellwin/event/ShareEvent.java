/*
 * Holds one flag telling whether sharing succeeded.
 */
package com.example.tellwin.event;

/**
 * 微信分享结果
 */
public class ShareEvent {
    public boolean isSuccess;

    public ShareEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
