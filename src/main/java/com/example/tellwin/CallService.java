/*
 * Runs a foreground service that logs the current user into the TRTC calling SDK and the TIC
 * manager, listens for one-to-one IM text and custom messages, and turns SDK callbacks and IM
 * messages into CallEvent posts on EventBus for the activities. All timed work runs through
 * uiHandler: a five-second IM login retry loop, a peer heartbeat driven by message types 2001 to
 * 2004, a loop that saves outgoing-call status, and a poll that checks incoming-call status.
 * Activities drive it by posting CallStatusEvent, and the injected CallPresenter reports back
 * through the CallContract.View callbacks, which reschedule two of the loops. onCreate must run
 * first, since it injects the presenter, registers on EventBus and adds the IM listener; onDestroy
 * removes these registrations again.
 */
package com.example.tellwin;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.apkfuns.logutils.LogUtils;
import com.example.tellwin.base.BaseService;
import com.example.tellwin.base.DaggerRxComponent;
import com.example.tellwin.call.im.IMManager;
import com.example.tellwin.event.CallEvent;
import com.example.tellwin.event.CallStatusEvent;
import com.example.tellwin.event.IMEventBean;
import com.example.tellwin.mine.contract.CallContract;
import com.example.tellwin.mine.presenter.CallPresenter;
import com.example.tellwin.model.TRTCCalling;
import com.example.tellwin.model.TRTCCallingDelegate;
import com.example.tellwin.model.impl.TRTCCallingImpl;
import com.example.tellwin.question.act.AnswerActivity;
import com.example.tellwin.question.act.WriteBroadActivity;
import com.example.tellwin.test.GenerateTestUserSig;
import com.example.tellwin.tic.TICManager;
import com.example.tellwin.utils.LogUtil;
import com.example.tellwin.utils.ServiceUtils;
import com.example.tellwin.utils.ToastUtil;
import com.google.gson.Gson;
import com.pgyer.pgyersdk.PgyerSDKManager;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CallService extends BaseService implements CallContract.View {

    private static final int NOTIFICATION_ID = 1001;
    private static final int SDK_APP_ID = 0; //腾讯云 SDKAppID
    /**
     * Set only in the login success callbacks and cleared in onDestroy; the CHECK_IM_LOGIN tick
     * reads them to decide which login to start again.
     */
    private boolean isTRTCLogin, isTicLogin;
    /**
     * Gates the outgoing-call status loop: set by CallStatusEvent type 3, cleared by type 4, and
     * checked in onIMSaveSuccess before it reschedules.
     */
    private boolean isCallOutCheck = false;
    /**
     * True between the peer's 2001 and 2002 messages; the heartbeat reschedules itself only while
     * this holds.
     */
    private boolean isCheckCalling = false;
    /**
     * True from onIMCall until onUserEnter or CallStatusEvent type 5, and gates the rescheduling
     * in onIMCalling.
     */
    private boolean isCalling = false;
    private static final int CHECK_TIME_FREQ = 5 * 1000; //心跳检测频率
    /**
     * 5000 ms delay shared by the login retry, the heartbeat and the incoming-status poll.
     */
    private static final int CHECK_IM_FREQ = 5 * 1000; //IM登录状态轮询频率
    private static final int SAVE_IM_TIME_FREQ = 5 * 1000; //保存IM状态轮询频率
    /**
     * The four what-codes are distinct so removeMessages can cancel one loop without touching the
     * others.
     */
    private static final int CHECK_CALL_ON_LINE = 0x2711; //检测对方后台在线
    private static final int KEEP_CALL_OUT_STATUS = 0x2712; //保持语音呼出状态
    private static final int CHECK_CALL_IN_STATUS = 0x2713; //IN状态轮询
    private static final int CHECK_IM_LOGIN = 0x2714; //IM登录

    @Inject
    CallPresenter mPresenter;

    /**
     * If an instance is already running, no second start is issued; a CallStatusEvent(0) is posted
     * instead, which reaches the running service's onEvent, where isOnLine is set before the
     * switch.
     */
    public static void start(Context context) {
        if (ServiceUtils.isServiceRunning(CallService.class)) {
            EventBus.getDefault().post(new CallStatusEvent(0));
            return;
        }
        Intent starter = new Intent(context, CallService.class);
        // From Android O a background start must go through startForegroundService, and the
        // service then has to call startForeground promptly, which onCreate does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(starter);
        } else {
            context.startService(starter);
        }
    }

    /**
     * 停止前台保活
     */
    public static void stop(Context context) {
        Intent starter = new Intent(context, CallService.class);
        context.stopService(starter);
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection has to come first: mPresenter is null until this returns, and attachView and
        // every loop use it.
        DaggerRxComponent.builder()
                .baseAppComponent(MainApplication.getAppComponent())
                .build()
                .inject(this);
        mPresenter.attachView(this);
        // Makes onEvent(CallStatusEvent) receive posts from start() and from the activities;
        // undone in onDestroy.
        EventBus.getDefault().register(this);

        // Called from onCreate so it falls within the window Android allows after
        // startForegroundService.
        startForeground(NOTIFICATION_ID, createForegroundNotification());
        // Assumes AppHelper already holds a user; userId is only logged here, as initTxy and
        // initTic read the user again themselves.
        String userId = AppHelper.getInstance().getUser().getUserId();
        Log.d("Login", "login: " + userId);
        initTxy();
        initTic();
        V2TIMManager.getInstance().addSimpleMsgListener(v2TIMSimpleMsgListener);
        // Starts the login retry loop; the first check runs 5 s after creation, giving the two
        // logins above time to report back.
        uiHandler.sendMessageDelayed(uiHandler.obtainMessage(CHECK_IM_LOGIN), CHECK_IM_FREQ);
    }

    protected TICManager mTicManager;
    private TRTCCalling mTRTCCalling;

    /**
     * Logs into the calling SDK with a signature generated for the current user id; on success it
     * sets isTRTCLogin and pushes the user's name and head picture to IMManager. On failure the
     * flag stays false, so the next CHECK_IM_LOGIN tick calls this again.
     */
    private void initTxy() {
        mTRTCCalling = TRTCCallingImpl.sharedInstance(this);
        mTRTCCalling.addDelegate(trtcCallingDelegate);
        String userId = AppHelper.getInstance().getUser().getUserId();
        String userSig = GenerateTestUserSig.genTestUserSig(userId);
        mTRTCCalling.login(SDK_APP_ID, userId, userSig, new TRTCCalling.ActionCallBack() {
            @Override
            public void onError(int code, String msg) {
                LogUtils.e("腾讯云登录失败：" + code + "-" + msg);
                ToastUtil.show(CallService.this, "腾讯云登录失败：" + code + "-" + msg);
                PgyerSDKManager.reportException(new Exception("TRTC登录失败：" + code + "-" + msg));
            }

            @Override
            public void onSuccess() {
                LogUtils.e("腾讯云登录成功");
                isTRTCLogin = true;
                IMManager.sharedInstance().setAvatar(AppHelper.getInstance().getUserName(), AppHelper.getInstance().getUserInfo().getHeadPic(), new IMManager.Callback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        if (code == 0) {
                            LogUtil.e("setAvatar -> ", msg);
                        }
                    }
                });
            }
        });
    }

    /**
     * Same pattern as initTxy for the TIC manager held by MainApplication: only onSuccess sets
     * isTicLogin, and a failure is logged and reported through PgyerSDKManager, leaving the retry
     * to CHECK_IM_LOGIN.
     */
    private void initTic() {
        mTicManager = MainApplication.getTICManager();
        String userId = AppHelper.getInstance().getUser().getUserId();
        String userSig = GenerateTestUserSig.genTestUserSig(userId);
        mTicManager.login(userId, userSig, new TICManager.TICCallback() {
            @Override
            public void onSuccess(Object o) {
                LogUtils.e("Tic登录成功");
                isTicLogin = true;
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                LogUtils.e(":登录失败, err:"
                        + errCode
                        + "  msg: "
                        + errMsg);
                PgyerSDKManager.reportException(new Exception("TIC登录失败, err:"
                        + errCode
                        + "  msg: "
                        + errMsg));
            }
        });
    }

    /**
     * Builds the minimum-importance, silent notification that startForeground needs; on O and
     * later the channel must exist before the notification is posted.
     */
    private Notification createForegroundNotification() {
        String channelId = "tell_win_id_01";
        String channelName = "TRTC Foreground Service Notification";
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel =
                    new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_MIN);
            channel.setDescription("Channel description");
            channel.setSound(null, null);
            channel.enableVibration(false);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
        builder.setDefaults(NotificationCompat.DEFAULT_LIGHTS);
        // A single zero-length vibrate step plus setSound(null) keeps devices below O, which
        // ignore channels, silent as well.
        builder.setVibrate(new long[]{0});
        builder.setSound(null);
        builder.setSmallIcon(R.mipmap.app_icon);
        builder.setContentTitle(getString(R.string.main_app_name));
        builder.setContentText("");
        builder.setContentIntent(getMainPendingIntent());
        builder.setWhen(System.currentTimeMillis());
        return builder.build();
    }

    /**
     * Tapping the notification opens SplashActivity the way the launcher would, bringing an
     * existing task forward instead of stacking a new one.
     */
    private PendingIntent getMainPendingIntent() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        ComponentName name =
                new ComponentName(getPackageName(), SplashActivity.class.getName());
        intent.setComponent(name);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        return PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Handles CallStatusEvent types from the activities: 3 starts and 4 stops the outgoing status
     * loop, 1 and 2 send heartbeat start 2001 and stop 2002 to the peer, and 5 ends the incoming
     * status poll. With no thread mode given, it runs on the posting thread.
     */
    @Subscribe
    public void onEvent(CallStatusEvent callStatusEvent) {
        // Set for every event, so any CallStatusEvent also counts as a heartbeat reply.
        isOnLine = true;
        switch (callStatusEvent.getType()) {
            case 3:
                LogUtil.e("语音呼出 --> 保持呼出状态");
                isCallOutCheck = true;
                // The first save runs at once; later saves are queued by onIMSaveSuccess every 5
                // s.
                uiHandler.sendMessage(uiHandler.obtainMessage(KEEP_CALL_OUT_STATUS, callStatusEvent.getUserId()));
                break;
            case 4:
                LogUtil.e("语音呼出 --> 结束语音呼出状态");
                isCallOutCheck = false;
                // Clearing the flag and removing the message are both needed: a save already in
                // flight still calls onIMSaveSuccess, which then sees isCallOutCheck false and
                // stops.
                uiHandler.removeMessages(KEEP_CALL_OUT_STATUS);
                mPresenter.delIMStatus(callStatusEvent.getUserId());
                break;
            case 1:
                LogUtil.e("心跳检测 --> 进入后台，通知对方心跳检测");
                // The peer's service receives 2001 and starts probing this side with 2003, which
                // this service answers with 2004.
                sendTextMessage(2001, callStatusEvent.getUserId(), null);
                break;
            case 2:
                LogUtil.e("心跳检测 --> 进入前台，通知对方停止心跳检测");
                sendTextMessage(2002, callStatusEvent.getUserId(), null);
                break;
            case 5:
                isCalling = false;
                uiHandler.removeMessages(CHECK_CALL_IN_STATUS);
                break;
        }
    }

    /**
     * Sends an IMEventBean with only type set, as JSON text, to userId. callBack runs only on a
     * successful send; errors are dropped, so a heartbeat waiting on callBack stops rescheduling
     * when a send fails.
     */
    private void sendTextMessage(int type, String userId, IMSendResult callBack) {
        IMEventBean imEvent = new IMEventBean();
        imEvent.type = type;
        String json = new Gson().toJson(imEvent);
        V2TIMManager.getInstance().sendC2CTextMessage(json, userId, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                if (null != callBack) {
                    callBack.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    /**
     * Success-only callback for sendTextMessage.
     */
    public interface IMSendResult {
        void onSuccess();
    }

    @Override
    public void onDestroy() {
        LogUtils.e("销毁数据~~~~~~~~~~~~~~~~~~~");
        isTRTCLogin = false;
        isTicLogin = false;
        // Removing every queued message first stops all four loops, so no tick calls the presenter
        // after detachView below.
        uiHandler.removeCallbacksAndMessages(null);
        V2TIMManager.getInstance().removeSimpleMsgListener(v2TIMSimpleMsgListener);
        mPresenter.detachView();
        // The IM logout sits inside this check, so it runs only when initTxy has set mTRTCCalling.
        if (null != mTRTCCalling){
            mTRTCCalling.removeDelegate(trtcCallingDelegate);
            mTRTCCalling.logout(null);
            V2TIMManager.getInstance().logout(null);
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Heartbeat reply flag: cleared after each 2003 probe is sent, set again by the peer's 2004
     * reply or any CallStatusEvent; if still false at the next tick the peer is treated as gone.
     */
    private boolean isOnLine = false;
    /**
     * Bound to the looper of the thread that creates the service, which for a Service is the main
     * thread, so all loop ticks run there; requireNonNull fails at once if that thread has no
     * looper.
     */
    private Handler uiHandler = new Handler(Objects.requireNonNull(Looper.myLooper())) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                // Example: the peer sends 2001 at t=0, so isOnLine is true and a 2003 probe goes
                // out; once sent, isOnLine turns false and the next tick is set for t=5 s. A 2004
                // reply before then sets it true and the cycle repeats; with no reply, the t=5 s
                // tick posts CallEvent type 1004 and schedules nothing further.
                case CHECK_CALL_ON_LINE:
                    // Outside AnswerActivity and WriteBroadActivity the tick does nothing and does
                    // not reschedule, which ends the heartbeat.
                    if (MainApplication.getCurActivity() instanceof AnswerActivity
                            || MainApplication.getCurActivity() instanceof WriteBroadActivity) {
                        if (isOnLine) {
                            String userId = (String) msg.obj;
                            sendTextMessage(2003, userId, () -> {
                                if (isCheckCalling) {
                                    LogUtil.e("心跳检测 --> 持续检测");
                                    uiHandler.sendMessageDelayed(uiHandler.obtainMessage(CHECK_CALL_ON_LINE, userId), CHECK_IM_FREQ);
                                    isOnLine = false;
                                }
                            });
                        } else {
                            LogUtil.e("心跳检测 --> 对方没有回应，可能已经掉线了");
                            CallEvent callEvent = new CallEvent();
                            callEvent.type = 1004;
                            EventBus.getDefault().post(callEvent);
                        }
                    }
                    break;
                // One save per tick; the next one is queued by onIMSaveSuccess, not here.
                case KEEP_CALL_OUT_STATUS:
                    String userId = (String) msg.obj;
                    mPresenter.saveIMStatus(userId, "1");
                    break;
                // Likewise, onIMCalling queues the next check.
                case CHECK_CALL_IN_STATUS:
                    mPresenter.checkIMStatus((String) msg.obj);
                    break;
                case CHECK_IM_LOGIN:
                    // Once the user is logged out the loop ends, as nothing re-posts
                    // CHECK_IM_LOGIN; a login whose result has not arrived yet still has its flag
                    // false and is started again on this tick.
                    if (AppHelper.getInstance().isLogin()) {
                        if (!isTicLogin) {
                            initTic();
                        }
                        if (!isTRTCLogin) {
                            initTxy();
                        }
                        uiHandler.sendMessageDelayed(uiHandler.obtainMessage(CHECK_IM_LOGIN), CHECK_IM_FREQ);
                    }
                    break;
            }
        }
    };

    /**
     * Turns calling-SDK callbacks into CallEvent posts with fixed type codes for the activities;
     * callbacks that only log post nothing.
     */
    private TRTCCallingDelegate trtcCallingDelegate = new TRTCCallingDelegate() {

        @Override
        public void onError(int errCode, String errMsg) {
            // Any SDK error is handled as the other side hanging up: a toast is shown and a
            // foreground AnswerActivity is finished.
            LogUtils.e(errCode + "-" + errMsg);
            ToastUtil.show(CallService.this, "对方已挂断！");
            if (MainApplication.getCurActivity() instanceof AnswerActivity) {
                MainApplication.getCurActivity().finish();
            }
        }

        // 双人通话被叫回调
        @Override
        public void onInvited(String inviter, List<String> inviteeList, boolean isFromGroup, int callType) {
            LogUtils.e("onInvited，角色：" + MainApplication.Identity);
            // While AnswerActivity is already showing, a new invite only triggers a toast;
            // otherwise the presenter checks IM status for this user and the inviter, and the
            // answer screen is opened from onIMCall.
            if (MainApplication.getCurActivity() instanceof AnswerActivity) {
                ToastUtil.show(CallService.this, "有新的来电!");
            } else {
                mPresenter.getIMStatus(AppHelper.getInstance().getUserId(), inviter, callType);
            }
        }

        // 群聊通话被叫回调
        @Override
        public void onGroupCallInviteeListUpdate(List<String> userList) {
            LogUtils.d("onGroupCallInviteeListUpdate");
        }

        @Override
        public void onUserEnter(String userId) {
            LogUtils.d("onUserEnter");
            LogUtils.e(userId);
            CallEvent callEvent = new CallEvent();
            callEvent.type = 300001;
            callEvent.userId = userId;
            EventBus.getDefault().post(callEvent);
            // The other user has joined, so the incoming-status poll stops here as well as on
            // CallStatusEvent type 5.
            isCalling = false;
            uiHandler.removeMessages(CHECK_CALL_IN_STATUS);
        }

        @Override
        public void onUserLeave(String userId) {
            LogUtils.d("onUserLeave");
            CallEvent callEvent = new CallEvent();
            callEvent.userId = userId;
            callEvent.type = 300002;
            EventBus.getDefault().post(callEvent);
        }

        @Override
        public void onReject(String userId) {
            LogUtils.d("onReject");
            CallEvent callEvent = new CallEvent();
            callEvent.type = 300007;
            EventBus.getDefault().post(callEvent);
        }

        @Override
        public void onNoResp(String userId) {
            LogUtils.d("onNoResp");
            CallEvent callEvent = new CallEvent();
            callEvent.type = 300010;
            EventBus.getDefault().post(callEvent);
        }

        @Override
        public void onLineBusy(String userId) {
            LogUtils.d("onLineBusy");
            ToastUtil.show(CallService.this, "对方处于通话中，稍后再拨打");
            CallEvent callEvent = new CallEvent();
            // Busy reaches the UI with the same type 300007 as onReject.
            callEvent.type = 300007;
            EventBus.getDefault().post(callEvent);
        }

        // 单聊通话和群聊通话皆会回调
        @Override
        public void onCallingCancel() {
            LogUtils.d("onCallingCancel");
            CallEvent callEvent = new CallEvent();
            callEvent.type = 300005;
            EventBus.getDefault().post(callEvent);
        }

        // 单聊通话和群聊通话皆会回调
        @Override
        public void onCallingTimeout() {
            LogUtils.d("onCallingTimeout");
            CallEvent callEvent = new CallEvent();
            callEvent.type = 300009;
            EventBus.getDefault().post(callEvent);
        }

        // 单聊通话和群聊通话皆会回调
        @Override
        public void onCallEnd() {
            LogUtils.d("onCallEnd");
        }

        // 单聊通话和群聊通话皆会回调
        @Override
        public void onUserVideoAvailable(String userId, boolean isVideoAvailable) {
            LogUtils.d("onUserVideoAvailable");
            LogUtils.e(userId);
            CallEvent callEvent = new CallEvent();
            // Carries userId and the new video flag, unlike the reject or timeout events, which
            // carry only the type.
            callEvent.type = 300008;
            callEvent.isVideoAvailable = isVideoAvailable;
            callEvent.userId = userId;
            EventBus.getDefault().post(callEvent);
        }

        // 单聊通话和群聊通话皆会回调
        @Override
        public void onUserAudioAvailable(String userId, boolean isAudioAvailable) {
            LogUtils.d("onUserAudioAvailable");
        }

        // 单聊通话和群聊通话皆会回调
        @Override
        public void onUserVoiceVolume(Map<String, Integer> volumeMap) {
            LogUtils.d("onUserVoiceVolume");
        }

    };

    /**
     * Text messages are JSON IMEventBean; types 2001 to 2004 run the heartbeat between the two
     * services, and any other non-zero type is forwarded to the UI as a CallEvent.
     */
    private V2TIMSimpleMsgListener v2TIMSimpleMsgListener = new V2TIMSimpleMsgListener() {

        @Override
        public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
            LogUtils.e("接收IM：" + msgID + "-" + text);
            try {
                // Text that is not JSON, or that parses to null, throws here or on imEvent.type
                // and is caught below, so such messages are ignored.
                IMEventBean imEvent = new Gson().fromJson(text, IMEventBean.class);
                // An int field Gson finds no value for stays 0, so messages without a type are
                // skipped.
                if (imEvent.type == 0) {
                    return;
                }
                switch (imEvent.type) {
                    case 2001:
                        isCheckCalling = true;
                        isOnLine = true;
                        LogUtil.e("心跳检测 --> 对方进入后台，开始检测");
                        // The first probe goes out at once; isOnLine was just set, so this tick
                        // sends 2003 instead of reporting the peer as gone.
                        uiHandler.sendMessage(uiHandler.obtainMessage(CHECK_CALL_ON_LINE, sender.getUserID()));
                        break;
                    case 2002:
                        LogUtil.e("心跳检测 --> 对方进入前台，停止检测");
                        isCheckCalling = false;
                        uiHandler.removeMessages(CHECK_CALL_ON_LINE);
                        break;
                    case 2003:
                        LogUtil.e("心跳检测 --> 对方询问是否还在线");
                        sendTextMessage(2004, sender.getUserID(), null);
                        break;
                    case 2004:
                        LogUtil.e("心跳检测 --> 对方回应还在");
                        isOnLine = true;
                        break;
                    default:
                        // Forwarded with the sender's id and order details so the subscriber knows
                        // who sent it.
                        CallEvent callEvent = new CallEvent();
                        callEvent.type = imEvent.type;
                        callEvent.classId = imEvent.classId;
                        callEvent.orderId = imEvent.orderId;
                        callEvent.userId = sender.getUserID();
                        callEvent.orderDetailBean = imEvent.orderDetailBean;
                        EventBus.getDefault().post(callEvent);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
            try {
                // Decodes the bytes with the platform default charset; custom messages are
                // forwarded without the sender id or orderDetailBean, and the heartbeat codes get
                // no special handling here.
                String json = new String(customData);
                LogUtils.e(json);
                IMEventBean imEvent = new Gson().fromJson(json, IMEventBean.class);
                if (imEvent.type == 0) {
                    return;
                }
                CallEvent callEvent = new CallEvent();
                callEvent.type = imEvent.type;
                callEvent.classId = imEvent.classId;
                callEvent.orderId = imEvent.orderId;
                EventBus.getDefault().post(callEvent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Queues the next outgoing-status save 5 s later, but only while isCallOutCheck holds and
     * AnswerActivity is in front; otherwise the loop ends.
     */
    @Override
    public void onIMSaveSuccess(String userId) {
        if (isCallOutCheck && MainApplication.getCurActivity() instanceof AnswerActivity) {
            uiHandler.sendMessageDelayed(uiHandler.obtainMessage(KEEP_CALL_OUT_STATUS, userId), SAVE_IM_TIME_FREQ);
        }
    }

    /**
     * Queues the next incoming-status check the same way, gated by isCalling.
     */
    @Override
    public void onIMCalling() {
        if (isCalling && MainApplication.getCurActivity() instanceof AnswerActivity) {
            uiHandler.sendMessageDelayed(uiHandler.obtainMessage(CHECK_CALL_IN_STATUS, AppHelper.getInstance().getUserId()), CHECK_IM_FREQ);
        }
    }

    /**
     * Opens AnswerActivity from the service context, which needs FLAG_ACTIVITY_NEW_TASK, passing
     * type 10010, the caller id and callType, then starts the incoming-status poll at once and
     * posts CallEvent 300004 with the call type.
     */
    @Override
    public void onIMCall(String userId, int callType) {
        Intent intent = new Intent(this, AnswerActivity.class);
        intent.putExtra("type", 10010);
        intent.putExtra("userId", userId);
        intent.putExtra("Call_Type", callType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
        );
        startActivity(intent);
        isCalling = true;
        uiHandler.sendMessage(uiHandler.obtainMessage(CHECK_CALL_IN_STATUS, AppHelper.getInstance().getUserId()));
        CallEvent callEvent = new CallEvent();
        callEvent.type = 300004;
        callEvent.callType = callType;
        EventBus.getDefault().post(callEvent);
    }

    @Override
    public void onIMCallStop() {
        // Acts only when AnswerActivity is in front, posting the same 1004 event the heartbeat
        // uses when the peer stops answering.
        if (MainApplication.getCurActivity() instanceof AnswerActivity) {
            CallEvent callEvent = new CallEvent();
            callEvent.type = 1004;
            EventBus.getDefault().post(callEvent);
        }
    }
}
