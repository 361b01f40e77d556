package com.example.tellwin.model;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * One-to-one audio/video calls: the invitation is signalled over IM, the media runs in a TRTC
 * room. Delegates hear the call's events on the main thread.
 */
public interface TRTCCalling {
    int TYPE_AUDIO_CALL = 1;
    int TYPE_VIDEO_CALL = 2;

    interface ActionCallBack {
        void onError(int code, String msg);

        void onSuccess();
    }

    /** A delegate added twice is kept once. */
    void addDelegate(TRTCCallingDelegate delegate);

    void removeDelegate(TRTCCallingDelegate delegate);

    void login(int sdkAppId, String userId, String userSig, ActionCallBack callback);

    void logout(ActionCallBack callback);

    /** Invites userId and enters the call's room; type is TYPE_AUDIO_CALL or TYPE_VIDEO_CALL. */
    void call(String userId, int type);

    /** Takes the invitation received last. */
    void accept();

    /** Refuses the invitation received last; after it was taken, hangs up. */
    void reject();

    /** Cancels, refuses or leaves the current call; does nothing without one. */
    void hangup();

    void openCamera(boolean isFrontCamera, TXCloudVideoView txCloudVideoView);

    void startRemoteView(String userId, TXCloudVideoView txCloudVideoView);

    void stopRemoteView(String userId);

    void setMicMute(boolean isMute);

    void setHandsFree(boolean isHandsFree);
}
