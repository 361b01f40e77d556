/*
 * Checks an order status code; a null status gives false because equals is called on the literals.
 */
package com.example.tellwin.utils;

/**
 * 订单状态工具
 */
public class OrderUtils {

    /**
     * 是否为预约讲解的订单：7 已预约讲解时间，8 讲解中
     */
    public static boolean isOrderAnalyze(String orderStatus) {
        return "7".equals(orderStatus) || "8".equals(orderStatus);
    }
}
