/*
 * Hosts the app's main screen: a three-tab menu whose middle tab depends on
 * MainApplication.Identity, plus a floating service button and a notification indicator. onCreate
 * binds the views, injects and attaches the MainPresenter and builds the tabs. It then starts the
 * web socket, chat login and install tracking before registering on EventBus. Events and presenter
 * callbacks later flow back in to open shared content, restart the socket, bind a registration id
 * or schedule refreshes of the answering tab through mHandler. onDestroy undoes the presenter
 * attachment, the socket, any pending refresh and the EventBus registration.
 */
package com.example.tellwin;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.example.tellwin.base.CpBaseActivity;
import com.example.tellwin.base.DaggerRxComponent;
import com.example.tellwin.event.AnswerQuestionListEvent;
import com.example.tellwin.event.NotifyEvent;
import com.example.tellwin.event.RegisterEvent;
import com.example.tellwin.event.ShareIntentEvent;
import com.example.tellwin.event.WebSocketEvent;
import com.example.tellwin.home.StudentHomeFragment;
import com.example.tellwin.home.TeacherHomeFragment;
import com.example.tellwin.home.act.ActDetailActivity;
import com.example.tellwin.home.act.QuestionDetailActivity;
import com.example.tellwin.mine.MineFragment;
import com.example.tellwin.mine.act.OrderDetailActivity;
import com.example.tellwin.mine.bean.UserBean;
import com.example.tellwin.mine.contract.MainContract;
import com.example.tellwin.mine.presenter.MainPresenter;
import com.example.tellwin.permission.FloatWindowManager;
import com.example.tellwin.question.QuestionFragment;
import com.example.tellwin.service.ChatHelper;
import com.example.tellwin.update.UpdateManager;
import com.example.tellwin.utils.CommonUtils;
import com.example.tellwin.utils.ImageUtils;
import com.example.tellwin.utils.InstallUtil;
import com.example.tellwin.utils.LogUtil;
import com.example.tellwin.utils.SocketUtils;
import com.example.tellwin.utils.StatusBarUtil;
import com.example.tellwin.view.FragmentTabMenuView;
import com.example.tellwin.view.OnTabMenuClickListener;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hyphenate.chat.ChatClient;

