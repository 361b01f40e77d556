/*
 * Runs one call at a time on the process-wide engine: call() picks a fresh call id and room, sends
 * an invite and enters the room, while the callee's listener records the invite and reports
 * onInvited. accept() answers and joins the same room; reject, busy, cancel and timeout signals or
 * the remote user leaving the room end the call through reset(). The current call lives in the
 * mCallId group of fields, which every entry point reads and reset() clears, and one timeout
 * Runnable on the main handler covers ringing on both sides. login() must succeed first, since
 * enterRoom() joins with the credentials it stores.
 */
package com.example.tellwin.model.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.example.tellwin.model.TRTCCalling;
import com.example.tellwin.model.TRTCCallingDelegate;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.function.Consumer;

/**
 * One-to-one calls. The invitation and its answers travel as IM C2C custom messages of JSON
 * {"cmd":"invite|accept|reject|busy|cancel|timeout","callId":..,"roomId":..,"callType":..}
 * (with no "type" field, which CallService would read as an app event); the media runs in a TRTC
 * room whose id the caller picks. A process singleton, so the instance CallService logs in and
 * hears invitations on is the one the call screens use.
 */
public class TRTCCallingImpl implements TRTCCalling {
    /** How long an invitation rings before the caller gets onNoResp and the callee onCallingTimeout. */
    private static final int TIME_OUT_MS = 30 * 1000;
    /**
     * These strings are the wire values both ends compare; changing one breaks calls with installs
     * that still send the old value.
     */
    private static final String CMD_INVITE = "invite";
    private static final String CMD_ACCEPT = "accept";
    private static final String CMD_REJECT = "reject";
    private static final String CMD_BUSY = "busy";
    private static final String CMD_CANCEL = "cancel";
    private static final String CMD_TIMEOUT = "timeout";

    /**
     * Created lazily under the class lock in sharedInstance.
     */
    private static TRTCCallingImpl sInstance;

    /**
     * Gson writes and reads these fields by name, so renaming one changes the JSON key and the
     * other end stops understanding it.
     */
    private static class Signal {
        String cmd;
        String callId;
        int roomId;
        int callType;

        Signal(String cmd, String callId, int roomId, int callType) {
            this.cmd = cmd;
            this.callId = callId;
            this.roomId = roomId;
            this.callType = callType;
        }
    }

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Held without locking; notifyDelegates iterates over a copy, so a delegate may remove itself
     * during a callback.
     */
    private final List<TRTCCallingDelegate> mDelegates = new ArrayList<>();
    private final TRTCCloud mTRTCCloud;
    private final Gson mGson = new Gson();
    /**
     * mSdkAppId, mUserId and mUserSig are written only after IM login succeeds and are reused by
     * every enterRoom.
     */
    private int mSdkAppId;
    private String mUserId;
    private String mUserSig;

    // The current call; mCallId is null when there is none.
    private String mCallId;
    private String mPeerId;
    private int mRoomId;
    private int mCallType;
    /**
     * reset() clears neither mIsCaller nor mCallType; both are rewritten by the next call or
     * invite.
     */
    private boolean mIsCaller;
    private boolean mAccepted;

    /**
     * One shared instance, so removeCallbacks cancels exactly what postDelayed scheduled.
     */
    private final Runnable mTimeoutRunnable = this::onInviteTimeout;

    public static synchronized TRTCCalling sharedInstance(Context context) {
        if (sInstance == null) {
            // The application context keeps the singleton from holding an activity alive.
            sInstance = new TRTCCallingImpl(context.getApplicationContext());
        }
        return sInstance;
    }

    private TRTCCallingImpl(Context context) {
        mTRTCCloud = TRTCCloud.sharedInstance(context);
        // Registered once for the life of the process, so invitations are heard even with no call
        // screen open.
        V2TIMManager.getInstance().addSimpleMsgListener(mSignalListener);
    }

    @Override
    public void addDelegate(TRTCCallingDelegate delegate) {
        if (!mDelegates.contains(delegate)) {
            mDelegates.add(delegate);
        }
    }

    @Override
    public void removeDelegate(TRTCCallingDelegate delegate) {
        mDelegates.remove(delegate);
    }

