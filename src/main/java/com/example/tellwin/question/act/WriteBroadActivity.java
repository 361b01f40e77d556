/*
 * Runs a live whiteboard answer session. On creation it reads the order, classroom id and peer
 * user from the intent, turns on voice through the shared TRTC cloud and joins the TIC classroom;
 * the board's render view is added only when the board callback reports it is ready. Toolbar
 * clicks act directly on the board controller and the audio route. A session ends in one of three
 * ways: the end button, which reports the answer time through the presenter; a CallEvent of type
 * 1003 or 1004, which opens a countdown dialog that ends in stopClass; or the activity being
 * destroyed without either. The manualEnd flag is the shared state that tells onDestroy which of
 * these cases it is in.
 */
package com.example.tellwin.question.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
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
import com.example.tellwin.mine.act.OrderDetailActivity;
import com.example.tellwin.mine.bean.OrderDetailBean;
import com.example.tellwin.model.impl.TRTCCallingImpl;
import com.example.tellwin.question.contract.WriteBroadContract;
import com.example.tellwin.question.presenter.WriteBroadPresenter;
import com.example.tellwin.tic.TICClassroomOption;
import com.example.tellwin.tic.TICManager;
import com.example.tellwin.utils.CalculateUtils;
import com.example.tellwin.utils.ImageUtils;
import com.example.tellwin.utils.LogUtil;
import com.example.tellwin.utils.ToastUtil;
import com.example.tellwin.view.ConfirmDialog2;
import com.example.tellwin.view.ConfirmDialog3;
import com.example.tellwin.view.ListPopuwindow;
import com.example.tellwin.view.SeekBarPopuwindow;
import com.example.tellwin.view.TakePhotoDialog;
import com.fm.openinstall.OpenInstall;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.pgyer.pgyersdk.PgyerSDKManager;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.teduboard.TEduBoardController;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The TIC listener callbacks in this class all have empty bodies. From the view contract,
 * answerSuccess is the method that does real work.
 */
public class WriteBroadActivity extends CpBaseActivity implements TICManager.TICIMStatusListener, TICManager.TICEventListener, WriteBroadContract.View {
    private String TAG = "WriteBroadActivity";
    /**
     * The 100 is overwritten in onCreate by the "ClassId" extra, which falls back to 0 when that
     * extra is missing. The value then feeds the classroom option, both IM beans and every
     * destroyClassroom call.
     */
    int classId = 100;
    /**
     * Taken from the "order_id" extra. It is sent in the IM beans, passed to the presenter and
     * handed to OrderDetailActivity under the key "order".
     */
    String orderId;


    @BindView(R.id.broad_back_iv)
    ImageView backIv;
    @BindView(R.id.graffiti_iv)
    ImageView graffitiIv;
    @BindView(R.id.back_photo_iv)
    ImageView backPhotoIv;
    @BindView(R.id.back_color_iv)
    ImageView backColorIv;
    @BindView(R.id.microphone_iv)
    ImageView microphoneIv;
    @BindView(R.id.loudspeaker_iv)
    ImageView loudspeakerIv;
    @BindView(R.id.select_tool_iv)
    ImageView selectToolIv;
    @BindView(R.id.paint_color_iv)
    ImageView paintColorIv;
    @BindView(R.id.paint_width_iv)
    ImageView paintWidthIv;
    @BindView(R.id.text_style_iv)
    ImageView textStyleIv;
    @BindView(R.id.text_color_iv)
    ImageView textColorIv;
    @BindView(R.id.text_size_iv)
    ImageView textSizeIv;
    @BindView(R.id.previous_page_iv)
    ImageView previousPageIv;
    @BindView(R.id.next_page_iv)
    ImageView nextPageIv;
    @BindView(R.id.reset_iv)
    ImageView resetIv;
    @BindView(R.id.add_broad_iv)
    ImageView addBroadIv;
    @BindView(R.id.broad_fl)
    FrameLayout broadFl;
    @BindView(R.id.commit_btn)
    TextView commitBtn;
    @Inject
    WriteBroadPresenter mPresenter;
    /**
     * Read only in onCreate, to queue background image URLs. When the "order" extra is absent it
     * is null and no image is queued.
     */
    private OrderDetailBean orderDetailBean;

