/*
 * Holds one flag telling whether the payment went through.
 */
package com.example.tellwin.event;

/**
 * 微信支付结果
 */
public class PayResultEvent {
    public boolean isSuccess;

    public PayResultEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
