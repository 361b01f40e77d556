/*
 * Plain public fields, so Gson can write and read the message body directly.
 */
package com.example.tellwin.event;

import com.example.tellwin.mine.bean.OrderDetailBean;

/**
 * IM文本消息内容（Gson序列化后收发）
 */
public class IMEventBean {
    public int type;//消息类型
    public int classId;//白板房间号
    public String orderId;//订单Id
    public OrderDetailBean orderDetailBean;
}
