/*
 * Stand-in for the TRTC media engine (com.tencent.trtc.TRTCCloud), a native library that cannot
 * load here. It moves no audio or video: it keeps the state the app sets (room, local audio on
 * and muted, remote audio muted, audio route, camera preview and remote views) so that it can be
 * read back, and its rooms are shared by every TRTCCloud in this JVM, so entering or leaving a
 * room id tells the listeners of the others in it (remote user enter/leave, audio and video
 * available). sharedInstance is this phone's engine; new TRTCCloud() is another phone's, for a
 * test that plays the other side. Listener calls arrive on the main thread.
 */
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class TRTCCloud {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<Integer, List<TRTCCloud>> ROOMS = new HashMap<>();
    private static TRTCCloud sInstance;

    private TRTCCloudListener mListener;
    private String mUserId;
    private int mRoomId;
    private boolean mLocalAudio;
    private boolean mLocalAudioMuted;
    private boolean mRemoteAudioMuted;
    private int mAudioRoute = TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER;
    private boolean mFrontCamera;
    private TXCloudVideoView mLocalView;
    private final Map<String, TXCloudVideoView> mRemoteViews = new HashMap<>();

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCCloud();
        }
        return sInstance;
    }

    /** The user ids in a room, in order of entry. */
    public static List<String> getRoomUsers(int roomId) {
        List<String> users = new ArrayList<>();
        for (TRTCCloud cloud : others(roomId, null)) {
            users.add(cloud.mUserId);
        }
        return users;
    }

    private static List<TRTCCloud> others(int roomId, TRTCCloud self) {
        synchronized (ROOMS) {
            List<TRTCCloud> list = new ArrayList<>();
            List<TRTCCloud> members = ROOMS.get(roomId);
            if (members != null) {
                list.addAll(members);
            }
            list.remove(self);
            return list;
        }
    }

    private static void post(TRTCCloud target, Consumer<TRTCCloudListener> event) {
        TRTCCloudListener listener = target.mListener;
        if (listener != null) {
            MAIN.post(() -> event.accept(listener));
        }
    }

    public void setListener(TRTCCloudListener listener) {
        mListener = listener;
    }

    /** Leaves the current room first, as switching rooms does. */
    public void enterRoom(TRTCCloudDef.TRTCParams params) {
        if (mRoomId != 0) {
            exitRoom();
        }
        String me = params.userId;
        mUserId = me;
        mRoomId = params.roomId;
        List<TRTCCloud> others = others(mRoomId, this);
        synchronized (ROOMS) {
            List<TRTCCloud> members = ROOMS.get(mRoomId);
            if (members == null) {
                members = new ArrayList<>();
                ROOMS.put(mRoomId, members);
            }
            members.add(this);
        }
        post(this, l -> l.onEnterRoom(1));
        boolean audio = hasAudio();
        boolean video = mLocalView != null;
        for (TRTCCloud other : others) {
            String him = other.mUserId;
            boolean hisAudio = other.hasAudio();
            boolean hisVideo = other.mLocalView != null;
            post(other, l -> l.onRemoteUserEnterRoom(me));
            post(this, l -> l.onRemoteUserEnterRoom(him));
            if (audio) {
                post(other, l -> l.onUserAudioAvailable(me, true));
            }
            if (video) {
                post(other, l -> l.onUserVideoAvailable(me, true));
            }
            if (hisAudio) {
                post(this, l -> l.onUserAudioAvailable(him, true));
            }
            if (hisVideo) {
                post(this, l -> l.onUserVideoAvailable(him, true));
            }
        }
    }

    public void exitRoom() {
        if (mRoomId == 0) {
            return;
        }
        String me = mUserId;
        synchronized (ROOMS) {
            List<TRTCCloud> members = ROOMS.get(mRoomId);
            members.remove(this);
            if (members.isEmpty()) {
                ROOMS.remove(mRoomId);
            }
        }
        for (TRTCCloud other : others(mRoomId, this)) {
            post(other, l -> l.onRemoteUserLeaveRoom(me, 0));
        }
        mRoomId = 0;
        mRemoteViews.clear();
        post(this, l -> l.onExitRoom(0));
    }

    private boolean hasAudio() {
        return mLocalAudio && !mLocalAudioMuted;
    }

    private void audioChanged(boolean before) {
        boolean now = hasAudio();
        String me = mUserId;
        if (now != before && mRoomId != 0) {
            for (TRTCCloud other : others(mRoomId, this)) {
                post(other, l -> l.onUserAudioAvailable(me, now));
            }
        }
    }

    private void videoChanged(boolean now) {
        String me = mUserId;
        if (mRoomId != 0) {
            for (TRTCCloud other : others(mRoomId, this)) {
                post(other, l -> l.onUserVideoAvailable(me, now));
            }
        }
    }

    public void startLocalAudio(int quality) {
        boolean before = hasAudio();
        mLocalAudio = true;
        audioChanged(before);
    }

    public void stopLocalAudio() {
        boolean before = hasAudio();
        mLocalAudio = false;
        audioChanged(before);
    }

    public void muteLocalAudio(boolean mute) {
        boolean before = hasAudio();
        mLocalAudioMuted = mute;
        audioChanged(before);
    }

    public void muteAllRemoteAudio(boolean mute) {
        mRemoteAudioMuted = mute;
    }

    /** 0 speaker, 1 earpiece. */
    public void setAudioRoute(int route) {
        mAudioRoute = route;
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        boolean before = mLocalView != null;
        mFrontCamera = frontCamera;
        mLocalView = view;
        if (!before) {
            videoChanged(true);
        }
    }

    public void stopLocalPreview() {
        if (mLocalView != null) {
            mLocalView = null;
            videoChanged(false);
        }
    }

    public void startRemoteView(String userId, TXCloudVideoView view) {
        mRemoteViews.put(userId, view);
    }

    public void stopRemoteView(String userId) {
        mRemoteViews.remove(userId);
    }

    /** 0 when in no room. */
    public int getRoomId() {
        return mRoomId;
    }

    public String getUserId() {
        return mUserId;
    }

    public boolean isLocalAudioStarted() {
        return mLocalAudio;
    }

    public boolean isLocalAudioMuted() {
        return mLocalAudioMuted;
    }

    public boolean isAllRemoteAudioMuted() {
        return mRemoteAudioMuted;
    }

    public int getAudioRoute() {
        return mAudioRoute;
    }

    public boolean isFrontCamera() {
        return mFrontCamera;
    }

    /** The view of the camera preview, null when it is off. */
    public TXCloudVideoView getLocalPreviewView() {
        return mLocalView;
    }

    public TXCloudVideoView getRemoteView(String userId) {
        return mRemoteViews.get(userId);
    }
}
