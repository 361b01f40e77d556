package com.example.tellwin.tic;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.teduboard.TEduBoardController;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The whiteboard classroom: an IM group named by the class id (create, join, quit, destroy), the
 * whiteboard opened for it and a TRTC room of the same id for the voice. Errors come with the IM
 * codes, e.g. 10015 class not found, 10021 id used by someone else, 10025 already created by you.
 */
public class TICManager {
    private static final String MODULE_IMSDK = "IMSDK";
    private static final String MODULE_TIC = "TIC";

    public interface TICCallback {
        void onSuccess(Object data);

        void onError(String module, int errCode, String errMsg);
    }

    public interface TICIMStatusListener {
        void onTICForceOffline();

        void onTICUserSigExpired();
    }

    public interface TICEventListener {
        void onTICMemberJoin(List<String> userList);

        void onTICMemberQuit(List<String> userList);

        void onTICUserVideoAvailable(String userId, boolean available);

        void onTICUserSubStreamAvailable(String userId, boolean available);

        void onTICUserAudioAvailable(String userId, boolean available);

        void onTICSendOfflineRecordInfo(int code, String desc);

        void onTICClassroomDestroy();

        void onTICVideoDisconnect(int errCode, String errMsg);
    }

    private static TICManager sInstance;

    private int mSdkAppId;
    private String mUserId;
    private String mUserSig;
    private TRTCCloud mTrtcCloud;
    private TEduBoardController mBoard;
    /** The classroom joined, null outside one. */
    private TICClassroomOption mClassOption;
    private TICCallback mJoinCallback;
    private final List<TICEventListener> mEventListeners = new CopyOnWriteArrayList<>();
    private final List<TICIMStatusListener> mStatusListeners = new CopyOnWriteArrayList<>();

    public static synchronized TICManager getInstance() {
        if (sInstance == null) {
            sInstance = new TICManager();
        }
        return sInstance;
    }

    public void init(Context context, int sdkAppId) {
        Context appContext = context.getApplicationContext();
        mSdkAppId = sdkAppId;
        V2TIMManager.getInstance().initSDK(appContext, sdkAppId);
        mTrtcCloud = TRTCCloud.sharedInstance(appContext);
        mBoard = new TEduBoardController(appContext);
    }

    public void login(String userId, String userSig, TICCallback callback) {
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                mUserId = userId;
                mUserSig = userSig;
                callback.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE_IMSDK, code, desc);
            }
        });
    }

    public void createClassroom(int classId, int scene, TICCallback callback) {
        V2TIMManager.getInstance().createGroup(String.valueOf(classId), new V2TIMValueCallback<String>() {
            @Override
            public void onSuccess(String groupId) {
                callback.onSuccess(classId);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE_IMSDK, code, desc);
            }
        });
    }

    /** Only the creator can destroy a classroom. The callback may be null. */
    public void destroyClassroom(int classId, TICCallback callback) {
        V2TIMManager.getInstance().dismissGroup(String.valueOf(classId), imCallback(callback));
    }

    /**
     * Joins the classroom, opens its whiteboard (its callback then gets onTEBInit) and enters its
     * voice room; the callback hears once the voice room is entered.
     */
    public void joinClassroom(TICClassroomOption option, TICCallback callback) {
        V2TIMManager.getInstance().joinGroup(String.valueOf(option.classId), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                mClassOption = option;
                mJoinCallback = callback;
                mBoard.addCallback(option.boardCallback);
                mBoard.init(option.classId, option.boardInitPara);
                TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
                params.sdkAppId = mSdkAppId;
                params.userId = mUserId;
                params.userSig = mUserSig;
                params.roomId = option.classId;
                mTrtcCloud.setListener(mTrtcListener);
                mTrtcCloud.enterRoom(params);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE_IMSDK, code, desc);
            }
        });
    }

    /** Leaves the voice room and the classroom; clearBoard also empties the whiteboard. */
    public void quitClassroom(boolean clearBoard, TICCallback callback) {
        TICClassroomOption option = mClassOption;
        if (option == null) {
            callback.onError(MODULE_TIC, -1, "not in a classroom");
            return;
        }
        mClassOption = null;
        mJoinCallback = null;
        mBoard.removeCallback(option.boardCallback);
        if (clearBoard) {
            mBoard.reset();
        }
        if (mTrtcCloud.getRoomId() == option.classId) {
            mTrtcCloud.exitRoom();
        }
        V2TIMManager.getInstance().quitGroup(String.valueOf(option.classId), imCallback(callback));
    }

    private V2TIMCallback imCallback(TICCallback callback) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(MODULE_IMSDK, code, desc);
                }
            }
        };
    }

    public TEduBoardController getBoardController() {
        return mBoard;
    }

    public TRTCCloud getTRTCClound() {
        return mTrtcCloud;
    }

    public void addIMStatusListener(TICIMStatusListener listener) {
        mStatusListeners.add(listener);
    }

    public void removeIMStatusListener(TICIMStatusListener listener) {
        mStatusListeners.remove(listener);
    }

    public void addEventListener(TICEventListener listener) {
        mEventListeners.add(listener);
    }

    public void removeEventListener(TICEventListener listener) {
        mEventListeners.remove(listener);
    }

    private boolean inClassRoom() {
        return mClassOption != null && mTrtcCloud.getRoomId() == mClassOption.classId;
    }

    private final TRTCCloudListener mTrtcListener = new TRTCCloudListener() {
        @Override
        public void onEnterRoom(long result) {
            if (inClassRoom() && mJoinCallback != null) {
                TICCallback callback = mJoinCallback;
                mJoinCallback = null;
                callback.onSuccess(null);
            }
        }

        @Override
        public void onRemoteUserEnterRoom(String userId) {
            if (inClassRoom()) {
                for (TICEventListener listener : mEventListeners) {
                    listener.onTICMemberJoin(Collections.singletonList(userId));
                }
            }
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            if (inClassRoom()) {
                for (TICEventListener listener : mEventListeners) {
                    listener.onTICMemberQuit(Collections.singletonList(userId));
                }
            }
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            if (inClassRoom()) {
                for (TICEventListener listener : mEventListeners) {
                    listener.onTICUserVideoAvailable(userId, available);
                }
            }
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean available) {
            if (inClassRoom()) {
                for (TICEventListener listener : mEventListeners) {
                    listener.onTICUserAudioAvailable(userId, available);
                }
            }
        }
    };
}
