/*
 * Shows one order's details and runs its actions for either the asker ("normal" identity) or the
 * answerer ("answer" identity), as read from MainApplication.Identity. onCreate binds the views,
 * injects the presenter and wires the listeners, then initDatas asks the presenter for the order
 * named by the "order" intent extra. The presenter answers through the OrderDetailContract.View
 * callbacks, and orderDetailResult stores the bean and decides which panels and buttons show for
 * the order status. onViewClicked turns the status and identity into presenter calls, and most
 * success callbacks refetch the detail and post OrderListEvent so order lists reload.
 * orderDetailBean stays null until the first orderDetailResult, so every click and event handler
 * that reads it relies on a detail having loaded.
 */
package com.example.tellwin.mine.act;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.apkfuns.logutils.LogUtils;
import com.example.tellwin.AppHelper;
import com.example.tellwin.MainApplication;
import com.example.tellwin.MediaActivity;
import com.example.tellwin.PhotoActivity;
import com.example.tellwin.R;
import com.example.tellwin.base.CpBaseActivity;
import com.example.tellwin.base.DaggerRxComponent;
import com.example.tellwin.event.CallEvent;
import com.example.tellwin.event.IMEventBean;
import com.example.tellwin.event.OrderDetailEvent;
import com.example.tellwin.event.OrderListEvent;
import com.example.tellwin.event.PayResultEvent;
import com.example.tellwin.home.act.TeacherDetailActivity;
import com.example.tellwin.mine.adapter.OrderPhotoAdapter;
import com.example.tellwin.mine.bean.AuthResult;
import com.example.tellwin.mine.bean.OrderDetailBean;
import com.example.tellwin.mine.bean.PayResult;
import com.example.tellwin.mine.bean.WeChatPayBean;
import com.example.tellwin.mine.contract.OrderDetailContract;
import com.example.tellwin.mine.presenter.OrderDetailPresenter;
import com.example.tellwin.question.act.AnswerActivity;
import com.example.tellwin.question.adapter.VoiceAdapter;
import com.example.tellwin.question.bean.VoiceBean;
import com.example.tellwin.utils.CommonUtils;
import com.example.tellwin.utils.GlideUtils;
import com.example.tellwin.utils.OrderUtils;
import com.example.tellwin.utils.StringUtil;
import com.example.tellwin.utils.ToastUtil;
import com.example.tellwin.view.ConfirmDialog3;
import com.example.tellwin.view.ContentTextView;
import com.example.tellwin.view.SelectWheelDialog;
import com.example.tellwin.view.ShareDialog;
import com.example.tellwin.view.TalkDialog;
import com.example.tellwin.view.TimeSelector;
import com.fm.openinstall.OpenInstall;
import com.google.gson.Gson;
import com.hedgehog.ratingbar.RatingBar;
import com.orhanobut.logger.Logger;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailActivity extends CpBaseActivity implements OrderDetailContract.View {
    @BindView(R.id.order_detail_right_btn)
    TextView orderDetailRightBtn;
    @BindView(R.id.order_detail_left_btn)
    TextView orderDetailLeftBtn;
    /**
     * Payment channel chosen at the last pay click: 1 when the WeChat row is selected, 2 for
     * Alipay, 3 for the shu_xiu row. onEvent(PayResultEvent) reuses it so the payment query goes
     * to the same channel.
     */
    int payType;
    @BindView(R.id.order_type_tv)
    TextView orderTypeTv;
    @BindView(R.id.order_type_iv)
    ImageView orderTypeIv;
    @BindView(R.id.order_number_tv)
    ContentTextView orderNumberTv;
    @BindView(R.id.channel_tv)
    ContentTextView channelTv;
    @BindView(R.id.question_tv)
    ContentTextView questionTv;
    @BindView(R.id.question_describe_tv)
    TextView questionDescribeTv;
    @BindView(R.id.voice_rv)
    RecyclerView voiceRv;
    @BindView(R.id.pic_rv)
    RecyclerView picRv;
    @BindView(R.id.teacher_name_tv)
    TextView teacherNameTv;
    @BindView(R.id.teacher_answer_number_tv)
    TextView teacherAnswerNumberTv;
    @BindView(R.id.teacher_head_iv)
    ImageView teacherHeadIv;
    @BindView(R.id.teacher_rank_tv)
    TextView teacherRankTv;
    @BindView(R.id.answer_mode_tv)
    ContentTextView answerModeTv;
    @BindView(R.id.question_people_tv)
    ContentTextView questionPeopleTv;
    @BindView(R.id.solutions_tv)
    TextView solutionsTv;
    @BindView(R.id.solve_time_tv)
    TextView solveTimeTv;
    @BindView(R.id.fee_paid_tv)
    TextView feePaidTv;
    @BindView(R.id.fee_paid_text)
    TextView feePaidText;
    @BindView(R.id.payment_method_tv)
    ContentTextView paymentMethodTv;
    @BindView(R.id.satisfaction_degree_tv)
    TextView satisfactionDegreeTv;
    @BindView(R.id.commented_rb)
    RatingBar commentedRb;
    @BindView(R.id.writing_evaluation_tv)
    TextView writingEvaluationTv;
    @BindView(R.id.evaluation_content_ll)
    LinearLayout evaluationContentLl;
    @BindView(R.id.evaluationed_rl)
    RelativeLayout evaluationedRl;
    @BindView(R.id.solve_rl)
    RelativeLayout solveRl;
    @BindView(R.id.time_sel)
    TimeSelector timeSelector;
    @BindView(R.id.order_state_ll)
    LinearLayout orderStateLl;
    @BindView(R.id.order_analyze)
    TextView analyzeText;
    @BindView(R.id.commit_btn)
    TextView commitBtn;
    @BindView(R.id.wechat_pay_iv)
    ImageView wechatPayIv;
    @BindView(R.id.wechat_pay_ll)
    LinearLayout wechatPayLl;
    @BindView(R.id.ali_pay_iv)
    ImageView aliPayIv;
    @BindView(R.id.ali_pay_ll)
    LinearLayout aliPayLl;
    @BindView(R.id.shu_xiu_iv)
    ImageView shuXiuIv;
    @BindView(R.id.shu_xiu_ll)
    LinearLayout shuXiuLl;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.satisfaction_rbtn)
    RadioButton satisfactionRbtn;
    @BindView(R.id.common_rbtn)
    RadioButton commonRbtn;
    @BindView(R.id.dissatisfaction_rbtn)
    RadioButton dissatisfactionRbtn;
    @BindView(R.id.comment_rb)
    RatingBar commentRb;
    @BindView(R.id.evaluation_ll)
    LinearLayout evaluationLl;
    @BindView(R.id.evaluation_tv)
    TextView evaluationTv;
    @BindView(R.id.evaluation_iv)
    ImageView evaluationIv;
    @BindView(R.id.solve_paly_fl)
    FrameLayout solvePalyFl;
    @BindView(R.id.teacher_rl)
    RelativeLayout teacherRl;
    @BindView(R.id.time_sel_rl)
    RelativeLayout timeSelRl;
    @BindView(R.id.solve_iv)
    ImageView solveIv;
    @BindView(R.id.solutions_ll)
    LinearLayout solutionsLl;
    @BindView(R.id.contact_platform)
    TextView contactPlatform;
    @BindView(R.id.pay_ll)
    LinearLayout payLl;

    /**
     * Injected in initViews by the Dagger component and attached there, which must happen before
     * initDatas calls getOrderDetail.
     */
    @Inject
    OrderDetailPresenter mPresenter;
    int type = 1;
    List<VoiceBean> voiceBeans = new ArrayList<>();
    List<String> photoPaths = new ArrayList<>();
    /**
     * Message codes for mHandler: 1 carries an Alipay pay result, 2 an auth result, and 1004 ticks
     * the voice-playing animation. They must stay distinct because handleMessage switches on them.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    private static final int HANDLER_PLAY_THE_RECORDING = 1004;
    /**
     * Three preset phrases for each satisfaction level. setEvaluationData loads the list for the
     * checked radio button into the wheel dialog, and the chosen phrase is sent as the written
     * evaluation.
     */
    String[] satisfactionLevel = {"跟课堂上老师讲的一样精彩", "讲解重点突出，思路清晰", "很有针对性，完全符合我的学习进度"};
    String[] commonLevel = {"老师挺有耐心的，就是有点啰嗦", "老师讲得还可以，就是有点听不明白", "老师讲得不错，就是板书有些潦草"};
    String[] dissatisfactionLevel = {"网络延迟严重，交流不顺畅", "老师只顾自己讲，不跟学生互动", "老师答非所问，讲解不清晰"};
    /**
     * Star count from commentRb, cut to an int by the rating listener, so 4.5 becomes 4. It is
     * sent as a string with the evaluation and stays 0 if the bar is never touched.
     */
    int score = 0;
    /**
     * Copied from the bean for statuses "1" and "100". A value of 1 makes the left button file an
     * appeal instead of reporting the order unsolved.
     */
    private int isAppeal = 0;
    /**
     * Starts as the intent extra and is replaced by the bean's id each time orderDetailResult
     * runs. orderAppealSuccess and the 1007 call-event dialog refetch with this value.
     */
    private String orderId = null;
    VoiceAdapter voiceAdapter;
    OrderPhotoAdapter photoAdapter;
    SelectWheelDialog selectWheelDialog;
    MediaPlayer mediaPlayer;
    /**
     * Null means no appeal outcome is recorded. 0 shows the under-complaint state with payment
     * still offered; any other value hides payment and both buttons in the status "1" layout.
     */
    private Integer isExempt = null;
    private TalkDialog playVoiceDialog = null;
    /**
     * Frame index for the playing-dialog animation. It is reset to 0 when playback starts and
     * cycled by the handler.
     */
    private int imagePosition = 0;
    /**
     * Guards onEvent(CallEvent) so a second notice does not stack another dialog while one is
     * open. Confirming the open dialog clears it.
     */
    private boolean isDialogShow = false;
    /**
     * Lets the status "8" reminder dialog appear once per activity instance, even though every
     * refetch reruns orderDetailResult.
     */
    private boolean isRemindShow = true;
    /**
     * Id returned with the WeChat pay parameters. It is passed to payQuery when the WeChat result
     * event arrives.
     */
    String payId;

    /**
     * WeChat API handle created in onCreate. onWeChatPay sends the pay request through it.
     */
    private IWXAPI api;

    /**
     * Created while the activity is constructed, so it is bound to the main thread's looper. That
     * lets the Alipay worker thread hand its result back for UI work, and lets the voice animation
     * reschedule itself.
     */
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 获取同步通知的支付结果
                    LogUtils.d(payResult);
                    // PayResult wraps the map that the onAliPay worker thread put in msg.obj. On
                    // the success status the detail is refetched and OrderListEvent posted so
                    // lists reload; otherwise only a log line is written and the page is left as
                    // it was.
                    String resultInfo = payResult.getResult();//获取支付信息
                    String resultStatus = payResult.getResultStatus();//支付状态获取
                    // resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 支付成功
                        mPresenter.getOrderDetail(orderDetailBean.getOrderId());
                        EventBus.getDefault().post(new OrderListEvent());
                        // Records an OpenInstall effect point named aliPay with a count of 1.
                        OpenInstall.reportEffectPoint("aliPay", 1L);
                    } else {
                        LogUtils.d("支付失败");

                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    // Auth results are only logged; the page state is not changed either way.
                    String resultStatus = authResult.getResultStatus();

                    // resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        LogUtils.d("授权成功");
                    } else {
                        // 其他状态值则为授权失败
                        LogUtils.d("授权失败");
                    }
                    break;
                }
                case HANDLER_PLAY_THE_RECORDING: {
                    // The animation only continues while the playing dialog is showing, so
                    // dismissing it ends the loop even if a tick is already queued.
                    if (playVoiceDialog != null && playVoiceDialog.isShowing()) {
                        // Cycles the frame 0→1→2→3→0: values up to 2 are incremented and 3 wraps
                        // to 0. Starting from 0, the frames shown are 1, 2, 3, 0, 1 … at 200 ms
                        // each.
                        if (imagePosition <= 2) {
                            imagePosition++;
                        } else {
                            imagePosition = 0;
                        }

                        playVoiceDialog.setTalkResource(imagePosition);
                        // Reschedules itself every 200 ms. The dismiss and completion listeners
                        // remove the pending ticks, which stops the loop.
                        mHandler.sendEmptyMessageDelayed(HANDLER_PLAY_THE_RECORDING, 200);
                    }

                    break;
                }
                default:
                    break;
            }
        }
    };
    private OrderDetailBean orderDetailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Views must be bound before initViews and initEvents touch them. EventBus registration
        // comes before the first fetch so that later refresh and pay events are received;
        // onDestroy unregisters.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // The WeChat API is created and registered up front so onWeChatPay can send a request as
        // soon as the presenter returns pay parameters.
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", false);
        api.registerApp("WECHAT_APP_ID_PLACEHOLDER");


        // Order matters: initViews injects the presenter and creates both adapters, initEvents
        // attaches listeners to those adapters, and initDatas then starts the fetch that needs the
        // presenter.
        initViews();
        initEvents();
        initDatas();

    }

    @Override
    protected void initViews() {
        DaggerRxComponent.builder()
                .baseAppComponent(MainApplication.getAppComponent())
                .build()
                .inject(this);
        // attachView lets the presenter call back the OrderDetailContract.View methods below.
        mPresenter.attachView(this);

        // One MediaPlayer serves every voice item. Each tap resets and reuses it, and onDestroy
        // releases it.
        mediaPlayer=new MediaPlayer();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        voiceRv.setLayoutManager(layoutManager);
        voiceRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                // Every voice row, including the first, gets 10dp of top spacing.
                outRect.top = getResources().getDimensionPixelOffset(R.dimen.dp_10);
            }
        });
        voiceAdapter = new VoiceAdapter();
        voiceRv.setAdapter(voiceAdapter);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        picRv.setLayoutManager(gridLayoutManager);
        picRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                // Spreads 5dp between cells of the 3-column grid. The left column gets 2.5dp on
                // its right, the middle column 2.5dp on both sides, and the right column 2.5dp on
                // its left. For example, position 4 gives 4 % 3 = 1, so it is a middle cell; being
                // at index 3 or above, it is in the second row and also gets 5dp on top.
                int position = parent.getChildAdapterPosition(view);
                if (position % 3 == 0) {
                    outRect.right = getResources().getDimensionPixelOffset(R.dimen.dp_2_5);
                } else if (position % 3 == 1) {
                    outRect.right = getResources().getDimensionPixelOffset(R.dimen.dp_2_5);
                    outRect.left = getResources().getDimensionPixelOffset(R.dimen.dp_2_5);
                } else {
                    outRect.left = getResources().getDimensionPixelOffset(R.dimen.dp_2_5);
                }
                if (position >= 3) {
                    outRect.top = getResources().getDimensionPixelOffset(R.dimen.dp_5);
                }
            }
        });
        photoAdapter = new OrderPhotoAdapter();
        picRv.setAdapter(photoAdapter);


    }

    @Override
    protected void initEvents() {
        // The three pay rows act as one exclusive choice by toggling the selected state of their
        // icons. The right button reads those states to pick payType, and asks the user to choose
        // when none is selected.
        wechatPayLl.setOnClickListener(v -> {
            wechatPayIv.setSelected(true);
            aliPayIv.setSelected(false);
            shuXiuIv.setSelected(false);
        });
        aliPayLl.setOnClickListener(v -> {
            wechatPayIv.setSelected(false);
            aliPayIv.setSelected(true);
            shuXiuIv.setSelected(false);
        });

        shuXiuLl.setOnClickListener(v -> {
            wechatPayIv.setSelected(false);
            aliPayIv.setSelected(false);
            shuXiuIv.setSelected(true);
        });
        // The wheel dialog is built on the first tap and reused. setEvaluationData runs after the
        // dialog exists, so the phrase list matches the radio button checked at tap time. Picking
        // a phrase writes it into evaluationTv.
        evaluationLl.setOnClickListener(v -> {
            if (selectWheelDialog == null) {
                selectWheelDialog = new SelectWheelDialog(this);
                selectWheelDialog.setTitle("选择评价");
                selectWheelDialog.setOnSelectListener((position, data) -> {
                    evaluationTv.setText(data);
                });
            }
            setEvaluationData();
            selectWheelDialog.show();
        });
        voiceAdapter.setOnVoiceItemClick(new VoiceAdapter.OnVoiceItemClick() {
            @Override
            public void onVoiceItemClick(int position, VoiceBean bean) {
                // Each tap restarts playback: the dialog is shown, the frame is reset, and the
                // shared player is stopped and reset to idle so a new data source can be set.
                try {
                    if (playVoiceDialog == null) {
                        playVoiceDialog = new TalkDialog(OrderDetailActivity.this, getString(R.string.voice_playing));
                        // Created once. Closing the dialog by any means stops playback and cancels
                        // pending animation ticks.
                        playVoiceDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                if (mediaPlayer.isPlaying()) {
                                    mediaPlayer.stop();
                                }
                                mHandler.removeMessages(HANDLER_PLAY_THE_RECORDING);
                            }
                        });
                    }
                    playVoiceDialog.show();
                    imagePosition = 0;
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(bean.getPath());
                    // Preparation is asynchronous. The listeners below are set in the same
                    // main-thread call, before the prepared callback can be delivered, and
                    // playback and the animation start only in onPrepared.
                    mediaPlayer.prepareAsync();
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            Logger.e("开始播放~~~~~~~");
                            mHandler.sendEmptyMessage(HANDLER_PLAY_THE_RECORDING);
                            mediaPlayer.start();
                        }
                    });
                    // Returning false lets MediaPlayer go on to call the completion listener,
                    // which closes the dialog and stops the animation.
                    mediaPlayer.setOnErrorListener((mediaPlayer, what, extra) -> {
                        ToastUtil.show(OrderDetailActivity.this, R.string.play_error);
                        return false;
                    });

                    mediaPlayer.setOnCompletionListener(mediaPlayer -> {
                        if (playVoiceDialog != null && playVoiceDialog.isShowing()) {
                            playVoiceDialog.dismiss();
                        }
                        mHandler.removeMessages(HANDLER_PLAY_THE_RECORDING);
                    });
                } catch (IOException e) {
                    // If setDataSource fails, the dialog is dismissed (its dismiss listener also
                    // cancels animation ticks) and the play error is shown.
                    e.printStackTrace();
                    playVoiceDialog.dismiss();
                    ToastUtil.show(OrderDetailActivity.this, R.string.play_error);
                }
            }

            @Override
            public void onItemDeleteClick(int position, VoiceBean bean) {
            }
        });
        commentRb.setOnRatingChangeListener(ratingCount -> {
            score = (int) ratingCount;
        });
        // Opens the full-screen viewer with a copy of all photo URLs and the tapped index. Because
        // it is a copy, later clears of photoPaths on refetch do not change the list already
        // handed over.
        photoAdapter.setOnItemClickListener(position -> {
            Intent intent = new Intent(this, PhotoActivity.class);
            ArrayList<String> list = new ArrayList<>(photoPaths);
            intent.putExtra("photo_path", list);
            intent.putExtra("position", position);
            startActivity(intent);
        });
        // answerText holds the media path of the solution. When it is null or empty, a toast says
        // the video is still being generated instead of opening MediaActivity.
        solvePalyFl.setOnClickListener(v -> {
            String media = orderDetailBean.getAnswerText();
            if (media == null || TextUtils.isEmpty(media)) {
                ToastUtil.show(this, R.string.video_generation_under_way);
            } else {
                Intent intent = new Intent(this, MediaActivity.class);
                intent.putExtra("media_path", media);
                startActivity(intent);
            }

        });
        // Any change of the checked satisfaction button reloads the wheel list and resets
        // evaluationTv to the first phrase of the new level.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                int groupId = radioGroup.getId();
                if (groupId == satisfactionRbtn.getId()) {
                    setEvaluationData();
                } else if (groupId == commonRbtn.getId()) {
                    setEvaluationData();
                } else {
                    setEvaluationData();
                }
            }
        });

    }

    @Override
    protected void initDatas() {
        // The order id comes from the "order" extra; without it the page closes before any fetch.
        // sendOrderResult calls this method again, so that refetch uses the launching intent's id.
        setTitle(R.string.order_detail);
        orderId = getIntent().getStringExtra("order");
        if (TextUtils.isEmpty(orderId)) finish();
        else {
            mPresenter.getOrderDetail(orderId);
        }
    }

    /**
     * Single handler for six views. orderStatus is read from the loaded bean first, so every
     * branch depends on orderDetailResult having run.
     */
    @OnClick({R.id.commit_btn, R.id.order_analyze, R.id.order_detail_left_btn, R.id.order_detail_right_btn, R.id.contact_platform, R.id.teacher_rl})
    public void onViewClicked(View view) {
        String orderStatus = orderDetailBean.getOrderStatus();
        int rank;
        switch (view.getId()) {
            case R.id.commit_btn:
                // Starting or joining a session first requires a nickname and the camera/audio
                // permission checks.
                if (TextUtils.isEmpty(AppHelper.getInstance().getUserName())) {
                    ToastUtil.show(this, R.string.please_set_user_nickname_first);
                    return;
                }
                if (!CommonUtils.requestCameraPermissions(this) && !CommonUtils.requestAudioPermissions(this)) {
                    return;
                }
                // For the asker: statuses "0" and "5" cancel the order, "4" creates a new order
                // from this one, and analyze statuses first check whether the answerer can take a
                // call.
                if (MainApplication.Identity.equals("normal")) {
                    if ("0".equals(orderStatus) || "5".equals(orderStatus)) {
                        mPresenter.cancelOrder(orderDetailBean.getOrderId());
                    } else if ("4".equals(orderStatus)) {
                        mPresenter.newOrder(orderDetailBean.getOrderId());

                    } else if (OrderUtils.isOrderAnalyze(orderStatus)) {
                        mPresenter.canOrder(orderDetailBean.getAnswerUserId());
                    }
                } else if (MainApplication.Identity.equals("answer")) {
                    // For the answerer: statuses "0", "5", "7" and "8" check whether the asker can
                    // take a call, and a positive check leads through onCanOrder to meetOrder.
                    // Statuses "2" and "3" open the share dialog instead.
                    if ("0".equals(orderStatus) || "5".equals(orderStatus) || "7".equals(orderStatus) || "8".equals(orderStatus)) {
                        mPresenter.canOrder(orderDetailBean.getUserId());
                    } else if ("2".equals(orderStatus) || "3".equals(orderStatus)) {
                        // 分享
                        new ShareDialog(OrderDetailActivity.this, 3, orderDetailBean.getOrderId(), orderDetailBean.getQuestionName()).show();
                    }


                }
                break;
            case R.id.order_analyze:
                // The analyze text cancels the order while it is in an analyze status. Otherwise
                // it submits the answerer's analysis with the full time from the time selector.
                if (OrderUtils.isOrderAnalyze(orderStatus)) {
                    mPresenter.cancelOrder(orderDetailBean.getOrderId());
                } else {
                    mPresenter.analyzeOrder(orderDetailBean.getOrderId(), timeSelector.getFullTime());

                }

                break;
            case R.id.order_detail_left_btn:
                // Left button, asker only. In status "1", with isAppeal 1 an appeal is filed
                // unless an outcome already exists (isExempt set), and otherwise the order is
                // reported unsolved. In status "3" it shares.
                if (MainApplication.Identity.equals("normal")) {
                    if ("1".equals(orderStatus)) {
                        if (isAppeal == 1) {
                            if (isExempt == null) {
                                mPresenter.orderAppeal(orderDetailBean.getOrderId());
                            } else {
                                ToastUtil.show(this, R.string.the_order_is_under_appeal);
                            }
                        } else {
                            // 未解决
                            mPresenter.sendOrder(orderDetailBean.getOrderId());
                        }
                    } else if ("3".equals(orderStatus)) {
                        // 分享
                        new ShareDialog(OrderDetailActivity.this, 3, orderDetailBean.getOrderId(), orderDetailBean.getQuestionName()).show();
                    }
                }
                break;
            case R.id.order_detail_right_btn:
                if (MainApplication.Identity.equals("normal")) {
                    // Status "1" pays with the channel whose icon is selected. payType is stored
                    // before the request because the WeChat result event queries with it.
                    if ("1".equals(orderStatus)) {
                        // 去支付
                        if (wechatPayIv.isSelected()) {
                            payType = 1;
                            mPresenter.orderPay(orderDetailBean.getOrderId(), 1);
                        } else if (aliPayIv.isSelected()) {
                            payType = 2;
                            mPresenter.orderPay(orderDetailBean.getOrderId(), 2);
                        } else if (shuXiuIv.isSelected()) {
                            payType = 3;
                            mPresenter.orderPay(orderDetailBean.getOrderId(), 3);
                        } else {
                            ToastUtil.show(this, "请选择支付方式");
                            return;
                        }

                    } else if ("2".equals(orderStatus)) {
                        // Status "2" evaluates, using rank 2, 1 or 0 for satisfied, common and
                        // dissatisfied, plus the phrase and star score as strings. For example,
                        // satisfied with 4 stars sends rank "2" and score "4". A missing level or
                        // phrase stops with a toast before any request.
                        if (satisfactionRbtn.isChecked()) {
                            rank = 2;
                        } else if (commonRbtn.isChecked()) {
                            rank = 1;
                        } else if (dissatisfactionRbtn.isChecked()) {
                            rank = 0;
                        } else {
                            ToastUtil.show(this, "请选择满意程度！");
                            return;
                        }
                        if (TextUtils.isEmpty(evaluationTv.getText())) {
                            ToastUtil.show(this, "请选择文字评价！");
                            return;
                        }

                        String content = evaluationTv.getText().toString();

                        mPresenter.orderEvaluate(orderDetailBean.getOrderId(), content, rank + "", score + "");
                    }
                } else {
                    // Any identity other than "normal" uses the right button only to urge the
                    // asker to pay, whatever the status.
                    mPresenter.urgePay(orderDetailBean.getOrderId());
                }
                break;
            case R.id.teacher_rl:
                Intent intent = new Intent(this, TeacherDetailActivity.class);
                intent.putExtra("teacher_name", orderDetailBean.getRealName());
                intent.putExtra("teacher_id", orderDetailBean.getAnswerUserId());
                startActivity(intent);
                break;
            case R.id.contact_platform:
                // ACTION_DIAL opens the dialer prefilled with the platform number but does not
                // place the call, so no call permission is needed.
                Intent phone = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:10000000000");
                phone.setData(data);
                startActivity(phone);
                break;

            default:
                break;
        }
    }

    /**
     * Does nothing until the wheel dialog exists. It loads the phrase list for the checked level,
     * using the dissatisfied list when neither of the other two buttons is checked, and resets
     * evaluationTv to that list's first phrase so the text always belongs to the current level.
     */
    private void setEvaluationData() {
        if (selectWheelDialog == null) return;
        String firstEvaluation = null;
        if (satisfactionRbtn.isChecked()) {
            selectWheelDialog.setMiddleList(Arrays.asList(satisfactionLevel));
            firstEvaluation = satisfactionLevel[0];
        } else if (commonRbtn.isChecked()) {
            selectWheelDialog.setMiddleList(Arrays.asList(commonLevel));
            firstEvaluation = commonLevel[0];
        } else {
            selectWheelDialog.setMiddleList(Arrays.asList(dissatisfactionLevel));
            firstEvaluation = dissatisfactionLevel[0];
        }

        if (firstEvaluation != null && !TextUtils.isEmpty(firstEvaluation)) evaluationTv.setText(firstEvaluation);

    }

    /**
     * Rebuilds the whole page from a fresh detail. It runs after every refetch, so each branch
     * must set the visibility of everything it cares about rather than rely on the previous state.
     */
    @Override
    public void orderDetailResult(OrderDetailBean orderDetailBean) {
        this.orderDetailBean = orderDetailBean;
        String orderStatus = orderDetailBean.getOrderStatus();
        // A status of "1" is rewritten to "2" in both the local copy and the stored bean, so the
        // branches below and later clicks in onViewClicked both see "2".
        if (orderStatus.equals("1")) {
            orderDetailBean.setOrderStatus("2");
            orderStatus = "2";
        }
        orderId = orderDetailBean.getOrderId();

        orderNumberTv.setTvStr(CommonUtils.getStr(orderDetailBean.getOrderId()));
        channelTv.setTvStr(CommonUtils.getStr(orderDetailBean.getGradeName()) + " " + CommonUtils.getStr(orderDetailBean.getSubjectName()));
        questionTv.setTvStr(CommonUtils.getStr(orderDetailBean.getAskTitle()));
        questionDescribeTv.setText(CommonUtils.getStr(orderDetailBean.getDescribe()));
        teacherNameTv.setText(CommonUtils.getStr(orderDetailBean.getRealName()));
        teacherAnswerNumberTv.setText(getResources().getString(R.string.teacher_content,
                CommonUtils.getNumberStr(orderDetailBean.getAnswerCount()),
                CommonUtils.getNumberStr(orderDetailBean.getSatisfiedCount())));
        GlideUtils.loadHeadImage(this, orderDetailBean.getHeadPic(), teacherHeadIv);
        teacherRankTv.setText(CommonUtils.getStr(orderDetailBean.getQualificationsName()));
        answerModeTv.setTvStr(CommonUtils.getAnswerType(orderDetailBean.getAnswerType()));
        solutionsTv.setText(CommonUtils.getAnswerType(orderDetailBean.getAnswerType()));
        // Numbers are wrapped in a red font tag and rendered with Html.fromHtml. The fee shows the
        // answerer's income for the "answer" identity and the order price otherwise.
        solveTimeTv.setText(Html.fromHtml("<font color= '#D94850'>" + CommonUtils.canParseInt(orderDetailBean.getAnswerDuration()) + "</font>分钟"));
        feePaidTv.setText(Html.fromHtml("<font color= '#D94850'>" + (CommonUtils.getStr(MainApplication.Identity.equals("answer") ? orderDetailBean.getAnswerIncome() : orderDetailBean.getOrderPrice())) + "</font>元"));
        paymentMethodTv.setTvStr(CommonUtils.getPayType(orderDetailBean.getPayType()));
        satisfactionDegreeTv.setText(CommonUtils.getSatisfied(orderDetailBean.getIsSatisfied()));
        commentedRb.setStar(CommonUtils.canParseInt(orderDetailBean.getScore()));
        writingEvaluationTv.setText(CommonUtils.getStr(orderDetailBean.getContent()));

        questionPeopleTv.setTvStr(CommonUtils.getStr(orderDetailBean.getQuestionName()));

        answerModeTv.setTvStr(CommonUtils.getAnswerType(orderDetailBean.getAnswerType()));

        List<OrderDetailBean.OrderFileBean> orderFileBeans = orderDetailBean.getOrderFileList();
        // The left button text size is reset to 16sp on every pass because the status "1" branch
        // shrinks it to 12sp.
        orderDetailLeftBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_16));
        photoPaths.clear();
        voiceBeans.clear();
        // Attachments are split by fileType: "1" goes to the photo grid, and "2" becomes a voice
        // item whose duration is parsed from fileSize; other types are skipped. Both lists were
        // cleared just above so a refetch does not duplicate them.
        for (int i = 0; i < orderFileBeans.size(); i++) {
            if ("1".equals(orderFileBeans.get(i).getFileType())) {
                photoPaths.add(orderFileBeans.get(i).getFileUrl());
            } else if ("2".equals(orderFileBeans.get(i).getFileType())) {
                VoiceBean bean = new VoiceBean();
                bean.setPath(orderFileBeans.get(i).getFileUrl());
                bean.setTime(CommonUtils.canParseInt(orderFileBeans.get(i).getFileSize()));
                voiceBeans.add(bean);
            }
        }
        photoAdapter.setPhotoPaths(photoPaths);
        voiceAdapter.setVoiceBeans(voiceBeans, false);
        // Baseline: these five views start hidden, and each status branch turns on what it needs.
        evaluationedRl.setVisibility(View.GONE);
        solveRl.setVisibility(View.GONE);
        timeSelRl.setVisibility(View.GONE);
        analyzeText.setVisibility(View.GONE);
        commitBtn.setVisibility(View.GONE);
        // Asker view: the status chooses the banner text and icon, which sections show, and the
        // labels of the bottom buttons and the commit button.
        if (MainApplication.Identity.equals("normal")) {
            orderStateLl.setVisibility(View.VISIBLE);
            solvePalyFl.setVisibility(View.GONE);
            questionPeopleTv.setVisibility(View.GONE);
            answerModeTv.setVisibility(View.GONE);
            // Status "3": the written evaluation shows read-only and only the share button
            // remains, because the right button is labelled and then hidden.
            if ("3".equals(orderStatus)) {
                evaluationedRl.setVisibility(View.VISIBLE);
                teacherRl.setVisibility(View.VISIBLE);
                paymentMethodTv.setVisibility(View.VISIBLE);
                solveRl.setVisibility(View.VISIBLE);
                solutionsLl.setVisibility(View.VISIBLE);
                orderDetailLeftBtn.setVisibility(View.VISIBLE);
                orderDetailRightBtn.setVisibility(View.VISIBLE);
                payLl.setVisibility(View.GONE);
                evaluationContentLl.setVisibility(View.GONE);
                commitBtn.setVisibility(View.GONE);
                orderTypeTv.setText(R.string.order_evaluationed);
                orderTypeIv.setImageResource(R.mipmap.details_icon_goods);
                orderDetailLeftBtn.setText(R.string.share);
                orderDetailRightBtn.setText(R.string.evaluation);
                orderDetailRightBtn.setVisibility(View.GONE);
            } else if ("2".equals(orderStatus)) {
                evaluationContentLl.setVisibility(View.VISIBLE);
                teacherRl.setVisibility(View.VISIBLE);
                solveRl.setVisibility(View.VISIBLE);
                orderDetailLeftBtn.setVisibility(View.GONE);
                orderDetailRightBtn.setVisibility(View.VISIBLE);
                evaluationedRl.setVisibility(View.GONE);
                payLl.setVisibility(View.GONE);
                commitBtn.setVisibility(View.GONE);
                feePaidText.setText(R.string.fee_paided);
                orderTypeTv.setText(R.string.order_payed);
                orderTypeIv.setImageResource(R.mipmap.details_icon_payment);
                orderDetailRightBtn.setText(R.string.evaluation);

            } else if ("1".equals(orderStatus)) {
                teacherRl.setVisibility(View.VISIBLE);
                solveRl.setVisibility(View.VISIBLE);
                solutionsLl.setVisibility(View.VISIBLE);
                evaluationContentLl.setVisibility(View.GONE);
                evaluationedRl.setVisibility(View.GONE);
                paymentMethodTv.setVisibility(View.GONE);
                commitBtn.setVisibility(View.GONE);
                feePaidText.setText(R.string.fee_paid);
                orderTypeIv.setImageResource(R.mipmap.details_icon_done);
                orderDetailLeftBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_12));
                //上诉和未解决逻辑
                isExempt = orderDetailBean.getIsExempt();
                isAppeal = orderDetailBean.isAppeal();
                if (isExempt == null) {
                    orderTypeTv.setText(R.string.order_done);
                    orderDetailLeftBtn.setVisibility(View.VISIBLE);
                    orderDetailRightBtn.setVisibility(View.VISIBLE);
                    payLl.setVisibility(View.VISIBLE);
                    orderDetailRightBtn.setText(R.string.immediate_payment);
                    if (isAppeal == 1) {
                        orderDetailLeftBtn.setText(R.string.represention);
                    } else {
                        orderDetailLeftBtn.setText(R.string.unsolved);
                    }

                } else {
                    if (isExempt == 0) {
                        orderTypeTv.setText(R.string.under_complaint);
                        payLl.setVisibility(View.VISIBLE);
                        orderDetailLeftBtn.setVisibility(View.VISIBLE);
                        orderDetailRightBtn.setVisibility(View.VISIBLE);
                        orderDetailRightBtn.setText(R.string.immediate_payment);
                    } else {
                        payLl.setVisibility(View.GONE);
                        orderDetailLeftBtn.setVisibility(View.GONE);
                        orderDetailRightBtn.setVisibility(View.GONE);
                    }

                }

            } else if ("100".equals(orderStatus)) {
                teacherRl.setVisibility(View.VISIBLE);
                solveRl.setVisibility(View.VISIBLE);
                solutionsLl.setVisibility(View.VISIBLE);
                evaluationContentLl.setVisibility(View.GONE);
                evaluationedRl.setVisibility(View.GONE);
                paymentMethodTv.setVisibility(View.GONE);
                commitBtn.setVisibility(View.GONE);
                orderTypeIv.setImageResource(R.mipmap.details_icon_done);
                //上诉和未解决逻辑
                isExempt = orderDetailBean.getIsExempt();
                isAppeal = orderDetailBean.isAppeal();

                if (isExempt == null) {
                    orderDetailRightBtn.setVisibility(View.VISIBLE);
                    payLl.setVisibility(View.VISIBLE);
                    orderTypeTv.setText(R.string.order_done);
                    orderDetailRightBtn.setText(R.string.immediate_payment);
                    if (isAppeal == 1) {
                        orderDetailLeftBtn.setText(R.string.represention);
                    } else {
                        orderDetailLeftBtn.setText(R.string.unsolved);
                    }
                } else {
                    orderDetailRightBtn.setVisibility(View.GONE);
                    payLl.setVisibility(View.GONE);
                    if (isExempt == 0) {
                        orderTypeTv.setText(R.string.under_complaint);
                        payLl.setVisibility(View.VISIBLE);
                        orderDetailLeftBtn.setVisibility(View.VISIBLE);
                        orderDetailRightBtn.setVisibility(View.VISIBLE);
                        orderDetailRightBtn.setText(R.string.immediate_payment);
                    }
                }

            } else if ("4".equals(orderStatus)) {
                evaluationedRl.setVisibility(View.GONE);
                payLl.setVisibility(View.GONE);
                orderTypeTv.setText(R.string.order_cancel);
                orderTypeIv.setImageResource(R.mipmap.details_icon_cancle);
                teacherRl.setVisibility(View.GONE);
                evaluationedRl.setVisibility(View.GONE);
                solveRl.setVisibility(View.GONE);
                evaluationContentLl.setVisibility(View.GONE);
                orderDetailLeftBtn.setVisibility(View.GONE);
                orderDetailRightBtn.setVisibility(View.GONE);
                commitBtn.setVisibility(View.VISIBLE);
                commitBtn.setText(R.string.order_again);

            } else if ("0".equals(orderStatus) || "5".equals(orderStatus)) {
                evaluationedRl.setVisibility(View.GONE);
                payLl.setVisibility(View.GONE);
                orderTypeTv.setText(R.string.order_wait);
                orderTypeIv.setImageResource(R.mipmap.details_icon_time);
                teacherRl.setVisibility(View.GONE);
                evaluationedRl.setVisibility(View.GONE);
                solveRl.setVisibility(View.GONE);
                evaluationContentLl.setVisibility(View.GONE);
                orderDetailLeftBtn.setVisibility(View.GONE);
                orderDetailRightBtn.setVisibility(View.GONE);
                commitBtn.setVisibility(View.VISIBLE);
                commitBtn.setText(R.string.cancel_order);
            } else if ("6".equals(orderStatus)) {
                evaluationedRl.setVisibility(View.GONE);
                payLl.setVisibility(View.GONE);
                orderTypeTv.setText(R.string.the_order_has_been_declared_successful);
                orderTypeIv.setImageResource(R.mipmap.details_icon_done);
                orderDetailRightBtn.setVisibility(View.GONE);
                orderDetailLeftBtn.setVisibility(View.GONE);


            } else if (OrderUtils.isOrderAnalyze(orderStatus)) {
                evaluationedRl.setVisibility(View.GONE);
                payLl.setVisibility(View.GONE);
                if (orderDetailBean.getExplainTime() != null) {
                    orderStateLl.setVisibility(View.VISIBLE);
                    orderTypeTv.setText(getResources().getString(R.string.order_analyze,
                            StringUtil.getTime(orderDetailBean.getExplainTime())));
                    orderTypeIv.setImageResource(R.mipmap.details_icon_time);
                } else {
                    orderStateLl.setVisibility(View.GONE);
                }
                teacherRl.setVisibility(View.GONE);
                evaluationedRl.setVisibility(View.GONE);
                solveRl.setVisibility(View.GONE);
                evaluationContentLl.setVisibility(View.GONE);
                orderDetailLeftBtn.setVisibility(View.GONE);
                orderDetailRightBtn.setVisibility(View.GONE);
                analyzeText.setVisibility(View.VISIBLE);
                analyzeText.setText(R.string.cancel_order);
                if ("8".equals(orderStatus)) {
                    commitBtn.setVisibility(View.VISIBLE);
                    commitBtn.setText(R.string.contact_teacher);

                }
                contactPlatform.setVisibility(View.VISIBLE);
                // The status "8" reminder shows once per activity, guarded by isRemindShow, and
                // cannot be dismissed by touching outside. Its confirm action does nothing else.
                if ("8".equals(orderDetailBean.getOrderStatus()) && isRemindShow) {
                    ConfirmDialog3 confirmDialog3 = new ConfirmDialog3(this, getString(R.string.default_dialog_title), getString(R.string.remind_recall), getString(R.string.confirm), () -> {

                    });
                    confirmDialog3.setCanceledOnTouchOutside(false);
                    confirmDialog3.show();
                    isRemindShow = false;
                }
            }
            // The solution playback frame shows only for answerType "3". This is decided after all
            // asker branches, so it overrides them.
            if ("3".equals(orderDetailBean.getAnswerType())) {
                solvePalyFl.setVisibility(View.VISIBLE);
            } else {
                solvePalyFl.setVisibility(View.GONE);
            }
        } else if (MainApplication.Identity.equals("answer")) {
            questionPeopleTv.setVisibility(View.VISIBLE);
            answerModeTv.setVisibility(View.VISIBLE);
            orderStateLl.setVisibility(View.GONE);
            teacherRl.setVisibility(View.GONE);
            solutionsLl.setVisibility(View.GONE);
            payLl.setVisibility(View.GONE);
            evaluationContentLl.setVisibility(View.GONE);
            // Status "1" for the answerer: the left button shares and the right button urges
            // payment, restyled with a stroke background and the theme colour.
            if ("1".equals(orderStatus)) {
                evaluationedRl.setVisibility(View.GONE);
                paymentMethodTv.setVisibility(View.GONE);
                solvePalyFl.setVisibility(View.GONE);
                feePaidText.setText(R.string.amount_receivable);
                orderDetailLeftBtn.setText(R.string.share_friend);
                orderDetailRightBtn.setText(R.string.urge_pay);
                orderDetailRightBtn.setBackgroundResource(R.drawable.green_stroke_shape);
                orderDetailRightBtn.setTextColor(getResources().getColor(R.color.theme_color));
                orderDetailRightBtn.setVisibility(View.VISIBLE);
                orderDetailLeftBtn.setVisibility(View.VISIBLE);
                commitBtn.setVisibility(View.GONE);
                solveRl.setVisibility(View.VISIBLE);
            } else if ("2".equals(orderStatus)) {
                evaluationedRl.setVisibility(View.GONE);
                paymentMethodTv.setVisibility(View.VISIBLE);
                if ("3".equals(orderDetailBean.getAnswerType())) {
                    solvePalyFl.setVisibility(View.VISIBLE);
                } else {
                    solvePalyFl.setVisibility(View.GONE);
                }
                solutionsLl.setVisibility(View.VISIBLE);
                orderDetailRightBtn.setVisibility(View.GONE);
                orderDetailLeftBtn.setVisibility(View.GONE);


                commitBtn.setVisibility(View.VISIBLE);
                commitBtn.setText(R.string.share);
                solveRl.setVisibility(View.VISIBLE);
            } else if ("3".equals(orderStatus)) {
                if ("3".equals(orderDetailBean.getAnswerType())) {
                    solvePalyFl.setVisibility(View.VISIBLE);
                } else {
                    solvePalyFl.setVisibility(View.GONE);
                }
                paymentMethodTv.setVisibility(View.VISIBLE);
                orderDetailRightBtn.setVisibility(View.GONE);
                orderDetailLeftBtn.setVisibility(View.GONE);

                commitBtn.setVisibility(View.VISIBLE);
                commitBtn.setText(R.string.share);
                evaluationedRl.setVisibility(View.VISIBLE);
                solveRl.setVisibility(View.VISIBLE);
            } else if ("0".equals(orderStatus) || "5".equals(orderStatus)) {
                evaluationedRl.setVisibility(View.GONE);
                orderDetailRightBtn.setVisibility(View.GONE);
                orderDetailLeftBtn.setVisibility(View.GONE);
                commitBtn.setVisibility(View.VISIBLE);
                commitBtn.setText(R.string.answer_now);
                evaluationedRl.setVisibility(View.GONE);
                solveRl.setVisibility(View.GONE);
                timeSelRl.setVisibility(View.VISIBLE);
                analyzeText.setVisibility(View.VISIBLE);
            } else if ("6".equals(orderStatus)) {
                evaluationedRl.setVisibility(View.GONE);
                payLl.setVisibility(View.GONE);
                orderTypeTv.setText(R.string.the_order_has_been_declared_successful);
                orderTypeIv.setImageResource(R.mipmap.details_icon_done);
                orderDetailRightBtn.setVisibility(View.GONE);
                orderDetailLeftBtn.setVisibility(View.GONE);
                if ("3".equals(orderDetailBean.getAnswerType())) {
                    solvePalyFl.setVisibility(View.VISIBLE);
                } else {
                    solvePalyFl.setVisibility(View.GONE);
                }

            } else if (OrderUtils.isOrderAnalyze(orderStatus)) {
                evaluationedRl.setVisibility(View.GONE);
                orderDetailRightBtn.setVisibility(View.GONE);
                orderDetailLeftBtn.setVisibility(View.GONE);
                commitBtn.setVisibility(View.VISIBLE);
                commitBtn.setText(R.string.answer_);
                evaluationedRl.setVisibility(View.GONE);
                solveRl.setVisibility(View.GONE);
                if (orderDetailBean.getExplainTime() != null) {
                    orderStateLl.setVisibility(View.VISIBLE);
                    orderTypeTv.setText(getResources().getString(R.string.order_analyze_mine,
                            StringUtil.getTime(orderDetailBean.getExplainTime())));
                    orderTypeIv.setImageResource(R.mipmap.details_icon_time);
                } else {
                    orderStateLl.setVisibility(View.GONE);
                }
                timeSelRl.setVisibility(View.GONE);
                analyzeText.setVisibility(View.GONE);

            }
        }
        // Member-model orders hide all fee and payment rows. Because this runs after the status
        // branches, it overrides them. For the asker, status "2" is labelled as done instead of
        // paid, and the answerer's right button is hidden.
        if (orderDetailBean.getModel() != null && "member".equals(orderDetailBean.getModel())) {
            if ("2".equals(orderStatus) && MainApplication.Identity.equals("normal")) {
                orderTypeTv.setText(R.string.order_done);
                orderTypeIv.setImageResource(R.mipmap.details_icon_done);
            }
            findViewById(R.id.pay_for_ll).setVisibility(View.GONE);
            findViewById(R.id.answer_time_ll).setVisibility(View.GONE);
            feePaidText.setVisibility(View.GONE);
            feePaidTv.setVisibility(View.GONE);
            paymentMethodTv.setVisibility(View.GONE);
            if (MainApplication.Identity.equals("answer")) {
                orderDetailRightBtn.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Part of the view contract; this page ignores the result.
     */
    @Override
    public void selectAnswerTypeResult(int answerType) {

    }

    /**
     * Called when the availability check passes. The answerer first asks the presenter to accept
     * the order, while the asker opens the session directly through meetOrderResult.
     */
    @Override
    public void onCanOrder() {
        if (MainApplication.Identity.equals("answer")) {
            mPresenter.meetOrder(orderDetailBean.getOrderId());
        } else {
            meetOrderResult();
        }
    }

    @Override
    public void onNotOrder() {
        // Shown when the availability check fails; the page state does not change.
        ToastUtil.show(getBaseContext(), "对方通信正忙，请稍后重试");
    }

    /**
     * After a successful cancel, an IM text message of type 1006 carrying the order id is sent as
     * JSON to the answerer. This is the same type onEvent(CallEvent) reacts to. The caller then
     * receives result code 10008 before the page closes.
     */
    @Override
    public void cancelOrderSuccess() {
        IMEventBean imEventBean = new IMEventBean();
        imEventBean.type = 1006;
        imEventBean.orderId = orderDetailBean.getOrderId();
        V2TIMManager.getInstance().sendC2CTextMessage(new Gson().toJson(imEventBean), orderDetailBean.getAnswerUserId(), null);
        OpenInstall.reportEffectPoint("cancelOrder", 1L);
        setResult(10008);
        finish();
    }

    @Override
    public void analyzeOrderResult() {
        ToastUtil.show(getBaseContext(), "审题成功");
        // Updates the page in place instead of refetching. The stored status becomes "7", so the
        // answerer's next commit_btn tap takes the canOrder path, and the banner shows the
        // selector's time.
        orderDetailBean.setOrderStatus("7");
        orderStateLl.setVisibility(View.VISIBLE);
        orderTypeTv.setText(getResources().getString(R.string.order_analyze_mine, timeSelector.getTime()));
        orderTypeIv.setImageResource(R.mipmap.details_icon_time);
        timeSelRl.setVisibility(View.GONE);
        analyzeText.setVisibility(View.GONE);
        commitBtn.setText(R.string.answer_);
        // Type 1007 with the order id is sent to the asker, matching the 1007 branch of
        // onEvent(CallEvent).
        IMEventBean imEventBean = new IMEventBean();
        imEventBean.type = 1007;
        imEventBean.orderId = orderDetailBean.getOrderId();
        V2TIMManager.getInstance().sendC2CTextMessage(new Gson().toJson(imEventBean), orderDetailBean.getUserId(), null);
    }

    /**
     * Opens AnswerActivity with the whole bean and the current identity. In analyze statuses the
     * answerer's user id is added as well.
     */
    @Override
    public void meetOrderResult() {
        if (MainApplication.Identity.equals("answer")) {
            OpenInstall.reportEffectPoint("meetOrder", 1L);
        }
        Intent intent = new Intent(this, AnswerActivity.class);
        intent.putExtra("order", orderDetailBean);
        intent.putExtra("order_role", MainApplication.Identity);
        if (OrderUtils.isOrderAnalyze(orderDetailBean.getOrderStatus()))
            intent.putExtra("userId", orderDetailBean.getAnswerUserId());
        startActivity(intent);
    }

    /**
     * Refetches through initDatas, which reads the id from the launching intent, and asks order
     * lists to reload.
     */
    @Override
    public void sendOrderResult() {
        initDatas();
        EventBus.getDefault().post(new OrderListEvent());

    }

    /**
     * Builds the WeChat pay request from the server-signed fields and hands it to WeChat. The
     * outcome arrives later as a PayResultEvent, which triggers payQuery with the saved payId and
     * payType.
     */
    @Override
    public void onWeChatPay(String id, WeChatPayBean bean) {
        payId = id;
        PayReq req = new PayReq();
        req.appId = bean.appid;
        req.partnerId = bean.partnerid;
        req.prepayId = bean.prepayid;
        // packageValue is the fixed value the WeChat SDK expects for app payment.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = bean.noncestr;
        req.timeStamp = bean.timestamp;
        req.sign = bean.sign;
        api.sendReq(req);
    }

    @Override
    public void payQuerySuccess() {
        // The server confirmed payment, so the page is refetched and order lists are told to
        // reload.
        mPresenter.getOrderDetail(orderDetailBean.getOrderId());
        EventBus.getDefault().post(new OrderListEvent());
    }

    @Override
    public void orderEvaluateSuccess() {
        OpenInstall.reportEffectPoint("evaluate", 1L);
        mPresenter.getOrderDetail(orderDetailBean.getOrderId());
        EventBus.getDefault().post(new OrderListEvent());
    }

    @Override
    public void onAliPay(String data) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result map goes
        // back to mHandler as SDK_PAY_FLAG and is handled on the main thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderDetailActivity.this);
                Map<String, String> result = alipay.payV2(data, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void onBalancePay() {
        // Balance payment involves no external app, so the page refreshes right away.
        mPresenter.getOrderDetail(orderDetailBean.getOrderId());
        EventBus.getDefault().post(new OrderListEvent());
    }

    @Override
    public void newOrderSuccess(String orderId) {
        // Loads the newly created order by its returned id. The orderId field is updated when that
        // detail arrives.
        mPresenter.getOrderDetail(orderId);
        EventBus.getDefault().post(new OrderListEvent());
    }

    @Override
    public void urgePayOrderSuccess() {
        ToastUtil.show(this, R.string.successful_collection);
    }

    @Override
    public void orderAppealSuccess() {
        // Hides both buttons and the pay options at once, so they are gone while the refetch is in
        // flight.
        OpenInstall.reportEffectPoint("appeal", 1L);
        ToastUtil.show(this, R.string.under_complaint_wait_result);
        orderDetailLeftBtn.setVisibility(View.GONE);
        orderDetailRightBtn.setVisibility(View.GONE);
        payLl.setVisibility(View.GONE);
        mPresenter.getOrderDetail(orderId);

    }

    @Subscribe
    public void onEvent(OrderDetailEvent event) {
        // Refetches using the loaded bean's id, so it needs a detail to have arrived.
        mPresenter.getOrderDetail(orderDetailBean.getOrderId());
    }

    @Subscribe
    public void onEvent(PayResultEvent event) {
        // Runs on the posting thread because no thread mode is given. It queries the WeChat
        // payment using the id and channel saved earlier.
        mPresenter.payQuery(payId, payType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CallEvent messageEvent) {
        // Runs on the main thread because it shows dialogs. Only notices for this order act, and
        // only one at a time. Type 1006 shows other_cancel_order and, on confirm, switches the
        // page to the cancelled look without refetching. Type 1007 shows other_meet_order and
        // refetches on confirm.
        if (orderDetailBean.getOrderId().equals(messageEvent.orderId) && !isDialogShow) {

            if (messageEvent.type == 1006) {
                ConfirmDialog3 confirmDialog3 = new ConfirmDialog3(this, getString(R.string.default_dialog_title), getString(R.string.other_cancel_order), getString(R.string.confirm), () -> {
                    isDialogShow = false;
                    evaluationedRl.setVisibility(View.GONE);
                    solveRl.setVisibility(View.GONE);
                    evaluationContentLl.setVisibility(View.GONE);
                    commitBtn.setVisibility(View.GONE);
                    orderTypeTv.setText(R.string.order_cancel);
                    orderTypeIv.setImageResource(R.mipmap.details_icon_cancle);
                });
                confirmDialog3.setCanceledOnTouchOutside(false);
                confirmDialog3.show();
            } else if (messageEvent.type == 1007) {
                ConfirmDialog3 confirmDialog3 = new ConfirmDialog3(this, getString(R.string.default_dialog_title), getString(R.string.other_meet_order), getString(R.string.confirm), () -> {
                    isDialogShow = false;
                    mPresenter.getOrderDetail(orderId);
                });
                confirmDialog3.setCanceledOnTouchOutside(false);
                confirmDialog3.show();
            }
            isDialogShow = true;

        }
    }

    @Override
    protected void onDestroy() {
        // Releases the shared player so no audio continues after the page closes, and unregisters
        // from EventBus to match the registration in onCreate.
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        EventBus.getDefault().unregister(this);
    }


}