    /**
     * Shared instances come from MainApplication and are not created here. The board controller
     * and TRTC cloud are both obtained from this manager.
     */
    protected TICManager mTicManager;
    TEduBoardController mBoard;
    TRTCCloud mTrtcCloud;
    /**
     * Starts true to match the speaker route set in initTrtc. Each loudspeaker tap flips it before
     * the route is applied.
     */
    private boolean mEnableAudioRouteSpeaker = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_broad);
        ButterKnife.bind(this);
        // Registering here lets onEvent receive CallEvents for the activity's whole life. The
        // unregister call at the end of onDestroy pairs with it.
        EventBus.getDefault().register(this);
        orderId = getIntent().getStringExtra("order_id");
        // A missing extra gives 0, not the field's initial 100.
        classId = getIntent().getIntExtra("ClassId", 0);
        // This is the peer user that both the 1003 and 1004 IM notices are sent to, and it is also
        // carried in every CallStatusEvent.
        userId = getIntent().getStringExtra("userId");
        orderDetailBean = (OrderDetailBean) getIntent().getSerializableExtra("order");
        // Background images are collected only for the "answer" identity, and only when an order
        // bean was passed. A null file list is skipped.
        if (MainApplication.Identity.equals("answer") && orderDetailBean != null) {
            if (orderDetailBean.getOrderFileList() != null) {
                for (int i = 0; i < orderDetailBean.getOrderFileList().size(); i++) {
                    OrderDetailBean.OrderFileBean orderFileBean = orderDetailBean.getOrderFileList().get(i);
                    // Files of type "1" are added in list order. onTEBInit later shows only the
                    // first collected URL.
                    if (orderFileBean.getFileType().equals("1")) {//白板背景图片
                        String path = orderFileBean.getFileUrl();
                        photoPath.add(path);
                    }
                }
            }
        }
        LogUtils.e(classId);
        // The thread is started here and quit in onDestroy. mTimeHandler is bound to its looper.
        mTimeHandlerThread = new HandlerThread("time-count-thread_1");
        mTimeHandlerThread.start();
        mTimeHandler = new Handler(mTimeHandlerThread.getLooper());

        // The order of these calls matters. initViews injects the presenter and fetches
        // mTicManager, and initTrtc, joinClass and initEvents all dereference mTicManager.
        initViews();
        initTrtc();
        joinClass();
        initEvents();
        initDatas();

    }

    @Override
    protected void initViews() {
        // Dagger fills mPresenter here. attachView must follow, so that the presenter's callbacks
        // such as answerSuccess reach this activity.
        DaggerRxComponent.builder().baseAppComponent(MainApplication.getAppComponent())
                .build().inject(this);
        mPresenter.attachView(this);

        mTicManager = MainApplication.getTICManager();
        // Paired with removeIMStatusListener in onDestroy.
        mTicManager.addIMStatusListener(this);
        mBoard = mTicManager.getBoardController();

    }


    private void initTrtc() {
        // When the manager returns null, audio is never started and isOpenAudio stays false.
        mTrtcCloud = mTicManager.getTRTCClound();
        if (mTrtcCloud != null) {
            // Setting the flag to true here matches the unmute below, so the first microphone tap
            // mutes.
            isOpenAudio = true;
            mTrtcCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT);
            mTrtcCloud.muteLocalAudio(false);
            mTrtcCloud.muteAllRemoteAudio(false);
            // The speaker route is in line with mEnableAudioRouteSpeaker starting as true. The
            // loudspeaker toggle flips between speaker and earpiece.
            mTrtcCloud.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER);
        }
    }

    /**
     * Mirrors the local microphone state: true means unmuted. The flag is flipped only by the
     * microphone button.
     */
    private boolean isOpenAudio;
    private void joinClass() {
        // The callback is kept in a field and given to the classroom option. Board events arrive
        // through it, above all onTEBInit, which mounts the render view.
        mBoardCallback = new MyBoardCallback();
        TEduBoardController.TEduBoardInitParam teduBoardInitParam = new TEduBoardController.TEduBoardInitParam();
        // These are the starting brush colour and a smoothing level of zero. Later picks from
        // mColors replace the colour through setBrushColor.
        teduBoardInitParam.brushColor = new TEduBoardController.TEduBoardColor(0xff, 0, 0, 0xff);
        teduBoardInitParam.smoothLevel = 0.f;
        TICClassroomOption roomOption = new TICClassroomOption();
        roomOption.classId = classId;
        roomOption.boardCallback = mBoardCallback;
        roomOption.boardInitPara = teduBoardInitParam;
        // Joining is asynchronous. Success only logs; the visible board appears later, when
        // onTEBInit fires.
        mTicManager.joinClassroom(roomOption, new TICManager.TICCallback() {
            @Override
            public void onSuccess(Object data) {
                LogUtils.d("进入课堂成功:" + classId + "==========" + userId);
            }

            @Override
            public void onError(String module, final int errCode, final String errMsg) {
                // Error code 10015 gets its own log line and toast text, and every other code gets
                // a generic one. Both branches finish without setting manualEnd, so onDestroy then
                // takes its abnormal-exit branch.
                if (errCode == 10015) {
                    LogUtils.e("课堂不存在:" + classId + " err:" + errCode + " msg:" + errMsg);
                    ToastUtil.show(WriteBroadActivity.this, "课堂不存在，请重新解答！");
                    finish();

                } else {
                    ToastUtil.show(WriteBroadActivity.this, "进入课堂失败，请重新解答！");
                    LogUtils.e("进入课堂失败:" + classId + " err:" + errCode + " msg:" + errMsg);
                    finish();
                }
            }
        });
    }


    @Override
    protected void initDatas() {

    }

    @Override
    protected void initEvents() {
        // Registered after the join request. It is removed in onDestroy.
        mTicManager.addEventListener(this);
    }


    /**
     * This and the TIC callbacks that follow have empty bodies. Member, stream, offline, signature
     * and classroom-destroy notices therefore change nothing on this screen.
     */
    @Override
    public void onTICMemberJoin(List<String> userList) {

    }

    @Override
    public void onTICMemberQuit(List<String> userList) {

    }

    @Override
    public void onTICUserVideoAvailable(String userId, boolean isVideoAvailable) {

    }

    @Override
    public void onTICUserSubStreamAvailable(String userId, boolean isVideoAvailable) {

    }

    @Override
    public void onTICUserAudioAvailable(String userId, boolean isVideoAvailable) {

    }

    @Override
    public void onTICForceOffline() {

    }

    @Override
    public void onTICUserSigExpired() {

    }

    @Override
    public void onTICSendOfflineRecordInfo(int code, String msg) {

    }

    @Override
    public void onTICClassroomDestroy() {

    }

    @Override
    public void onTICVideoDisconnect(int errCode, String errMsg) {

    }

    @OnClick({R.id.broad_back_iv, R.id.clear_graffiti_iv, R.id.back_photo_iv, R.id.back_color_iv, R.id.microphone_iv,
            R.id.loudspeaker_iv, R.id.select_tool_iv, R.id.paint_color_iv, R.id.paint_width_iv, R.id.text_style_iv,
            R.id.text_color_iv, R.id.text_size_iv, R.id.previous_page_iv, R.id.next_page_iv, R.id.reset_iv,
            R.id.add_broad_iv, R.id.graffiti_iv, R.id.commit_btn})
    public void onViewClicked(View view) {
        // Each case acts straight on mBoard or mTrtcCloud. Popups are built fresh on every click,
        // and their listeners fire later, when the user makes a choice.
        switch (view.getId()) {
            case R.id.broad_back_iv://撤销
                mBoard.undo();
                break;
            case R.id.clear_graffiti_iv://清空
                mBoard.clear(false);
                break;
            case R.id.back_photo_iv://相册
                // The dialog is created lazily and then kept, so that onActivityResult can read
                // the photo path it recorded.
                if (takePhotoDialog == null) {
                    takePhotoDialog = new TakePhotoDialog(WriteBroadActivity.this);
                }
                takePhotoDialog.show();
                break;
            case R.id.back_color_iv://背景颜色
                // The chosen ToolType's int is used as an ARGB colour. For example, the entry
                // labelled 红 passes 0xFFFF0000 to TEduBoardColor.
                ListPopuwindow backColorPopup = new ListPopuwindow(this, mColors, new ListPopuwindow.OnItemClickListPopListener() {
                    @Override
                    public void onItemClick(final int index, final ToolType type) {
                        TEduBoardController.TEduBoardColor color = new TEduBoardController.TEduBoardColor(type.type);
                        mBoard.setBackgroundColor(color);
                    }
                });
                backColorPopup.show(backColorIv);
                break;
            case R.id.microphone_iv://打开|关闭麦克风
                // The flag is flipped together with the mute call, so the toast and the next tap
                // both reflect the new state.
                if (isOpenAudio) {
                    isOpenAudio = false;
                    mTrtcCloud.muteLocalAudio(true);
                    ToastUtil.show(WriteBroadActivity.this, "关闭麦克风");
                } else {
                    isOpenAudio = true;
                    mTrtcCloud.muteLocalAudio(false);
                    ToastUtil.show(WriteBroadActivity.this, "打开麦克风");
                }
                break;
            case R.id.loudspeaker_iv://打开|关闭扬声器
                // The flag flips first and then picks the route. Starting from true, one tap gives
                // false and routes audio to the earpiece, and a second tap returns it to the
                // speaker.
                mEnableAudioRouteSpeaker = !mEnableAudioRouteSpeaker;
                mTrtcCloud.setAudioRoute(mEnableAudioRouteSpeaker ? TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER : TRTCCloudDef.TRTC_AUDIO_ROUTE_EARPIECE);
                ToastUtil.show(WriteBroadActivity.this, mEnableAudioRouteSpeaker ? "打开扬声器" : "关闭扬声器");
                break;
            case R.id.select_tool_iv://选择工具
                // The list index is ignored and the entry's own type is sent. For example, 直线 sits
                // at index 3 but sends tool type 4.
                ListPopuwindow toolPopup = new ListPopuwindow(this, mToolTypes, new ListPopuwindow.OnItemClickListPopListener() {
                    @Override
                    public void onItemClick(final int index, final ToolType type) {
                        mBoard.setToolType(type.type);
                    }
                });
                toolPopup.show(selectToolIv);
                break;
            case R.id.paint_color_iv://画笔颜色
                ListPopuwindow paintColorPopup = new ListPopuwindow(this, mColors, new ListPopuwindow.OnItemClickListPopListener() {
                    @Override
                    public void onItemClick(final int index, final ToolType type) {
                        TEduBoardController.TEduBoardColor color = new TEduBoardController.TEduBoardColor(type.type);
                        mBoard.setBrushColor(color);
                    }
                });
                paintColorPopup.show(paintColorIv);
                break;
            case R.id.paint_width_iv://画笔粗细
                // The slider is seeded with the board's current thickness from getBrushThin. The
                // confirmed progress becomes the new thickness.
                SeekBarPopuwindow paintWidthPopup = new SeekBarPopuwindow(this, 120, mBoard.getBrushThin(), new SeekBarPopuwindow.OnSeekBarConfirmListener() {
                    @Override
                    public void onSeekBarConfirm(int progress) {
                        mBoard.setBrushThin(progress);
                    }
                });
                paintWidthPopup.show(paintWidthIv);
                break;
            case R.id.text_style_iv://文本样式
                ListPopuwindow textStylePopup = new ListPopuwindow(this, mTextStyles, new ListPopuwindow.OnItemClickListPopListener() {
                    @Override
                    public void onItemClick(final int index, final ToolType type) {
                        mBoard.setTextStyle(type.type);
                    }
                });
                textStylePopup.show(textStyleIv);
                break;
            case R.id.text_color_iv://文本颜色
                ListPopuwindow textColorPopup = new ListPopuwindow(this, mColors, new ListPopuwindow.OnItemClickListPopListener() {
                    @Override
                    public void onItemClick(final int index, final ToolType type) {
                        TEduBoardController.TEduBoardColor color = new TEduBoardController.TEduBoardColor(type.type);
                        mBoard.setTextColor(color);
                    }
                });
                textColorPopup.show(textColorIv);
                break;
            case R.id.text_size_iv://文本大小
                // Unlike brush width, the text size slider starts from a fixed 100 rather than a
                // value read from the board.
                SeekBarPopuwindow textSizePopup = new SeekBarPopuwindow(this, 500, 100, new SeekBarPopuwindow.OnSeekBarConfirmListener() {
                    @Override
                    public void onSeekBarConfirm(int progress) {
                        mBoard.setTextSize(progress);
                    }
                });
                textSizePopup.show(textSizeIv);
                break;
            case R.id.previous_page_iv://上一页
                mBoard.prevBoard();
                break;
            case R.id.next_page_iv://下一页
                mBoard.nextBoard();
                break;
            case R.id.reset_iv://重置
                mBoard.reset();
                break;
            case R.id.add_broad_iv://新建白板
                mBoard.addBoard(null);
                break;
            case R.id.graffiti_iv://涂鸦开关
                // Reads the current draw state and sets its opposite, so the toast reports the
                // state just switched to.
                boolean isEnable = mBoard.isDrawEnable();
                mBoard.setDrawEnable(!isEnable);
                ToastUtil.show(WriteBroadActivity.this, !isEnable ? "打开涂鸦" : "关闭涂鸦");
                break;
            case R.id.commit_btn://结束解答
                // Both identities get the same dialog except for the question text. Confirming
                // sets manualEnd before finishAnswer, so the later onDestroy skips its
                // abnormal-exit branch.
                if (MainApplication.Identity.equals("normal")) {
                    new ConfirmDialog2(WriteBroadActivity.this, getString(R.string.default_dialog_title), getString(R.string.whether_your_problem_has_been_resolved), getString(R.string.no), getString(R.string.yes), () -> {
                        manualEnd = true;
                        finishAnswer();
                    }).show();
                } else {
                    new ConfirmDialog2(WriteBroadActivity.this, getString(R.string.default_dialog_title), getString(R.string.whether_your_answer_has_been_resolved), getString(R.string.no), getString(R.string.yes), () -> {
                        manualEnd = true;
                        finishAnswer();
                    }).show();
                }
                break;
        }
    }

    private TakePhotoDialog takePhotoDialog;

    /**
     * Builds a type 1003 bean, serialises it with Gson and sends it as a C2C text to the peer
     * userId. It also reports the "completeOrder" effect point to OpenInstall with a value of 1.
     * The shared callback then leaves the classroom once the send completes.
     */
    @Override
    public void answerSuccess() {
        IMEventBean bean = new IMEventBean();
        bean.type = 1003;
        bean.orderId = orderId;
        bean.classId = classId;
        OpenInstall.reportEffectPoint("completeOrder", 1L);
        V2TIMManager.getInstance().sendC2CTextMessage(new Gson().toJson(bean), userId, callback);
    }

    /**
     * This is an inner class, not a static one, because it needs broadFl, mBoard, photoPath,
     * broadNames and startTime from the activity.
     */
    public class MyBoardCallback implements TEduBoardController.TEduBoardCallback {
        @Override
        public void onTEBInit() {
            // Stored in seconds. finishAnswer subtracts it from the end time, and a value of 0
            // there means the board never initialised.
            startTime = System.currentTimeMillis() / 1000;//开始做题时间
            int width = broadFl.getWidth();
            int height = broadFl.getHeight();
            // The container size is reduced by its gcd to form the ratio. For example, 1080×1920
            // has a gcd of 120 and becomes "9:16".
            int gcd = CalculateUtils.gcd(width, height);
            String ratio = width / gcd + ":" + height / gcd;
            Logger.e("比例：" + ratio);
            mBoard.setBoardRatio(ratio);
            View boardView = mBoard.getBoardRenderView();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.START;
            // The render view fills broadFl. onDestroy removes it again before calling uninit.
            broadFl.addView(boardView, params);
            String name = mBoard.getCurrentBoard();
            // Records the id of the initial board. onTEBAddBoard later replaces the whole list.
            broadNames.add(name);
            // The handler is created on the main thread, so the runnable runs there after 2000 ms.
            // Only photoPath[0] is used, and nothing is posted when the list is empty.
            if (photoPath.size() > 0) {//显示互动题背景图
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        ToastUtil.show(WriteBroadActivity.this, "白板初始化成功！");
                        mBoard.setBackgroundImage(photoPath.get(0), 4);
                    }
                }, 2000);
            }
        }

        @Override
        public void onTEBSyncData(String data) {

        }

        @Override
        public void onTEBAddBoard(List<String> boardIdList, String boardId) {
            // broadNames is rebuilt as a fresh copy of the board's full list instead of appended
            // to, so it mirrors every board. Nothing changes when the list is null.
            if (mBoard != null && mBoard.getBoardList() != null) {
                LogUtils.i("onTEBAddBoard:" + mBoard.getBoardList());
                broadNames = new ArrayList<String>();
                broadNames.addAll(mBoard.getBoardList());
            }

        }

        @Override
        public void onTEBDeleteBoard(List<String> remainBoardList, String boardId) {
            LogUtils.i("onTEBDeleteBoard:" + boardId + "|" + remainBoardList);
        }

        @Override
        public void onTEBGotoBoard(String boardId, String fileId) {
            LogUtils.i("onTEBGotoBoard:" + fileId + "|" + boardId);
        }

        @Override
        public void onTEBSwitchFile(String fileId) {

        }

        @Override
        public void onTEBGotoStep(int pageIndex, int stepIndex) {
            LogUtils.i("onTEBGotoStep:" + pageIndex + "|" + stepIndex);
        }

        @Override
        public void onTEBRectSelected() {
            LogUtils.i("onTEBRectSelected:");
        }

        @Override
        public void onTEBUndoStatusChanged(boolean canUndo) {

        }

        @Override
        public void onTEBRedoStatusChanged(boolean canRedo) {

        }

        @Override
        public void onTEBRefresh() {
            LogUtils.i("onTEBRefresh:");
        }

        @Override
        public void onTEBAddTranscodeFile(String fileId) {
            LogUtils.i("onTEBAddTranscodeFile:" + fileId);
        }

        @Override
        public void onTEBAddElement(String fileId, String elementId) {

        }

        @Override
        public void onTEBFileTranscodeProgress(String fileId, String url, String retMsg, TEduBoardController.TEduBoardTranscodeFileResult retInfo) {

        }

        @Override
        public void onTEBFileUploadProgress(String fileId, int totalBytes, int sendBytes, int fileType, float percent) {
            LogUtils.i("onTEBFileUploadProgress:" + fileId + " percent:" + percent);
        }

        @Override
        public void onTEBFileUploadStatus(String fileId, int status, int fileType, String filePath) {
            LogUtils.i("onTEBFileUploadStatus:" + fileId + " status:" + status);
        }

        @Override
        public void onTEBAddImagesFile(String fileId) {
            LogUtils.i("onTEBAddImagesFile:" + fileId);
        }

        @Override
        public void onTEBVideoStatusChanged(String url, int status, float currentTime, float totalTime) {
            LogUtils.i("onTEBVideoStatusChanged:" + url + " | " + status + "|" + currentTime);
        }

        @Override
        public void onTEBAudioStatusChanged(String url, int status, float currentTime, float totalTime) {

        }

        @Override
        public void onTEBSnapshot(String boardId, int result, String snapshotData) {
            LogUtils.i("onTEBSnapshot:" + boardId + " | " + result + "|" + snapshotData);
        }

        @Override
        public void onTEBImageStatusChanged(String fileId, String url, int status) {
            LogUtils.i("onTEBImageStatusChanged:" + fileId + "|" + url + "|" + status);
        }

        @Override
        public void onTEBSetBackgroundImage(String imgUrl) {
            LogUtils.i("onTEBSetBackgroundImage:" + imgUrl);
        }

        @Override
        public void onTEBAddImageElement(String imgUrl) {
            LogUtils.i("onTEBAddImageElement:" + imgUrl);
        }

        @Override
        public void onTEBDeleteFile(String fileId) {

        }

        @Override
        public void onTEBH5PPTStatusChanged(int status, String url, String message) {

        }

        @Override
        public void onTEBHistroyDataSyncCompleted() {

        }

        @Override
        public void onTEBBackgroundH5StatusChanged(String url, String hash, int status) {
            LogUtils.i("onTEBBackgroundH5StatusChanged:" + url + " url:" + url + " status:" + status);
        }

        @Override
        public void onTEBH5FileStatusChanged(String fileId, int status) {

        }

        @Override
        public void onTEBError(int code, String msg) {
            // A board error shows a toast, reports to Pgyer, destroys the classroom and finishes.
            // manualEnd is not set here, so unless it was set earlier, onDestroy treats this exit
            // as abnormal.
            LogUtils.e("onTEBError:" + code + "|" + msg);
            ToastUtil.show(WriteBroadActivity.this, "白板初始化失败，重新解答");
            PgyerSDKManager.reportException(new Exception("onTEBError:" + code + "|" + msg));
            mTicManager.destroyClassroom(classId, null);
            finish();

        }

        @Override
        public void onTEBWarning(int code, String msg) {
            // Warnings are only logged and reported, and the session continues.
            LogUtils.w("onTEBWarning:" + code + "|" + msg);
            PgyerSDKManager.reportException(new Exception("onTEBWarning:" + code + "|" + msg));

        }
    }

    /**
     * Pairs a display label with an int. Depending on the array it sits in, the int is a tool id,
     * an ARGB colour or a text style.
     */
    public static class ToolType {
        public String name;
        public int type;

        ToolType(String n, int t) {
            name = n;
            type = t;
        }
    }


    /**
     * The display order is not numeric: the entry for 4 comes before the entry for 3. Handlers
     * read type, never the position.
     */
    final ToolType[] mToolTypes = new ToolType[]{
            new ToolType("鼠标", 0),
            new ToolType("铅笔", 1),
            new ToolType("橡皮", 2),
            new ToolType("直线", 4),
            new ToolType("激光教鞭", 3),
            new ToolType("空心椭圆", 5),
            new ToolType("空心矩形", 6),
            new ToolType("实心椭圆", 7),
            new ToolType("实心矩形", 8),
            new ToolType("点选", 9),
            new ToolType("框选", 10),
            new ToolType("文本", 11),
            new ToolType("手势缩放", 12),
            new ToolType("空心正方形", 13),
            new ToolType("实心正方形", 14),
            new ToolType("空心正圆形", 15),
            new ToolType("实心正圆形", 16),
            new ToolType("自定义图形", 17)
    };

    /**
     * Every colour has full alpha. The same array serves the background, brush and text colour
     * pickers.
     */
    final ToolType[] mColors = new ToolType[]{
            new ToolType("白", 0xFFFFFFFF),
            new ToolType("红", 0xFFFF0000),
            new ToolType("橙", 0xFFFFA500),
            new ToolType("黄", 0xFFFFFF00),
            new ToolType("绿", 0xFF00FF00),
            new ToolType("青", 0xFF00FFFF),
            new ToolType("蓝", 0xFF0000FF),
            new ToolType("紫", 0xFF800080)

    };

    /**
     * These values go unchanged to setTextStyle.
     */
    final ToolType[] mTextStyles = new ToolType[]{
            new ToolType("常规", 0),
            new ToolType("粗体", 1),
            new ToolType("斜体", 2),
            new ToolType("粗斜体", 3)
    };

    /**
     * Runs once the IM notice to the other user is sent or has failed. Either way the classroom is
     * left and destroyed, since the answer is already recorded.
     */
    V2TIMValueCallback<V2TIMMessage> callback = new V2TIMValueCallback<V2TIMMessage>() {
        @Override
        public void onSuccess(V2TIMMessage v2TIMMessage) {
            // Quits the classroom before destroying it. On success it posts OrderDetailEvent and
            // OrderListEvent for other screens, and only the "normal" identity is taken to the
            // order detail page.
            mTicManager.quitClassroom(true, new TICManager.TICCallback() {
                @Override
                public void onSuccess(Object data) {
                    mTicManager.destroyClassroom(classId, null);
                    EventBus.getDefault().post(new OrderDetailEvent());
                    EventBus.getDefault().post(new OrderListEvent());
                    if (MainApplication.Identity.equals("normal")) {
                        Intent intent = new Intent(WriteBroadActivity.this, OrderDetailActivity.class);
                        intent.putExtra("order", orderId);
                        startActivity(intent);
                    }
                    finish();
                }

                // A failed quit still destroys the classroom, finishes and posts the refresh
                // events, but it never opens the detail page.
                @Override
                public void onError(String module, final int errCode, final String errMsg) {
                    mTicManager.destroyClassroom(classId, null);
                    finish();
                    EventBus.getDefault().post(new OrderDetailEvent());
                    EventBus.getDefault().post(new OrderListEvent());
                }
            });
        }

        @Override
        public void onError(int i, String s) {
            // Passing null is harmless, because onSuccess never reads its message argument.
            onSuccess(null);
        }
    };

    /**
     * Becomes true once an end is chosen, through the end-button dialog or stopClass. onDestroy
     * reads it to choose between normal teardown and abnormal-exit reporting.
     */
    private boolean manualEnd = false;
    /**
     * Set in onTEBInit, in seconds. It stays 0 if the board never initialised.
     */
    private long startTime = 0;//开始做题时间

    /**
     * Computes whole minutes, rounded up, with a floor of 1. It then hands them to the presenter,
     * and the presenter's result is delivered through answerSuccess.
     */
    private void finishAnswer() {
        long currentTime = System.currentTimeMillis() / 1000;//结束做题时间
        long time = currentTime - startTime;//做题时长
        long answerTime = 1;//做题分钟数
        if (startTime != 0) {
            // The check is strictly greater than 60. For example, 60 s stays 1 minute, 120 s gives
            // 2 minutes with no remainder, and 125 s gives 2 minutes with 5 s left over, which
            // rounds up to 3.
            if (time > 60) {
                long second = time % 60;
                long minute = time / 60;
                answerTime = (second == 0 ? minute : (minute + 1));
            }
        }
        // The middle argument is an empty string. The minutes are passed as a decimal string, for
        // example "3".
        mPresenter.answerSuccess(orderId, "", "" + answerTime);
    }

    /**
     * Delivered on the main thread. Only types 1003 and 1004 are acted on, and each one opens an
     * exit dialog whose button calls stopClass.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CallEvent event) {
        if (event.type == 1003 || event.type == 1004) {
            if (event.type == 1003) {
                exitDialog = new ConfirmDialog3(this, getResources().getString(R.string.default_dialog_title), getResources().getString(R.string.whether_other_answer_complete, exitTime), getResources().getString(R.string.disconnect_white_board), () -> {
                    stopClass(true);
                });
            } else if (event.type == 1004) {
                exitDialog = new ConfirmDialog3(this, getResources().getString(R.string.default_dialog_title), getResources().getString(R.string.whether_other_answer_disconnect, exitTime), getResources().getString(R.string.disconnect_white_board), () -> {
                    stopClass(false);
                });
            }
            // The dialog cannot be dismissed by touching outside it, so the session ends through
            // its button or the countdown.
            exitDialog.setCanceledOnTouchOutside(false);
            exitDialog.show();
            // The timer is created only while none exists. A repeated event replaces the dialog
            // but does not restart the countdown.
            if (countDownTimer == null) {
                // With exitTime 5, the total is 5050 ms with ticks every 1000 ms. Remaining times
                // of roughly 5050, 4050 … 1050 divide down to 5, 4, 3, 2, 1 in the dialog, and the
                // extra 50 ms keeps the first tick from showing 4.
                countDownTimer = new CountDownTimer(50 + exitTime * 1000, 1000) {
                    public void onTick(long millisUntilFinished) {
                        int s = (int) (millisUntilFinished / 1000);
                        if (event.type == 1003) {
                            exitDialog.setContent(getResources().getString(R.string.whether_other_answer_complete, s));
                        } else if (event.type == 1004) {
                            exitDialog.setContent(getResources().getString(R.string.whether_other_answer_disconnect, s));
                        }
                    }

                    public void onFinish() {
                        // On expiry it matches the dialog button: 1003 calls stopClass(true) and
                        // 1004 calls stopClass(false).
                        stopClass(event.type == 1003);
                    }
                };
                countDownTimer.start();
            }

        }
    }

    private CountDownTimer countDownTimer;
    private ConfirmDialog3 exitDialog;
    private String userId;

    /**
     * Given in seconds. It is formatted into the dialog text and sets the countdown length.
     */
    long exitTime = 5;

    /**
     * Sets manualEnd first, so the onDestroy that follows finish neither reruns finishAnswer nor
     * sends a 1004 notice. The flag is forwarded to quitClassroom. The TRTC call is hung up
     * whether the quit succeeds or fails, and only success opens the detail page for the "normal"
     * identity.
     */
    public void stopClass(boolean finish) {
        manualEnd = true;
        mTicManager.quitClassroom(finish, new TICManager.TICCallback() {
            @Override
            public void onSuccess(Object data) {
                TRTCCallingImpl.sharedInstance(WriteBroadActivity.this).hangup();
                mTicManager.destroyClassroom(classId, null);
                EventBus.getDefault().post(new OrderDetailEvent());
                EventBus.getDefault().post(new OrderListEvent());
                if (MainApplication.Identity.equals("normal")) {
                    Intent intent = new Intent(WriteBroadActivity.this, OrderDetailActivity.class);
                    intent.putExtra("order", orderId);
                    startActivity(intent);
                }
                finish();
            }

            @Override
            public void onError(String module, final int errCode, final String errMsg) {
                TRTCCallingImpl.sharedInstance(WriteBroadActivity.this).hangup();
                mTicManager.destroyClassroom(classId, null);
                finish();
                EventBus.getDefault().post(new OrderDetailEvent());
                EventBus.getDefault().post(new OrderListEvent());
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so the session can be left only through the end button, the
        // exit dialog or an error path.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * broadNames is kept in step by the board callbacks. photoPath is filled in onCreate and read
     * in onTEBInit.
     */
    List<String> broadNames = new ArrayList<>();
    List<String> photoPath = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled. For 10001 the path comes from the dialog; for 10002 the
        // returned URI is resolved to a file path. Empty paths are skipped in both cases.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10001) {
                if (takePhotoDialog != null) {
                    String path = takePhotoDialog.getTakePhotoPath();
                    if (!TextUtils.isEmpty(path)) {
                        mBoard.setBackgroundImage(path, 4);
                    }
                }
            } else if (requestCode == 10002) {
                if (null != data) {
                    String path = ImageUtils.uriToRealPath(WriteBroadActivity.this, data.getData());
                    if (!TextUtils.isEmpty(path)) {
                        mBoard.setBackgroundImage(path, 4);
                    }
                }
            }

        }
    }

    /**
     * Ensures one CallStatusEvent per pause and one per resume, even if the lifecycle methods
     * repeat.
     */
    private boolean isPause;

    @Override
    protected void onPause() {
        if (!isPause) {
            LogUtil.e("心跳检测 --> " + "onPause");
            // Posts status 1 with the peer id on the first pause. onResume posts 2 afterwards to
            // undo it.
            EventBus.getDefault().post(new CallStatusEvent(1, userId));
            isPause = true;
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isPause) {
            EventBus.getDefault().post(new CallStatusEvent(2, userId));
            isPause = false;
        }
    }

    @Override
    protected void onDestroy() {
        // This branch handles an exit with no chosen end. The answer time is still reported, and a
        // type 1004 notice goes to the peer.
        if (!manualEnd) {//异常关闭
            finishAnswer();
            IMEventBean bean = new IMEventBean();
            bean.type = 1004;
            bean.orderId = orderId;
            bean.classId = classId;
            // This reuses the shared callback, so the send, whether it goes through or not, also
            // runs quitClassroom, destroyClassroom and finish, this time from an activity that is
            // already being destroyed.
            V2TIMManager.getInstance().sendC2CTextMessage(new Gson().toJson(bean), userId, callback);
            // Reports the room, order and current user ids so the abnormal exit can be traced.
            PgyerSDKManager.reportException(new Exception("白板异常断开:roomId =>" + classId + " orderId => " + orderId + " userId => " + AppHelper.getInstance().getUserId()));
        }
        // Cancelling the timer stops onFinish from calling stopClass after teardown, and
        // dismissing the dialog releases its window before the activity goes.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (exitDialog != null) {
            exitDialog.dismiss();
            exitDialog = null;
        }
        // Stops and mutes local audio, mutes remote audio, then hangs up the TRTC call.
        mTrtcCloud.stopLocalAudio();
        mTrtcCloud.muteLocalAudio(true);
        mTrtcCloud.muteAllRemoteAudio(true);
        TRTCCallingImpl.sharedInstance(this).hangup();
        // Status 2 is posted here whatever isPause holds.
        EventBus.getDefault().post(new CallStatusEvent(2, userId));
        mTicManager.removeEventListener(this);
        mTicManager.removeIMStatusListener(this);
        // Ends the handler thread started in onCreate.
        mTimeHandlerThread.quit();
        // The render view is detached from broadFl before the board is uninitialised.
        if (mBoard != null) {
            View boardView = mBoard.getBoardRenderView();
            if (broadFl != null && boardView != null) {
                broadFl.removeView(boardView);
            }
            mBoard.uninit();
        }
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    /**
     * Kept so the board callback stays referenced for the life of the classroom.
     */
    private MyBoardCallback mBoardCallback;
    private Handler mTimeHandler;
    private HandlerThread mTimeHandlerThread;


    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1001) {//进入课堂
                joinClass();
            }
        }
    };

}
