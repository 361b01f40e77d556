/*
 * Runs the call screen for a question order. It rings, connects the two sides through the shared
 * TRTCCalling instance, lets the asking side pick voice, video or whiteboard, counts talk time,
 * and ends the order as completed or cancelled. Presenter results come back through the
 * AnswerContract.View methods, and call and IM notifications arrive as CallEvent objects in
 * onEvent. The screen in turn posts CallStatusEvent, OrderDetailEvent and OrderListEvent on
 * EventBus. The flow branches on MainApplication.Identity ("answer" or "normal") and the
 * "order_role" extra. onCreate must bind views and build the player before initDatas can place a
 * call.
 */
package com.example.tellwin.question.act;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.tellwin.AppHelper;
import com.example.tellwin.MainApplication;
import com.example.tellwin.R;
import com.example.tellwin.base.CpBaseActivity;
import com.example.tellwin.base.DaggerRxComponent;
import com.example.tellwin.event.CallEvent;
import com.example.tellwin.event.CallStatusEvent;
import com.example.tellwin.event.IMEventBean;
import com.example.tellwin.event.OrderDetailEvent;
import com.example.tellwin.event.OrderListEvent;
import com.example.tellwin.mine.bean.OrderDetailBean;
import com.example.tellwin.model.TRTCCalling;
import com.example.tellwin.model.impl.TRTCCallingImpl;
import com.example.tellwin.question.contract.AnswerContract;
import com.example.tellwin.question.presenter.AnswerPresenter;
import com.example.tellwin.tic.TICManager;
import com.example.tellwin.utils.GlideUtils;
import com.example.tellwin.utils.OrderUtils;
import com.example.tellwin.utils.ToastUtil;
import com.example.tellwin.view.BlurTransformation;
import com.example.tellwin.view.ConfirmDialog;
import com.fm.openinstall.OpenInstall;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.rtmp.ui.TXCloudVideoView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Shared fields such as orderId, classId, orderDetailBean and answerType are filled from the
 * intent, from CallEvent payloads and from presenter results. Later handlers read whatever the
 * latest of these wrote.
 */
