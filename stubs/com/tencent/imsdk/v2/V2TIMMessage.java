// Stand-in for the Tencent IM SDK's V2TIMMessage: one C2C message of the in-JVM server
// (see V2TIMManager in this folder), text or custom data.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    private final String msgID;
    private final V2TIMUserInfo sender;
    private final String userID;
    private final String text;
    private final byte[] customData;

    V2TIMMessage(String msgID, V2TIMUserInfo sender, String userID, String text, byte[] customData) {
        this.msgID = msgID;
        this.sender = sender;
        this.userID = userID;
        this.text = text;
        this.customData = customData;
    }

    public String getMsgID() {
        return msgID;
    }

    public String getSender() {
        return sender.getUserID();
    }

    /** The receiver. */
    public String getUserID() {
        return userID;
    }

    /** The text of a text message, null for a custom one. */
    public String getText() {
        return text;
    }

    /** The data of a custom message, null for a text one. */
    public byte[] getCustomData() {
        return customData;
    }

    V2TIMUserInfo getSenderInfo() {
        return sender;
    }
}
