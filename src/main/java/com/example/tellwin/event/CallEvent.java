/*
 * Mutable holder filled field by field. Which fields matter depends on type, and unset ones stay
 * zero or null.
 */
package com.example.tellwin.event;

import com.example.tellwin.mine.bean.OrderDetailBean;

/**
 * 通话及IM消息事件，由CallService发出
 */
public class CallEvent {
    public int type;//事件类型
    public int classId;//白板房间号
    public String orderId;//订单Id
    public String userId;//对方用户Id
    public OrderDetailBean orderDetailBean;
    public int callType;//通话类型
    public boolean isVideoAvailable;//对方视频是否可用
}
