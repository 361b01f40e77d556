// Stand-in for the TRTC SDK's TRTCCloudListener: the events the media engine stand-in
// (TRTCCloud in this folder) reports, on the main thread.
package com.tencent.trtc;

public abstract class TRTCCloudListener {
    /** result > 0: entered (elapsed ms). */
    public void onEnterRoom(long result) {
    }

    public void onExitRoom(int reason) {
    }

    public void onRemoteUserEnterRoom(String userId) {
    }

    public void onRemoteUserLeaveRoom(String userId, int reason) {
    }

    public void onUserVideoAvailable(String userId, boolean available) {
    }

    public void onUserAudioAvailable(String userId, boolean available) {
    }
}
