/*
 * Status message for CallService whose values are set only by the constructors. The one-argument
 * form leaves userId null.
 */
package com.example.tellwin.event;

/**
 * 通话状态，发给CallService（0：服务已在运行 1：进入后台 2：进入前台 3：保持呼出 4：结束呼出 5：停止来电检测）
 */
public class CallStatusEvent {
    private int type;
    private String userId;//对方用户Id

    public CallStatusEvent(int type) {
        this.type = type;
    }

    public CallStatusEvent(int type, String userId) {
        this.type = type;
        this.userId = userId;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }
}
