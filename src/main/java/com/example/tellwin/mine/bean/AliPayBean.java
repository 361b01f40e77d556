package com.example.tellwin.mine.bean;

public class AliPayBean {
    public String data;//(string): 请求签名信息
}