public class AnswerActivity extends CpBaseActivity implements AnswerContract.View {
    @BindView(R.id.teacher_head_iv)
    ImageView headIv;
    @BindView(R.id.bg_iv)
    ImageView bgIv;
    @BindView(R.id.voice_answer_tv)
    TextView voiceAnswerTv;
    @BindView(R.id.video_answer_tv)
    TextView videoAnswerTv;
    @BindView(R.id.white_board_answer_tv)
    TextView whiteBoardAnswerTv;
    @BindView(R.id.answer_type_ll)
    LinearLayout answerTypeLl;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.trtc_tc_cloud_view)
    TXCloudVideoView txCloudVideoView;
    @BindView(R.id.small_trtc_tc_cloud_view)
    TXCloudVideoView smallTxCloudVideoView;
    @BindView(R.id.answer_tv)
    TextView answerTv;
    @BindView(R.id.calling_cancel_btn)
    TextView callingCancelBtn;
    @BindView(R.id.answer_over_btn)
    TextView answerOverBtn;
    @BindView(R.id.video_ll)
    LinearLayout videoLl;
    @BindView(R.id.teacher_name_tv)
    TextView teacherNameTv;
    @BindView(R.id.teacher_head_ll)
    RelativeLayout headRl;

    /**
     * Null until initViews runs the Dagger injection, so no presenter call may come before
     * initViews.
     */
    @Inject
    AnswerPresenter mPresenter;

    /**
     * Peer for calls and IM messages. On the "answer" identity initDatas sets it to the user's own
     * id, and otherwise to the intent's "userId" extra.
     */
    private String answerUserId;
    MediaPlayer mediaPlayer;
    /**
     * Classroom id, 100 until a type-1002 CallEvent supplies the real one. It is used when
     * creating the whiteboard classroom and in the messages sent to the peer.
     */
    int classId = 100;
    /**
     * Stays 0 until selectAnswerTypeResult or a 300004 event sets it. The 300001 handler reads it
     * to pick which buttons to show.
     */
    int answerType; //1语音，2视频，3白板
    private String orderId;
    private OrderDetailBean orderDetailBean;
    /**
     * Set only after a non-null order bean is loaded, so any branch that sees it true can
     * dereference orderDetailBean. When true, cancellations end the call locally instead of asking
     * the server.
     */
    private boolean isOrderAnalyze = false;
    /**
     * Set on the first connected event and never cleared. It makes onPause, onResume and onDestroy
     * report call status.
     */
    private boolean isCalling;
    private boolean isForeground;
    /**
     * Pairs onPause with onResume so status 1 and status 2 are each posted once per
     * background/foreground cycle.
     */
    private boolean isPause;
    private String orderRole;
    TRTCCalling sCall;

    /**
     * The timer runs on its own HandlerThread, so counting seconds never occupies the main looper.
     * The thread is created in initViews and quit in onDestroy.
     */
    private Handler mTimeHandler;
    private HandlerThread mTimeHandlerThread;
    private Runnable mTimeRunnable;
    /**
     * Whole seconds since the call connected, incremented by mTimeRunnable. It is read when the
     * finish dialog converts talk time into minutes.
     */
    private int mTimeCount;
    /**
     * When true, onPause skips the interruption event, because the call continues in the
     * whiteboard screen.
     */
    private boolean isWhiteBoard;
    /**
     * Created during activity construction, so it is bound to the main looper. Message 1001 starts
     * the ringtone once it has been prepared off the main thread. Message 1002 closes the screen
     * and asks order lists to refresh.
     */
    Handler uiHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1001:
                    mediaPlayer.start();
                    break;
                case 1002:
                    finish();
                    EventBus.getDefault().post(new OrderDetailEvent());
                    EventBus.getDefault().post(new OrderListEvent());
                    break;
            }
        }
    };

    /**
     * Shared by most IM sends in this class, so both its error toast and its whiteboard launch
     * apply to each of them.
     */
    V2TIMValueCallback<V2TIMMessage> callback = new V2TIMValueCallback<V2TIMMessage>() {
        @Override
        public void onError(int code, String desc) {
            if (MainApplication.Identity.equals("answer")) {//消息发送失败
                LogUtils.e("订单信息发送失败:" + code + "-" + desc);
                ToastUtil.show(AnswerActivity.this, "订单信息发送失败:" + code + "-" + desc);
            } else {
                LogUtils.e("解答方式发送失败:" + code + "-" + desc);
                ToastUtil.show(AnswerActivity.this, "解答方式发送失败:" + code + "-" + desc);
                videoLl.setVisibility(View.GONE);
            }
        }

        @Override
        public void onSuccess(V2TIMMessage v2TIMMessage) {
            // Any successful send while answerType is 3 opens the whiteboard with the current
            // order id, class id and answerUserId, then closes this screen.
            if (answerType == 3){
                //创建白板
                Intent intent = new Intent(AnswerActivity.this, WriteBroadActivity.class);
                intent.putExtra("order_id", orderId);
                intent.putExtra("ClassId", classId);
                intent.putExtra("userId", answerUserId);
                startActivity(intent);
                finish();
            }
            if (MainApplication.Identity.equals("answer")) {//消息发送成功
                LogUtils.e("订单信息发送成功");
            } else {
                LogUtils.e("解答方式发送成功");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets an incoming call wake the device, show above the lock screen and keep the screen on
        // while the call lasts.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        setContentView(R.layout.activity_answer);
        // Views must be bound before initViews and initDatas touch them. initEvents must follow
        // initViews, because it sets a listener on the MediaPlayer that initViews creates.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        LogUtils.e("AnswerActivity");
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        // Injection has to come before attachView, since mPresenter is null until then.
        DaggerRxComponent.builder()
                .baseAppComponent(MainApplication.getAppComponent())
                .build()
                .inject(this);
        mPresenter.attachView(this);

        sCall = TRTCCallingImpl.sharedInstance(this);

        // Starts the timer thread now so mTimeHandler has a live looper by the time showTimeCount
        // posts to it.
        mTimeHandlerThread = new HandlerThread("time-count-thread");
        mTimeHandlerThread.start();
        mTimeHandler = new Handler(mTimeHandlerThread.getLooper());

        mediaPlayer = new MediaPlayer();
        // Reads the bundled ringtone asset and runs the blocking prepare() on a worker thread.
        // Starting playback is handed to uiHandler. If any step throws, the error is only logged
        // and the ringtone never starts.
        new Thread(() -> {
            AssetManager assetManager = getAssets();
            try {
                AssetFileDescriptor afd = assetManager.openFd("5363.mp3");
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                mediaPlayer.prepare();
                mediaPlayer.seekTo(0);
                afd.close();
                uiHandler.sendEmptyMessage(1001);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e(e);
            }
        }).start();
    }

    @Override
    protected void initEvents() {
        // Restarts playback on completion so the ringtone loops until the player is released on
        // connect or destroy.
        mediaPlayer.setOnCompletionListener(mp -> mediaPlayer.start());
    }

    @Override
    protected void initDatas() {
        //来自哪里的请求，来自订单详情，还是来自IM弹窗
        orderRole = getIntent().getStringExtra("order_role");

        // On the "answer" identity, answerUserId is the user's own id. The peer is taken from the
        // intent or from the order.
        if (MainApplication.Identity == "answer"){
            int type = getIntent().getIntExtra("type", 0);
            answerUserId = AppHelper.getInstance().getUserId();
            // Type 10010 is an incoming voice call. It shows the accept panel and loads the
            // caller's avatar, and closes at once when no caller id was passed.
            if (type == 10010){
                //语音通话
                answerTypeLl.setVisibility(View.GONE);
                videoLl.setVisibility(View.VISIBLE);
                callingCancelBtn.setVisibility(View.GONE);
                answerOverBtn.setVisibility(View.GONE);
                String userId = getIntent().getStringExtra("userId");
                if (userId == null){
                    ToastUtil.show(AnswerActivity.this, "来电用户为空！");
                    finish();
                    return;
                }
                mPresenter.userHeadPic(userId);
            }
            // Opened from order detail with the matching role. It places an outgoing audio call to
            // the order's user and posts call status 3 for that peer.
            if (orderRole != null && orderRole.equals("answer")){
                //来自订单详情
                orderDetailBean = (OrderDetailBean) getIntent().getSerializableExtra("order");
                if (orderDetailBean == null){
                    finish();
                    return;
                }
                isOrderAnalyze = OrderUtils.isOrderAnalyze(orderDetailBean.getOrderStatus());
                mPresenter.userHeadPic(orderDetailBean.getUserId());
                answerTypeLl.setVisibility(View.GONE);
                videoLl.setVisibility(View.GONE);
                callingCancelBtn.setVisibility(View.VISIBLE);
                answerOverBtn.setVisibility(View.GONE);
                sCall.call(orderDetailBean.getUserId(), TRTCCalling.TYPE_AUDIO_CALL);
                EventBus.getDefault().post(new CallStatusEvent(3, orderDetailBean.getUserId()));
            }
        }else {
            int type = getIntent().getIntExtra("type", 0);
            answerUserId = getIntent().getStringExtra("userId");
            if (type == 10010){
                //语音通话
                answerTypeLl.setVisibility(View.GONE);
                videoLl.setVisibility(View.VISIBLE);
                callingCancelBtn.setVisibility(View.GONE);
                answerOverBtn.setVisibility(View.GONE);
                if (answerUserId == null){
                    ToastUtil.show(AnswerActivity.this, "来电用户为空！");
                    finish();
                    return;
                }
                mPresenter.userHeadPic(answerUserId);

            }
            //来自个人订单详情
            if (orderRole != null && orderRole.equals("normal")){
                orderDetailBean = (OrderDetailBean) getIntent().getSerializableExtra("order");
                if (orderDetailBean == null){
                    finish();
                    return;
                }
                isOrderAnalyze = OrderUtils.isOrderAnalyze(orderDetailBean.getOrderStatus());
                mPresenter.userHeadPic(orderDetailBean.getAnswerUserId());
                answerTypeLl.setVisibility(View.GONE);
                videoLl.setVisibility(View.GONE);
                callingCancelBtn.setVisibility(View.VISIBLE);
                answerOverBtn.setVisibility(View.GONE);
                sCall.call(orderDetailBean.getAnswerUserId(), TRTCCalling.TYPE_AUDIO_CALL);
                EventBus.getDefault().post(new CallStatusEvent(3, orderDetailBean.getAnswerUserId()));
            }
        }

        // Reached after both identity branches. orderDetailBean is non-null here because
        // isOrderAnalyze is only set after a bean is loaded. AppHelper.isAnswer picks which order
        // party receives the ring, then the order status is updated to 8.
        if (isOrderAnalyze){
            if (AppHelper.getInstance().isAnswer()){
                mPresenter.sendCallRing(AnswerActivity.this, orderDetailBean.getUserId());
            }else mPresenter.sendCallRing(AnswerActivity.this, orderDetailBean.getAnswerUserId());
            mPresenter.updateOrderStatus(orderDetailBean.getOrderId(), 8);
        }
    }

    @OnClick({R.id.answer_tv, R.id.cancel_tv, R.id.voice_answer_tv, R.id.video_answer_tv,
            R.id.white_board_answer_tv, R.id.calling_cancel_btn, R.id.answer_over_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                // Without an order id there is nothing to cancel on the server, so the call is
                // torn down locally.
                if (!TextUtils.isEmpty(orderId))
                    mPresenter.cancelOrder(orderId);
                else cancelOrderSuccess();
                break;
            case R.id.voice_answer_tv:
                mPresenter.selectAnswerType(orderId, 1);
                break;
            case R.id.video_answer_tv:
                mPresenter.selectAnswerType(orderId, 2);
                break;
            case R.id.white_board_answer_tv:
                // Flagged before the request so a pause while the whiteboard opens is not reported
                // as a call interruption.
                isWhiteBoard = true;
                mPresenter.selectAnswerType(orderId, 3);
                break;
            case R.id.answer_over_btn:
                if (MainApplication.Identity.equals("normal")) {
                    //问题解答好了
                    new ConfirmDialog(AnswerActivity.this, "您的问题是否已解答？", () -> {
                        // Rounds seconds up to whole minutes with a minimum of 1. For example, 0
                        // to 60 seconds gives 1, 61 gives 60/60+1 = 2, 120 gives 2, and 121 gives
                        // 3.
                        int timeCount = 1;
                        LogUtils.e(mTimeCount);
                        if (mTimeCount > 60){
                            if(mTimeCount % 60 == 0){
                                timeCount = mTimeCount / 60;
                            }else {
                                timeCount = (mTimeCount / 60) + 1;
                            }
                        }
                        LogUtils.e(timeCount);
                        // The "normal" side uses orderId from the type-1002 event, while the other
                        // side uses the order bean's id.
                        mPresenter.answerSuccess(orderId, "", timeCount + "");
                    }).show();
                } else {//解答完毕
                    new ConfirmDialog(AnswerActivity.this, "是否已解答完毕？", () -> {
                        int timeCount = 1;
                        LogUtils.e(mTimeCount);
                        if (mTimeCount > 60){
                            if(mTimeCount % 60 == 0){
                                timeCount = mTimeCount / 60;
                            }else {
                                timeCount = (mTimeCount / 60) + 1;
                            }
                        }
                        LogUtils.e(timeCount);
                        mPresenter.answerSuccess(orderDetailBean.getOrderId(), "", timeCount + "");
                    }).show();
                }
                break;
            case R.id.answer_tv:
                //接听
                if (sCall == null){
                    finish();
                    return;
                }
                sCall.accept();
                break;
            case R.id.calling_cancel_btn:
                //取消订单
                if (isOrderAnalyze){
                    cancelOrderSuccess();
                }else mPresenter.cancelOrder(orderDetailBean.getOrderId());
                break;
        }
    }

    /**
     * Stores the chosen type first so the 300001 handler shows the right buttons. It then hangs up
     * the current call and places a new one of that type; type 3 creates a whiteboard classroom
     * instead of a call.
     */
    @Override
    public void selectAnswerTypeResult(int type) {
        this.answerType = type;
        videoLl.setVisibility(View.GONE);
        sCall.hangup();
        if (type == 1){
            //接通了语音
            answerTypeLl.setVisibility(View.GONE);
            videoLl.setVisibility(View.GONE);
            callingCancelBtn.setVisibility(View.GONE);
            answerOverBtn.setVisibility(View.GONE);
            sCall.call(answerUserId, TRTCCalling.TYPE_AUDIO_CALL);
        }else if (type == 2){
            //接通了视频
            answerTypeLl.setVisibility(View.GONE);
            videoLl.setVisibility(View.GONE);
            callingCancelBtn.setVisibility(View.GONE);
            answerOverBtn.setVisibility(View.GONE);
            sCall.call(answerUserId, TRTCCalling.TYPE_VIDEO_CALL);
            headRl.setVisibility(View.GONE);
            // The small view shows the local camera preview; the full-size view is kept for the
            // remote stream, which 300008 fills.
            smallTxCloudVideoView.setVisibility(View.VISIBLE);
            sCall.setMicMute(false);
            sCall.setHandsFree(true);

            sCall.openCamera(true, smallTxCloudVideoView);

        }else {
            //接通了白板
            TICManager ticManager = MainApplication.getTICManager();
            LogUtils.e(classId);
            // Any classroom left under the same id is destroyed before creating a new one.
            // Creation then either sends the invite or falls into onError.
            ticManager.destroyClassroom(classId, null);
            ticManager.createClassroom(classId, 0, new TICManager.TICCallback() {
                @Override
                public void onSuccess(Object data) {
                    //发送消息，创建白板
                    IMEventBean imEventBean = new IMEventBean();
                    imEventBean.type = 1001;
                    imEventBean.classId = classId;
                    imEventBean.orderId = orderId;
                    V2TIMManager.getInstance().sendC2CTextMessage(
                            new Gson().toJson(imEventBean), answerUserId, callback);
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    // 10021 is only logged, so no invite is sent. 10025 is treated as a usable
                    // classroom and sends the same invite as onSuccess.
                    if (errCode == 10021){
                        LogUtils.e("该课堂已被他人创建，请\"加入课堂\"");
                    }else if (errCode == 10025){
                        LogUtils.e("该课堂已创建，请\"加入课堂\"");
                        IMEventBean imEventBean = new IMEventBean();
                        imEventBean.type = 1001;
                        imEventBean.classId = classId;
                        imEventBean.orderId = orderId;
                        V2TIMManager.getInstance().sendC2CTextMessage(
                                new Gson().toJson(imEventBean), answerUserId, callback);
                    }else {
                        LogUtils.e("创建课堂失败, 房间号：" + classId + " err:" + errCode + " msg:" + errMsg);
                    }
                }
            });
        }
    }

    @Override
    public void userHeadPic(String userHeadPic, String nickName) {
        // With no avatar URL, the placeholder depends on identity: the "answer" side sees the
        // student icon and the other side the teacher icon. The same source feeds both the round
        // head and the blurred background.
        if (TextUtils.isEmpty(userHeadPic)){
            int headIcon;
            if ("answer".equals(MainApplication.Identity)){
                headIcon = R.mipmap.student_icon;
            }else headIcon = R.mipmap.teacher_icon;
            GlideUtils.loadHeadImage(this, headIcon, headIv);
            Glide.with(this).load(headIcon).apply(RequestOptions.bitmapTransform(
                    new BlurTransformation(this, 23, 4))).into(bgIv);
        }else {
            GlideUtils.loadHeadImage(this, userHeadPic, headIv);
            Glide.with(this).load(userHeadPic).apply(RequestOptions.bitmapTransform(
                    new BlurTransformation(this, 23, 4))).into(bgIv);
        }
        // Darkens the blurred background with black at alpha 180 of 255, about 70 percent, drawn
        // over the image.
        bgIv.setColorFilter(Color.argb(180, 0, 0, 0), PorterDuff.Mode.SRC_OVER);
        teacherNameTv.setText(nickName);
    }

    @Override
    public void answerSuccess() {
        //结束通话
        Logger.e("选择通话界面结束通话了~~~~~~~~~~~~~~~~~~~~");
        sCall.hangup();
        finish();
        EventBus.getDefault().post(new OrderDetailEvent());
        EventBus.getDefault().post(new OrderListEvent());
        IMEventBean imEventBean = new IMEventBean();
        imEventBean.type = 1003;
        OpenInstall.reportEffectPoint("completeOrder", 1);
        if (orderDetailBean != null){
            imEventBean.orderId = orderDetailBean.getOrderId();
            imEventBean.classId = Integer.valueOf(orderDetailBean.getRoomId());
            V2TIMManager.getInstance().sendC2CTextMessage(
                    new Gson().toJson(imEventBean), orderDetailBean.getUserId(), callback);
        }else {
            imEventBean.orderId = orderId;
            imEventBean.classId = classId;
            V2TIMManager.getInstance().sendC2CTextMessage(
                    new Gson().toJson(imEventBean), answerUserId, callback);
        }
    }

    @Override
    public void cancelOrderSuccess() {
        if (MainApplication.Identity.equals("normal")) {
            if (sCall == null){
                finish();
                return;
            }
            if (orderRole != null && orderRole.equals("normal")){
                sCall.hangup();//正常状态下的订单取消
            }else sCall.reject();//来电取消
            finish();
            //重新拉取列表
            EventBus.getDefault().post(new OrderDetailEvent());
            EventBus.getDefault().post(new OrderListEvent());
        } else {
            if (sCall == null){
                finish();
                return;
            }
            if (orderRole != null && orderRole.equals("answer")){
                sCall.hangup();//正常状态下的订单取消
            }else sCall.reject();//来电取消
            finish();
            EventBus.getDefault().post(new OrderDetailEvent());
            EventBus.getDefault().post(new OrderListEvent());
        }
    }

    @Override
    public void updateOrderSuccess() {
        ToastUtil.show(getApplicationContext(), "updateOrderSuccess");
        cancelOrderSuccess();
    }

    @Subscribe
    public void onEvent(CallEvent event) {
        if (event.type == 300001) {
            // Connecting stops the ringtone by releasing the player, so it cannot ring again on
            // this screen.
            mediaPlayer.release();
            //接听
            if (answerType == 0){
                // This side placed the call from order detail and no type was chosen yet. It sends
                // a type-1002 message with the order and room. On the "normal" side, a successful
                // send posts a local 1002 CallEvent, which the 1002 branch below turns into a
                // whiteboard request.
                if (orderRole != null && MainApplication.Identity.equals(orderRole)){
                    IMEventBean imEventBean = new IMEventBean();
                    imEventBean.type = 1002;
                    imEventBean.orderId = orderDetailBean.getOrderId();
                    imEventBean.classId = Integer.valueOf(orderDetailBean.getRoomId());
                    imEventBean.orderDetailBean = orderDetailBean;
                    String msg = new Gson().toJson(imEventBean);
                    if (MainApplication.Identity.equals("answer")) {
                        V2TIMManager.getInstance().sendC2CTextMessage(msg, orderDetailBean.getUserId(), callback);
                        EventBus.getDefault().post(new CallStatusEvent(4, orderDetailBean.getUserId()));
                    } else {
                        EventBus.getDefault().post(new CallStatusEvent(4, orderDetailBean.getAnswerUserId()));
                        V2TIMManager.getInstance().sendC2CTextMessage(msg, orderDetailBean.getAnswerUserId(),
                                new V2TIMValueCallback<V2TIMMessage>() {
                                    @Override
                                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                                        CallEvent callEvent = new CallEvent();
                                        callEvent.type = 1002;
                                        callEvent.classId = Integer.valueOf(orderDetailBean.getRoomId());
                                        callEvent.orderId = orderDetailBean.getOrderId();
                                        EventBus.getDefault().post(callEvent);
                                    }

                                    @Override
                                    public void onError(int i, String s) {
                                    }
                                });
                    }
                }else {//接通了但未选择通话类型
                    videoLl.setVisibility(View.GONE);
                    answerOverBtn.setVisibility(View.GONE);
                    callingCancelBtn.setVisibility(View.GONE);
                }
            }else if(answerType == 1){
                if (orderRole != null && MainApplication.Identity.equals(orderRole)){
                    showTimeCount();
                    //接通了语音
                    videoLl.setVisibility(View.GONE);
                    callingCancelBtn.setVisibility(View.GONE);
                    answerTypeLl.setVisibility(View.GONE);
                    answerOverBtn.setVisibility(View.VISIBLE);
                }else {
                    showTimeCount();
                    //接通了语音
                    videoLl.setVisibility(View.GONE);
                    callingCancelBtn.setVisibility(View.GONE);
                    answerTypeLl.setVisibility(View.GONE);
                    answerOverBtn.setVisibility(View.VISIBLE);
                }
            }else if(answerType == 2){
                showTimeCount();
                if (orderRole != null && MainApplication.Identity.equals(orderRole)){
                    //接通了视频
                    videoLl.setVisibility(View.GONE);
                    callingCancelBtn.setVisibility(View.GONE);
                    answerTypeLl.setVisibility(View.GONE);
                    answerOverBtn.setVisibility(View.VISIBLE);
                }else {
                    //接通了视频
                    videoLl.setVisibility(View.GONE);
                    callingCancelBtn.setVisibility(View.GONE);
                    answerTypeLl.setVisibility(View.GONE);
                    answerOverBtn.setVisibility(View.VISIBLE);
                }
            }
            isCalling = true;//是否在通话中
        } else if (event.type == 300002) {//结束通话
            // Remote hangup. The "normal" side always hangs up, closes and refreshes, and the
            // visible finish button only changes the toast text.
            if (MainApplication.Identity.equals("normal")) {
                if (answerOverBtn.getVisibility() == View.VISIBLE){//说明确认了问题已解答完毕，也需要跳转到下一页
                    ToastUtil.show(this, "问题解答完毕");
                    sCall.hangup();
                    finish();
                    EventBus.getDefault().post(new OrderDetailEvent());
                    EventBus.getDefault().post(new OrderListEvent());
                }else {
                    ToastUtil.show(this, "对方挂断电话");
                    sCall.hangup();
                    finish();
                    EventBus.getDefault().post(new OrderDetailEvent());
                    EventBus.getDefault().post(new OrderListEvent());
                }
            } else {
                // On the other identity, a visible cancel button is just hidden and the screen
                // stays open. A visible finish button closes the screen. If neither is visible,
                // nothing happens.
                if (callingCancelBtn.getVisibility() == View.VISIBLE){
                    callingCancelBtn.setVisibility(View.GONE);
                }else if (answerOverBtn.getVisibility() == View.VISIBLE){
                    ToastUtil.show(this, "确认了问题解答完毕");
                    finish();
                    EventBus.getDefault().post(new OrderDetailEvent());
                    EventBus.getDefault().post(new OrderListEvent());
                }
            }
        } else if (event.type == 1004) {
            ToastUtil.show(this, "已断开连接");
            sCall.hangup();
            finish();
        }  else if (event.type == 1002){
            orderId = event.orderId;
            classId = event.classId;
            if (event.orderDetailBean != null){
                orderDetailBean = event.orderDetailBean;
            }
            //白板，接通并收到平台邀请回调，创建白板
            if (MainApplication.Identity.equals("normal")){
                mPresenter.selectAnswerType(orderId, 3);
                isWhiteBoard = true;
            }
        } else if (event.type == 300004){
            // Only the side that placed the call from order detail reacts. Type 1 accepts
            // directly, type 2 prepares microphone, speaker and local preview before accepting,
            // and other values only update answerType.
            if (orderRole != null && MainApplication.Identity.equals(orderRole)){
                //选择通话类型
                answerType = event.callType;
                if (answerType == 1){
                    sCall.accept();
                }else if (answerType == 2){
                    //接通了视频
                    sCall.setMicMute(false);
                    sCall.setHandsFree(true);
                    headRl.setVisibility(View.GONE);
                    smallTxCloudVideoView.setVisibility(View.VISIBLE);
                    sCall.openCamera(true, smallTxCloudVideoView);
                    sCall.accept();
                }
            }
        } else if (event.type == 300005){
            finish();
        } else if (event.type == 300007){
            // Without an order bean, or for an order flagged by isOrderAnalyze, the call ends
            // locally. Otherwise the server cancel is requested.
            if (isOrderAnalyze || orderDetailBean == null){
                cancelOrderSuccess();
            }else mPresenter.cancelOrder(orderDetailBean.getOrderId());
        } else if (event.type == 300008){
            //远端视频是否可用
            if (event.isVideoAvailable){
                txCloudVideoView.setVisibility(View.VISIBLE);
                sCall.startRemoteView(event.userId, txCloudVideoView);
            }else sCall.stopRemoteView(event.userId);
        } else if (event.type == 1001){//创建白板
            //结束通话
            sCall.hangup();
            Intent intent = new Intent(this, WriteBroadActivity.class);
            intent.putExtra("order_id", event.orderId);
            intent.putExtra("ClassId", event.classId);
            intent.putExtra("userId", event.userId);
            intent.putExtra("order", orderDetailBean);
            startActivity(intent);
            finish();
        }else if (event.type == 300007){
            if (orderDetailBean == null){//来自IM信息，则直接挂断
                cancelOrderSuccess();
            }else{
                if (isOrderAnalyze){
                    cancelOrderSuccess();
                }else mPresenter.cancelOrder(orderDetailBean.getOrderId());
            }
        }else if (event.type == 300009){
            // Ignored once the finish button is visible, because by then the call is in progress.
            if(answerOverBtn.getVisibility() == View.VISIBLE)return;
            if (orderDetailBean == null){
                ToastUtil.show(this, "超时没人接听");
                cancelOrderSuccess();
            }else {
                ToastUtil.show(this, "超时没人接听");
                if (isOrderAnalyze){
                    cancelOrderSuccess();
                }else mPresenter.cancelOrder(orderDetailBean.getOrderId());
            }

        }else if (event.type == 300010){
            // Same guard and teardown as the timeout above. Both orderRole outcomes lead to
            // cancelOrderSuccess.
            if(answerOverBtn.getVisibility() == View.VISIBLE)return;
            if (orderDetailBean == null){
                ToastUtil.show(this, "无人应答！");
                cancelOrderSuccess();
            }else {
                ToastUtil.show(this, "无人应答！");
                if (isOrderAnalyze){
                    if (orderRole != null && orderRole.equals("answer")){
                        cancelOrderSuccess();
                    }else cancelOrderSuccess();
                }else mPresenter.cancelOrder(orderDetailBean.getOrderId());
            }
        }else if (event.type == 300011){//创建了白板，延迟关闭语音或视频
            // Gives the whiteboard time to come up before message 1002 closes this screen 2000 ms
            // later.
            uiHandler.sendEmptyMessageDelayed(1002, 2000);
        }else if(event.type == 1003){
            //对方确认问题解答完毕，自己也需要退出
            if (!isFinishing() && !isDestroyed()){
                sCall.hangup();
                ToastUtil.show(this, "对方确认了问题解答完毕");
                finish();
                EventBus.getDefault().post(new OrderDetailEvent());
                EventBus.getDefault().post(new OrderListEvent());
            }
        }
    }

    /**
     * Starts only once per screen. The counter resets to 0 and the runnable reposts itself every
     * 1000 ms on the timer thread, so the first increment lands one second after the call
     * connects.
     */
    private void showTimeCount(){
        if (mTimeRunnable != null){
            return;
        }
        mTimeCount = 0;
        if (mTimeRunnable == null){
            mTimeRunnable = new Runnable() {
                @Override
                public void run() {
                    mTimeCount++;
                    //runnable每秒自增1
                    mTimeHandler.postDelayed(mTimeRunnable,1000);
                }
            };
        }
        //每隔1秒将runnable上传至handler
        mTimeHandler.postDelayed(mTimeRunnable,1000);
    }

    /**
     * Cancels the pending tick and clears the runnable, which would let a later showTimeCount
     * start a fresh count.
     */
    private void stopTimeCount(){
        //将runnable清空
        mTimeHandler.removeCallbacks(mTimeRunnable);
        mTimeRunnable = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is swallowed, so the screen can only be left through its buttons or call
        // events.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * The student on the other end: from the order when one is known, else the caller named by
     * the intent.
     */
    private String studentUserId() {
        return orderDetailBean != null ? orderDetailBean.getUserId() : getIntent().getStringExtra("userId");
    }

    @Override
    protected void onPause() {
        // Reports the interruption once per pause, only for a live voice or video call, since the
        // whiteboard keeps its session in another screen.
        if (isCalling && !isWhiteBoard && !isPause){
            //发送一条通话中断的事件，关闭语音、视频通话,但白板不需要关闭
            if (MainApplication.Identity.equals("normal")) {
                EventBus.getDefault().post(new CallStatusEvent(1, answerUserId));
            }else {
                EventBus.getDefault().post(new CallStatusEvent(1, studentUserId()));
            }
            isPause = true;
        }
        isForeground = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        isForeground = true;
        // Sends status 2 only when the matching status 1 went out in onPause, then re-arms the
        // pause guard.
        if (isCalling && isPause){
            if (MainApplication.Identity.equals("normal")) {
                EventBus.getDefault().post(new CallStatusEvent(2, answerUserId));
            }else {
                EventBus.getDefault().post(new CallStatusEvent(2, studentUserId()));
            }
            isPause = false;
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops events from reaching handlers whose player, timer and thread
        // are being released.
        EventBus.getDefault().unregister(this);
        stopTimeCount();
        mTimeHandlerThread.quit();
        mediaPlayer.release();
        // A call that reached the connected state is reported as resumed (status 2) on the way
        // out.
        if (isCalling){
            if (MainApplication.Identity.equals("normal")) {
                EventBus.getDefault().post(new CallStatusEvent(2, answerUserId));
            }else {
                EventBus.getDefault().post(new CallStatusEvent(2, studentUserId()));
            }
        }

        // When this side placed the call from order detail, it posts status 4 with the peer's id;
        // otherwise it posts status 5 with no peer.
        if (MainApplication.Identity.equals("answer")) {
            if (orderRole != null && orderRole.equals("answer")) {
                EventBus.getDefault().post(new CallStatusEvent(4, orderDetailBean.getUserId()));
            }else EventBus.getDefault().post(new CallStatusEvent(5));
        } else {
            if (orderRole != null && orderRole.equals("normal")){
                EventBus.getDefault().post(new CallStatusEvent(4, orderDetailBean.getAnswerUserId()));
            }else EventBus.getDefault().post(new CallStatusEvent(5));
        }
        super.onDestroy();
    }
}
