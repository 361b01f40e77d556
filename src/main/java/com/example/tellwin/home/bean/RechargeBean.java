/*
 * Recharge option built from an enabled flag and a price string; both values are fixed at
 * construction and have no setters.
 */
package com.example.tellwin.home.bean;

public class RechargeBean {
    private boolean enabled;//是否可选
    private String price;//金额

    public RechargeBean(boolean enabled, String price) {
        this.enabled = enabled;
        this.price = price;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getPrice() {
        return price;
    }
}