import java.io.File;
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends CpBaseActivity implements OnTabMenuClickListener, MainContract.View {
    /**
     * Message code for the answering-tab refresh; onEvent(AnswerQuestionListEvent) schedules it
     * and handleMessage consumes it.
     */
    private final int HANDLER_TEACHER_DATA_TIMED_REFRESH = 4097;
    private final String TAG = "MainActivity";

    @BindView(R.id.container)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.tabmenu)
    FragmentTabMenuView tabMenu;
    @BindView(R.id.service_btn)
    FloatingActionButton serviceBtn;
    @BindView(R.id.notify)
    View notifyBtn;
    AppWakeUpAdapter wakeUpAdapter = new AppWakeUpAdapter() {
        @Override
        public void onWakeUp(AppData data) {
            //获取渠道数据
            LogUtil.e( "OpenInstall getWakeUp : wakeupData = " + data.toString());
            String channelCode = data.getChannel();
            //获取绑定数据
            String bindData = data.getData();
        }
    };
    /**
     * Reads the fragment at tab index 1, which is the answering tab only for non-normal
     * identities; a null fragment or one of another type is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == HANDLER_TEACHER_DATA_TIMED_REFRESH) {
                Fragment fragment = tabMenu.getFragment(1);
                if (fragment != null && fragment instanceof TeacherHomeFragment) {
                    ((TeacherHomeFragment)fragment).refresh();
                }
            }
        }
    };

    /**
     * True only between onResume and onPause.
     */
    public static boolean isForeground = false;
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    private static final int REQUEST_OVERLAY = 4098;

    @Inject
    MainPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        // Views must be bound before initViews, which reads tabMenu.
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initDatas();

        //注册事件Share传递
        EventBus.getDefault().register(this);
        OpenInstall.getWakeUp(getIntent(), wakeUpAdapter);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent delivered to the existing instance rechecks any pending share target stored
        // in AppHelper.
        shareIntent();
        OpenInstall.getWakeUp(intent, wakeUpAdapter);
    }

    @Override
    protected void initViews() {
        // Injection has to come before attachView, since mPresenter is null until Dagger sets it.
        DaggerRxComponent.builder().baseAppComponent(MainApplication.getAppComponent())
                .build().inject(this);
        mPresenter.attachView(this);

        LogUtil.e(TAG, MainApplication.Identity);

        // Any identity other than normal gets the answering tab. The order fixes the indices (0
        // home, 1 question or answering, 2 mine) that onTabMenuClick, mHandler and
        // onActivityResult rely on.
        if (MainApplication.Identity.equals("normal")) {
            tabMenu.addMenu(getResources().getString(R.string.home),
                    R.mipmap.icon_product_inactive,
                    R.mipmap.icon_product_active,
                    StudentHomeFragment.class);
            tabMenu.addMenu(getResources().getString(R.string.ask_question),
                    R.mipmap.icon_social_inactive,
                    R.mipmap.icon_question_active,
                    QuestionFragment.class);

            tabMenu.addMenu(getResources().getString(R.string.mine),
                    R.mipmap.icon_mine_inactive,
                    R.mipmap.icon_mine_active,
                    MineFragment.class);
        } else {
            tabMenu.addMenu(getResources().getString(R.string.home),
                    R.mipmap.icon_product_inactive,
                    R.mipmap.icon_product_active,
                    StudentHomeFragment.class);
            tabMenu.addMenu(getResources().getString(R.string.answer_),
                    R.mipmap.icon_social_inactive,
                    R.mipmap.icon_question_active,
                    TeacherHomeFragment.class);

            tabMenu.addMenu(getResources().getString(R.string.mine),
                    R.mipmap.icon_mine_inactive,
                    R.mipmap.icon_mine_active,
                    MineFragment.class);
        }


        // Passes index 0, so the home tab is the one shown at start.
        tabMenu.refreshMenuViewAt(getSupportFragmentManager(),0);

    }

    @Override
    protected void initEvents() {
        tabMenu.setOnTabMenuClickListener(this);

        // The battery-optimization exemption is requested only for logged-in users, only on API 23
        // or later where isIgnoringBatteryOptimizations exists, and only when it is not already
        // granted.
        if (AppHelper.getInstance().isLogin()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!isIgnoringBatteryOptimizations()) {
                    requestIgnoreBatteryOptimizations();
                }
            }
        }

    }

    @Override
    protected void initDatas() {

        shareIntent();

        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                LogUtil.e( "OpenInstall getWakeUp : wakeupData = " + appData.toString());
            }
        });


        // The web socket starts for every user, logged in or not; onDestroy and the WebSocketEvent
        // handler stop it.
        SocketUtils.getInstance(MainActivity.this).initWebSocket();

        // Logged-in users log into chat with their phone number, while guests use a random user
        // supplied by AppHelper.
        if (AppHelper.getInstance().isLogin()) {
            CommonUtils.requestPermissions(this);
            Long phone = AppHelper.getInstance().getUser().getPhone();
            ChatHelper.getInstance().resisterOrLogin(MainActivity.this, String.valueOf(phone), "123456",false);
        } else {
            // On the first guest launch the chat opens after a 1000 ms delay posted on tabMenu,
            // and the flag is set so later launches only register or log in.
            if(!AppHelper.getInstance().isOpenChat()) {
                tabMenu.postDelayed(()->{
                    ChatHelper.getInstance().open(MainActivity.this, AppHelper.getInstance().randomUser(), "123456");
                }, 1000);
                AppHelper.getInstance().setOpenChat(true);
            } else {
                ChatHelper.getInstance().resisterOrLogin(MainActivity.this, AppHelper.getInstance().randomUser(), "123456", false);
            }
        }

        AppHelper.getInstance().setFirstEnter(false);
    }

    @Override
    public void canAddOrderSuccess() {
        // Re-runs the order check for whichever tab is currently checked; checkOrder ignores tabs
        // that are not a QuestionFragment.
        checkOrder(tabMenu.getNowCheckedNum());
    }

    /**
     * 分享启动
     */
    private void shareIntent() {
        // Reads the pending share type and id. Type 1 opens a question detail, 2 an order detail
        // and 3 an activity detail, each with the id under its own extra key; any other type,
        // including empty, opens nothing.
        String type = AppHelper.getInstance().getShareType();
        String id = AppHelper.getInstance().getShareId();

        LogUtil.d(type);
        LogUtil.d(id);

        if ("1".equals(type)) {
            Intent intent = new Intent(this, QuestionDetailActivity.class);
            intent.putExtra("question", id);
            startActivity(intent);
        } else if ("2".equals(type)) {
            Intent intent = new Intent(this, OrderDetailActivity.class);
            intent.putExtra("order", id);
            startActivity(intent);
        } else if ("3".equals(type)) {
            Intent intent = new Intent(this, ActDetailActivity.class);
            intent.putExtra("activity_id", id);
            startActivity(intent);
        }
        // Both values are cleared afterwards, so the next call from onNewIntent or
        // ShareIntentEvent does not reopen the same share.
        AppHelper.getInstance().setShareType("");
        AppHelper.getInstance().setShareId("");
    }

    @OnClick(R.id.service_btn)
    public void onServiceClick(View view) {
        // A logged-in user whose phone is null gets no chat at all; otherwise the push nickname is
        // set only when the user name is non-empty.
        if (AppHelper.getInstance().isLogin()) {
            Long phone = AppHelper.getInstance().getUser().getPhone();
            UserBean userBean = AppHelper.getInstance().getUser();
            if (phone != null) {
                ChatHelper.getInstance().open(MainActivity.this, String.valueOf(phone), "123456");
                if (!TextUtils.isEmpty(userBean.getUserName())) {
                    ChatClient.getInstance().setPushNickname(userBean.getUserName());
                }
            }
        } else {
            ChatHelper.getInstance().open(MainActivity.this, AppHelper.getInstance().randomUser(), "123456");
        }
    }

    @Override
    public void onTabMenuClick(View v, int last, int current) {
        // current is the index of the newly selected tab; each case sets the status bar style and
        // which floating buttons show.
        switch (current) {
            case 0:
                StatusBarUtil.setTranslucentStatus(this,false);
                serviceBtn.setVisibility(View.VISIBLE);
                notifyBtn.setVisibility(AppHelper.getInstance().hasNotify() ? View.VISIBLE : View.GONE);
                break;
            case 1:
                //检查是否登录
                if(checkLogin()) {
                    StatusBarUtil.setTranslucentStatus(this, false);
                    checkOrder(current);
                    //检查是否是教师端
                    if (MainApplication.Identity.equals("answer")) {
                        Fragment f = tabMenu.getFragment(current);
                        if (f != null && f instanceof TeacherHomeFragment) {
                            ((TeacherHomeFragment)f).refresh();
                        }
                    }
                }
                serviceBtn.setVisibility(View.GONE);
                notifyBtn.setVisibility(View.GONE);
                break;
            case 2:
                StatusBarUtil.setTranslucentStatus(this,true);
                serviceBtn.setVisibility(View.GONE);
                notifyBtn.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        LogUtils.e(requestCode + "-" + resultCode);
        // Results 10001 and 10002 go to the fragment at tab index 1 as a QuestionFragment. 10001
        // calls onPhotoResult, while 10002 resolves the returned URI to a file path and adds it,
        // skipping when data is null.
        if (resultCode == Activity.RESULT_OK && (requestCode == 10001 || requestCode == 10002)) {
            QuestionFragment questionFragment = (QuestionFragment) tabMenu.getFragment(1);
            String path = "";
            switch (requestCode) {
                case 10001:
                    questionFragment.onPhotoResult();
                    break;
                case 10002:
                    if (data != null) {
                        path = ImageUtils.uriToRealPath(this, data.getData());
                        questionFragment.addPhotoPath(path);
                    }
                    break;
            }
        }
        // After the install request returns, installation of TellWin.apk from the app's external
        // files directory is retried whatever the result code.
        if (requestCode == InstallUtil.REQUEST_INSTALL) {
            InstallUtil.installApk(this, getExternalFilesDir(null) + File.separator + "TellWin.apk");
        }
    }


    /**
     * 下载激活动
     * @param shareIntentEvent
     */
    @Subscribe
    public void onEvent(ShareIntentEvent shareIntentEvent) {
        shareIntent();
    }

    /**
     * 刷新老师首页EVENT
     */
    @Subscribe
    public void onEvent(AnswerQuestionListEvent answerQuestionListEvent) {
        // refreshNow cancels any pending refresh and posts one immediately. refreshData instead
        // schedules one after 2 * 60 * 1000 = 120000 ms, that is two minutes. Any other event
        // cancels pending refreshes.
        if (answerQuestionListEvent.isRefreshNow()) {//直接刷新
            mHandler.removeMessages(HANDLER_TEACHER_DATA_TIMED_REFRESH);
            mHandler.sendEmptyMessage(HANDLER_TEACHER_DATA_TIMED_REFRESH);
        } else {
            if (answerQuestionListEvent.isRefreshData()) {
                mHandler.sendEmptyMessageDelayed(HANDLER_TEACHER_DATA_TIMED_REFRESH, 2 * 60 * 1000);
            } else {
                mHandler.removeMessages(HANDLER_TEACHER_DATA_TIMED_REFRESH);
            }
        }

    }

    /**
     * 监听注册信息获取
     *
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(RegisterEvent event) {
        // Guests skip binding the registration id.
        if (AppHelper.getInstance().isLogin()) {
            mPresenter.bindRegId(event.getRegId());
        }
    }

    @Override
    public void bindResult() {

    }

    /**
     * 监听websocket重连
     *
     * @param reconnectEvent
     */
    @Subscribe
    public void onEvent(WebSocketEvent reconnectEvent) {
        // Reconnects by stopping the socket before initializing it again.
        SocketUtils.getInstance(this).stopSocket();
        SocketUtils.getInstance(this).initWebSocket();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifyEvent event) {
        // Runs on the main thread because it changes view visibility.
        notifyBtn.setVisibility(AppHelper.getInstance().hasNotify() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Teardown mirrors setup: presenter, socket, pending refresh, EventBus and the call
        // service.
        mPresenter.detachView();
        SocketUtils.getInstance(this).stopSocket();
        mHandler.removeMessages(HANDLER_TEACHER_DATA_TIMED_REFRESH);
        //取消事件Share传递
        EventBus.getDefault().unregister(this);
        //停止通话服务
        CallService.stop(this);
        wakeUpAdapter = null;
        super.onDestroy();
    }

    private boolean isIgnoringBatteryOptimizations() {
        boolean isIgnoring = false;
        // Returns false when the power service is unavailable, which leads initEvents to request
        // the exemption.
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            isIgnoring = powerManager.isIgnoringBatteryOptimizations(getPackageName());
        }
        return isIgnoring;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void requestIgnoreBatteryOptimizations() {
        try {
            // Opens the system prompt for this package; any failure, such as no activity handling
            // the intent, is caught and printed.
            Intent intent = new Intent(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkOrder(int current) {
        Fragment f = tabMenu.getFragment(current);
        // Only the normal identity checks orders; the instanceof test also skips a null fragment.
        if (MainApplication.Identity.equals("normal")) {
            if (f != null && f instanceof QuestionFragment) {
                ((QuestionFragment)f).checkOrder();
            }
        }
    }

    @Override
    protected void onResume() {
        isForeground = true;
        super.onResume();
        serviceBtn.setVisibility(View.VISIBLE);
        notifyBtn.setVisibility(AppHelper.getInstance().hasNotify() ? View.VISIBLE : View.GONE);

        // For logged-in users, each resume checks the floating-window permission, asks the
        // presenter for order status and starts CallService 500 ms later on this thread's looper.
        if(AppHelper.getInstance().isLogin()){
            //开启悬浮窗
            FloatWindowManager.getInstance().checkedFloatPermission(this,coordinatorLayout);

            mPresenter.getOrderStatus();

            new Handler(Objects.requireNonNull(Looper.myLooper())).postDelayed(() -> {
                CallService.start(MainActivity.this);
            }, 500);
        }
        // The update check runs on every resume, for all users.
        UpdateManager.getInstance(this).checkUpdate();

    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key is passed to MainApplication.keyBackExit, and returning false leaves the event
        // unconsumed.
        MainApplication.keyBackExit(this, keyCode, false);
        return false;
    }

    @Override
    public void canAddOrderFailure() {

    }
}
