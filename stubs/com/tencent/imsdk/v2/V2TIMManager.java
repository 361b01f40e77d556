/*
 * Stand-in for the Tencent IM SDK's V2TIMManager. The served AAR holds only native libraries, so
 * this class is also the message server's small replacement inside this JVM: each V2TIMManager
 * object is one client (one phone) of a server shared by the whole JVM. getInstance() is this
 * phone's client; peer(userId) is another phone's client, logged in as userId, through which a
 * test plays the other side (deliverFromPeer / deliverCustomFromPeer are its short cuts, and a
 * simple-msg listener added to a peer client receives what this phone sends to that user).
 * A C2C message goes to the client logged in as the addressed user and reaches its simple-msg
 * listeners on the main thread; one for a user nobody is logged in as is accepted and dropped.
 * Groups (the classrooms) live on the same server: creator and members.
 */
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    // The server: clients by the user they are logged in as, and groups by id.
    private static final Map<String, V2TIMManager> ONLINE = new HashMap<>();
    private static final Map<String, String> GROUP_OWNERS = new HashMap<>();
    private static final Map<String, Set<String>> GROUP_MEMBERS = new HashMap<>();
    private static final Map<String, V2TIMManager> PEERS = new HashMap<>();
    private static V2TIMManager sInstance;
    private static int sMsgSeq;

    private final List<V2TIMSimpleMsgListener> mListeners = new CopyOnWriteArrayList<>();
    private boolean mInit;
    private String mUserId;
    private String mNickName;
    private String mFaceUrl;

    public static synchronized V2TIMManager getInstance() {
        if (sInstance == null) {
            sInstance = new V2TIMManager();
        }
        return sInstance;
    }

    /** The client of another phone, logged in as userId. */
    public static synchronized V2TIMManager peer(String userId) {
        V2TIMManager peer = PEERS.get(userId);
        if (peer == null) {
            peer = new V2TIMManager();
            peer.mInit = true;
            PEERS.put(userId, peer);
        }
        if (ONLINE.get(userId) != peer) { // logged in again when another client took the user over
            peer.login(userId, "peer", null);
        }
        return peer;
    }

    /**
     * Another phone, logged in as senderId, sends a C2C text message to receiverId. Returns
     * whether receiverId is logged in here to get it.
     */
    public static boolean deliverFromPeer(String senderId, String receiverId, String text) {
        peer(senderId).sendC2CTextMessage(text, receiverId, null);
        return isOnline(receiverId);
    }

    /** As deliverFromPeer, with a custom message. */
    public static boolean deliverCustomFromPeer(String senderId, String receiverId, byte[] customData) {
        peer(senderId).sendC2CCustomMessage(customData, receiverId, null);
        return isOnline(receiverId);
    }

    private static synchronized boolean isOnline(String userId) {
        return ONLINE.containsKey(userId);
    }

    public boolean initSDK(Context context, int sdkAppID) {
        mInit = true;
        return true;
    }

    public void unInitSDK() {
        logout(null);
        mInit = false;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (!mInit) {
            finish(callback, 6013, "sdk not initialized");
            return;
        }
        if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
            finish(callback, 6017, "invalid userID or userSig");
            return;
        }
        synchronized (V2TIMManager.class) {
            if (mUserId != null && ONLINE.get(mUserId) == this) {
                ONLINE.remove(mUserId);
            }
            mUserId = userID;
            ONLINE.put(userID, this);
        }
        finish(callback, 0, null);
    }

    public void logout(V2TIMCallback callback) {
        synchronized (V2TIMManager.class) {
            if (mUserId != null && ONLINE.get(mUserId) == this) {
                ONLINE.remove(mUserId);
            }
            mUserId = null;
        }
        finish(callback, 0, null);
    }

    public String getLoginUser() {
        return mUserId;
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        if (mUserId == null) {
            finish(callback, 6014, "not logged in");
            return;
        }
        mNickName = info.getNickName();
        mFaceUrl = info.getFaceUrl();
        finish(callback, 0, null);
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        mListeners.remove(listener);
    }

    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        return send(text, null, userID, callback);
    }

    public String sendC2CCustomMessage(byte[] customData, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        return send(null, customData, userID, callback);
    }

    private String send(String text, byte[] data, String receiver, V2TIMValueCallback<V2TIMMessage> callback) {
        if (mUserId == null) {
            if (callback != null) {
                MAIN.post(() -> callback.onError(6014, "not logged in"));
            }
            return null;
        }
        V2TIMUserInfo sender = new V2TIMUserInfo();
        sender.userID = mUserId;
        sender.nickName = mNickName;
        sender.faceUrl = mFaceUrl;
        V2TIMMessage message;
        V2TIMManager to;
        synchronized (V2TIMManager.class) {
            message = new V2TIMMessage(String.valueOf(++sMsgSeq), sender, receiver, text, data);
            to = ONLINE.get(receiver);
        }
        if (to != null) {
            MAIN.post(() -> to.receive(message));
        }
        if (callback != null) {
            MAIN.post(() -> callback.onSuccess(message));
        }
        return message.getMsgID();
    }

    private void receive(V2TIMMessage message) {
        if (!message.getUserID().equals(mUserId)) {
            return;
        }
        for (V2TIMSimpleMsgListener listener : mListeners) {
            if (message.getText() != null) {
                listener.onRecvC2CTextMessage(message.getMsgID(), message.getSenderInfo(), message.getText());
            } else {
                listener.onRecvC2CCustomMessage(message.getMsgID(), message.getSenderInfo(), message.getCustomData());
            }
        }
    }

    public void createGroup(String groupID, V2TIMValueCallback<String> callback) {
        int code = 0;
        String desc = null;
        synchronized (V2TIMManager.class) {
            String owner = GROUP_OWNERS.get(groupID);
            if (mUserId == null) {
                code = 6014;
                desc = "not logged in";
            } else if (owner != null && owner.equals(mUserId)) {
                code = 10025;
                desc = "group id has been used by yourself";
            } else if (owner != null) {
                code = 10021;
                desc = "group id has been used by another user";
            } else {
                GROUP_OWNERS.put(groupID, mUserId);
                Set<String> members = new HashSet<>();
                members.add(mUserId);
                GROUP_MEMBERS.put(groupID, members);
            }
        }
        if (callback != null) {
            final int c = code;
            final String d = desc;
            MAIN.post(() -> {
                if (c == 0) {
                    callback.onSuccess(groupID);
                } else {
                    callback.onError(c, d);
                }
            });
        }
    }

    public void joinGroup(String groupID, V2TIMCallback callback) {
        groupChange(groupID, false, false, 10015, callback);
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        groupChange(groupID, true, false, 10010, callback);
    }

    public void dismissGroup(String groupID, V2TIMCallback callback) {
        groupChange(groupID, true, true, 10010, callback);
    }

    private void groupChange(String groupID, boolean leave, boolean dismiss, int missingCode, V2TIMCallback callback) {
        int code = 0;
        String desc = null;
        synchronized (V2TIMManager.class) {
            Set<String> members = GROUP_MEMBERS.get(groupID);
            if (mUserId == null) {
                code = 6014;
                desc = "not logged in";
            } else if (members == null) {
                code = missingCode;
                desc = "group not found";
            } else if (dismiss && !mUserId.equals(GROUP_OWNERS.get(groupID))) {
                code = 10007;
                desc = "only the owner can dismiss the group";
            } else if (dismiss) {
                GROUP_MEMBERS.remove(groupID);
                GROUP_OWNERS.remove(groupID);
            } else if (leave) {
                members.remove(mUserId);
            } else {
                members.add(mUserId);
            }
        }
        finish(callback, code, desc);
    }

    private static void finish(V2TIMCallback callback, int code, String desc) {
        if (callback != null) {
            MAIN.post(() -> {
                if (code == 0) {
                    callback.onSuccess();
                } else {
                    callback.onError(code, desc);
                }
            });
        }
    }
}
