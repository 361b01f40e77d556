/*
 * Holds a WeChat payment query result; isSuccess is true only when return_code equals SUCCESS.
 */
package com.example.tellwin.mine.bean;

public class WeChatPayQueryBean {
    String return_code;
    String appid;

    public boolean isSuccess(){
        // Calling equals on the literal makes a null return_code yield false instead of throwing.
        return  "SUCCESS".equals(return_code);
    }
}