    /**
     * On the main thread the delegates run before this returns; from other threads they are posted
     * and run later, so state changed just before the call is already visible to them.
     */
    private void notifyDelegates(Consumer<TRTCCallingDelegate> event) {
        Runnable runnable = () -> {
            for (TRTCCallingDelegate delegate : new ArrayList<>(mDelegates)) {
                event.accept(delegate);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mMainHandler.post(runnable);
        }
    }

    @Override
    public void login(int sdkAppId, String userId, String userSig, ActionCallBack callback) {
        // A failed login keeps the earlier credentials, so enterRoom then joins with those.
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                mSdkAppId = sdkAppId;
                mUserId = userId;
                mUserSig = userSig;
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }

    @Override
    public void logout(ActionCallBack callback) {
        // Hangs up first so a cancel or reject still goes out while IM is logged in.
        hangup();
        mUserId = null;
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }

    @Override
    public void call(String userId, int type) {
        // Any current call is ended first, so a new call replaces it instead of mixing state.
        hangup();
        // A fresh id makes late signals of an earlier call fail the callId check in onSignal.
        mCallId = UUID.randomUUID().toString();
        mPeerId = userId;
        mCallType = type;
        mIsCaller = true;
        mAccepted = false;
        // nextInt(MAX_VALUE - 1) gives 0 to MAX_VALUE - 2, plus 1 gives 1 to MAX_VALUE - 1, never
        // 0, which reset() stores for no room.
        mRoomId = 1 + new Random().nextInt(Integer.MAX_VALUE - 1);
        send(CMD_INVITE);
        enterRoom();
        // The caller waits in the room; if neither an accept nor the callee's arrival clears this
        // within 30 s, onInviteTimeout ends the call.
        mMainHandler.postDelayed(mTimeoutRunnable, TIME_OUT_MS);
    }

    @Override
    public void accept() {
        // Ignored without a pending invitation, on the caller side, or when already accepted.
        if (mCallId == null || mIsCaller || mAccepted) {
            return;
        }
        mAccepted = true;
        mMainHandler.removeCallbacks(mTimeoutRunnable);
        send(CMD_ACCEPT);
        enterRoom();
    }

    @Override
    public void reject() {
        if (mCallId == null) {
            return;
        }
        // A caller or an accepted callee cannot refuse, so reject falls back to hangup.
        if (mIsCaller || mAccepted) {
            hangup();
            return;
        }
        send(CMD_REJECT);
        reset();
    }

    @Override
    public void hangup() {
        if (mCallId == null) {
            return;
        }
        // Before acceptance the peer is told by signal: the caller cancels, the callee rejects; no
        // delegate event is raised here.
        if (!mAccepted) {
            send(mIsCaller ? CMD_CANCEL : CMD_REJECT);
            reset();
            return;
        }
        // Leaving the room tells the other party (onUserLeave there).
        reset();
        // Only an accepted call reports onCallEnd locally.
        notifyDelegates(TRTCCallingDelegate::onCallEnd);
    }

    @Override
    public void openCamera(boolean isFrontCamera, TXCloudVideoView txCloudVideoView) {
        mTRTCCloud.startLocalPreview(isFrontCamera, txCloudVideoView);
    }

    @Override
    public void startRemoteView(String userId, TXCloudVideoView txCloudVideoView) {
        mTRTCCloud.startRemoteView(userId, txCloudVideoView);
    }

    @Override
    public void stopRemoteView(String userId) {
        mTRTCCloud.stopRemoteView(userId);
    }

    @Override
    public void setMicMute(boolean isMute) {
        mTRTCCloud.muteLocalAudio(isMute);
    }

    @Override
    public void setHandsFree(boolean isHandsFree) {
        mTRTCCloud.setAudioRoute(isHandsFree ? TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER : TRTCCloudDef.TRTC_AUDIO_ROUTE_EARPIECE);
    }

    /**
     * Audio starts on entry; video starts only when openCamera is called.
     */
    private void enterRoom() {
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.sdkAppId = mSdkAppId;
        params.userId = mUserId;
        params.userSig = mUserSig;
        params.roomId = mRoomId;
        // The listener is set on each entry because the engine is shared and may have been given
        // another listener in between.
        mTRTCCloud.setListener(mTRTCListener);
        mTRTCCloud.enterRoom(params);
        mTRTCCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT);
    }

    /** Ends the current call here; the engine is left alone when a classroom holds it by now. */
    private void reset() {
        // Cancelled first so a pending timeout cannot fire for a call already ended.
        mMainHandler.removeCallbacks(mTimeoutRunnable);
        // Compared with this call's room id, so a room entered since then by other code is not
        // left.
        if (mTRTCCloud.getRoomId() == mRoomId) {
            mTRTCCloud.stopLocalPreview();
            mTRTCCloud.stopLocalAudio();
            mTRTCCloud.exitRoom();
        }
        mCallId = null;
        mPeerId = null;
        mRoomId = 0;
        mAccepted = false;
    }

    /**
     * Filters engine events that belong to some other room.
     */
    private boolean inCallRoom() {
        return mCallId != null && mTRTCCloud.getRoomId() == mRoomId;
    }

