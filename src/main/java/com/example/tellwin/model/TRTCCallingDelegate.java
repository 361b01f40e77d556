package com.example.tellwin.model;

import java.util.List;
import java.util.Map;

/**
 * Events of a TRTCCalling, called on the main thread.
 */
public interface TRTCCallingDelegate {
    void onError(int errCode, String errMsg);

    /** An invitation from sponsor reached this user. */
    void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup, int callType);

    void onGroupCallInviteeListUpdate(List<String> userIdList);

    /** The other party is in the call's room. */
    void onUserEnter(String userId);

    /** The other party left the call. */
    void onUserLeave(String userId);

    /** The callee refused (caller side). */
    void onReject(String userId);

    /** The callee did not answer in time (caller side). */
    void onNoResp(String userId);

    /** The callee is in another call (caller side). */
    void onLineBusy(String userId);

    /** The caller gave up before the call was taken (callee side). */
    void onCallingCancel();

    /** The invitation ran out of time (callee side). */
    void onCallingTimeout();

    void onCallEnd();

    void onUserVideoAvailable(String userId, boolean isVideoAvailable);

    void onUserAudioAvailable(String userId, boolean isAudioAvailable);

    void onUserVoiceVolume(Map<String, Integer> volumeMap);
}