    /**
     * Reads the current call fields, so it must run before reset() clears mCallId and mPeerId;
     * every caller here sends first and resets after.
     */
    private void send(String cmd) {
        send(new Signal(cmd, mCallId, mRoomId, mCallType), mPeerId);
    }

    private void send(Signal signal, String userId) {
        byte[] data = mGson.toJson(signal).getBytes(StandardCharsets.UTF_8);
        V2TIMManager.getInstance().sendC2CCustomMessage(data, userId, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
            }

            @Override
            public void onError(int code, String desc) {
                // Acts only if the failed signal's call is still current; a failed busy reply for
                // another call does not end this one.
                if (signal.callId.equals(mCallId)) {
                    reset();
                    notifyDelegates(d -> d.onError(code, desc));
                }
            }
        });
    }

    /**
     * An accepted call or none at all makes a late timeout a no-op.
     */
    private void onInviteTimeout() {
        if (mCallId == null || mAccepted) {
            return;
        }
        // Copied because reset() nulls mPeerId before the posted lambda may run.
        String peerId = mPeerId;
        if (mIsCaller) {
            // The caller tells the callee, whose own timer may not have fired yet.
            send(CMD_TIMEOUT);
            reset();
            notifyDelegates(d -> d.onNoResp(peerId));
        } else {
            reset();
            notifyDelegates(TRTCCallingDelegate::onCallingTimeout);
        }
    }

    private void onSignal(String from, Signal signal) {
        if (CMD_INVITE.equals(signal.cmd)) {
            // Answers busy with the incoming call's own ids, so the sender's callId check matches,
            // and leaves this call untouched.
            if (mCallId != null) {
                send(new Signal(CMD_BUSY, signal.callId, signal.roomId, signal.callType), from);
                return;
            }
            mCallId = signal.callId;
            mPeerId = from;
            mRoomId = signal.roomId;
            mCallType = signal.callType;
            mIsCaller = false;
            mAccepted = false;
            mMainHandler.postDelayed(mTimeoutRunnable, TIME_OUT_MS);
            // The invitee list holds only this user.
            List<String> invitees = Collections.singletonList(mUserId);
            notifyDelegates(d -> d.onInvited(from, invitees, false, signal.callType));
            return;
        }
        // Drops signals for another call id or from anyone but the peer, such as a late cancel of
        // an earlier call.
        if (!signal.callId.equals(mCallId) || !from.equals(mPeerId)) {
            return;
        }
        switch (signal.cmd) {
            case CMD_ACCEPT:
                // The caller is already in the room, so acceptance only stops the ringing timer.
                mAccepted = true;
                mMainHandler.removeCallbacks(mTimeoutRunnable);
                break;
            case CMD_REJECT:
                reset();
                notifyDelegates(d -> d.onReject(from));
                break;
            case CMD_BUSY:
                reset();
                notifyDelegates(d -> d.onLineBusy(from));
                break;
            case CMD_CANCEL:
                reset();
                notifyDelegates(TRTCCallingDelegate::onCallingCancel);
                break;
            case CMD_TIMEOUT:
                reset();
                notifyDelegates(TRTCCallingDelegate::onCallingTimeout);
                break;
        }
    }

    private final V2TIMSimpleMsgListener mSignalListener = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
            Signal signal;
            try {
                // Malformed JSON is dropped; Gson ignores fields Signal lacks, and a message
                // without cmd or callId is skipped.
                signal = mGson.fromJson(new String(customData, StandardCharsets.UTF_8), Signal.class);
            } catch (JsonParseException e) {
                return;
            }
            if (signal != null && signal.cmd != null && signal.callId != null) {
                onSignal(sender.getUserID(), signal);
            }
        }
    };

    private final TRTCCloudListener mTRTCListener = new TRTCCloudListener() {
        @Override
        public void onRemoteUserEnterRoom(String userId) {
            // Arrival of the peer also counts as acceptance, whether or not the accept signal has
            // arrived yet.
            if (inCallRoom()) {
                mAccepted = true;
                mMainHandler.removeCallbacks(mTimeoutRunnable);
                notifyDelegates(d -> d.onUserEnter(userId));
            }
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            if (inCallRoom()) {
                // Delegates learn who left before reset() and onCallEnd.
                notifyDelegates(d -> d.onUserLeave(userId));
                reset();
                notifyDelegates(TRTCCallingDelegate::onCallEnd);
            }
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            if (inCallRoom()) {
                notifyDelegates(d -> d.onUserVideoAvailable(userId, available));
            }
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean available) {
            if (inCallRoom()) {
                notifyDelegates(d -> d.onUserAudioAvailable(userId, available));
            }
        }
    };
}
