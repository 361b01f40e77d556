/*
 * Sets up process-wide state when the app process starts and exposes it through static getters:
 * the application instance and context, a dependency component, file paths, an activity stack and
 * the TIC manager. onCreate first publishes the instance and context, builds the component, loads
 * AppHelper and ChatHelper, configures logging and paths, and starts third-party SDKs only when
 * AppHelper reports agreement. initThirdSdk can also be called later and runs at most once per
 * instance. addActivity and removeActivity keep the shared stack that getCurActivity reads and
 * that keyBackExit walks to close every page on a double back press.
 */
package com.example.tellwin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.KeyEvent;

import androidx.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.android.tony.defenselib.DefenseCrash;
import com.apkfuns.log2file.LogFileEngineFactory;
import com.apkfuns.logutils.LogUtils;
import com.example.tellwin.base.BaseApiModule;
import com.example.tellwin.base.BaseAppComponent;
import com.example.tellwin.base.BaseAppModule;
import com.example.tellwin.base.DaggerBaseAppComponent;
import com.example.tellwin.call.im.IMManager;
import com.example.tellwin.mine.auth.OneKeyLogin;
import com.example.tellwin.service.ChatHelper;
import com.example.tellwin.tic.TICManager;
import com.example.tellwin.utils.SocketUtils;
import com.example.tellwin.utils.ToastUtil;
import com.fm.openinstall.OpenInstall;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.pgyer.pgyersdk.PgyerSDKManager;
import com.pgyer.pgyersdk.pgyerenum.FeatureEnum;
import com.tencent.imsdk.session.SessionWrapper;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.smtt.export.external.TbsCoreSettings;
import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;
import java.util.List;
import java.util.Stack;

public class MainApplication extends Application {
    private final String TAG="MainApplication";
    private static MainApplication mainApplication;
    private static BaseAppComponent appComponent;
    private static final int MSG_SET_ALIAS = 1001;
    private static Stack<Activity> activityList = new Stack<>();
    private static Context context;

    private static final String DEFAULT_TAG = MainApplication.class.getSimpleName();

    private static TICManager mTIC;
    /**
     * Holds the screen width in pixels, set in onCreate.
     */
    public static float sScreenWidth;
    public static String Identity = "normal";

    public static TICManager getTICManager() {
        return mTIC;
    }

    // 语音文件保存路径
    private static String voiceFilePath = null;
    // 压缩图片保存路径
    private static String compressedFilePath = null;


    @Override
    public void onCreate() {
        super.onCreate();
        // Published before any other setup so getInstance and getContext return non-null to the
        // code that runs below; both stay null until this runs.
        mainApplication = this;
        context = getApplicationContext();
        MultiDex.install(this);

        // 获取屏幕的宽度
        sScreenWidth = getResources().getDisplayMetrics().widthPixels;
        // Builds the dependency component from the context set just above; getAppComponent returns
        // null before this line.
        initCompoent(context);
        // 加载AppHelper
        AppHelper.getInstance().init(this);
        Identity = AppHelper.getInstance().isAnswer() ? "answer" : "normal";

        // 开启LogUtils
        LogUtils.getLogConfig()
                .configAllowLog(true)
                .configShowBorders(false)
                .configLevel(1);
        // 日志输出到文件
        LogUtils.getLog2FileConfig()
                .configLog2FileEnable(true)
                .configLog2FilePath("/sdcard/" + getResources().getString(R.string.main_app_name) + "/logs/")
                .configLog2FileNameFormat("%d{yyyyMMdd}.txt")
                .configLog2FileLevel(1)
                .configLogFileEngine(new LogFileEngineFactory(this));

        // 语音文件和压缩图片保存在以应用名命名的文件夹下
        voiceFilePath = "/sdcard/" + getResources().getString(R.string.main_app_name) + "/voice/";
        // Both paths end with a slash so callers can append a file name; they stay null until
        // onCreate runs.
        compressedFilePath = "/sdcard/" + getResources().getString(R.string.main_app_name) + "/compressedImg/";

        // 初始化ChatHelper
        ChatHelper.getInstance().init(this);

        // Third-party SDKs start here only if AppHelper reports agreement; otherwise nothing
        // starts them until initThirdSdk is called later.
        if (AppHelper.getInstance().isAgree()) {
            initThirdSdk();
        }
    }

    public void initThirdSdk() {
        // Makes a second run on the same instance a no-op, for example a call after onCreate
        // already ran it; the flag is set before any SDK call, so a failure part way still blocks
        // a retry.
        if (isSDKInit) {
            return;
        }
        isSDKInit = true;
        // 初始化一键登录
        OneKeyLogin.getInstance(getApplicationContext()).sdkInit();
        // 部分自定义 Application 可能会运行在多进程中（如推送服务等），导致多个进程下 SDK 重复初始化，所以我们建议在 SDK 的初始化之前进行主进程判断
        if (SessionWrapper.isMainProcess(this)) {
            // 初始化 SDK
            mTIC = TICManager.getInstance();
            mTIC.init(this, 1400458092);
            // 初始化im sdk
            IMManager.sharedInstance().initIMSDK(context);
            // 初始化openinstall
            OpenInstall.init(context);
        }
        // 蒲公英自动更新
        final PgyerSDKManager.InitSdk initSdk = new PgyerSDKManager.InitSdk()
                .setContext(getContext())
                .enable(FeatureEnum.CHECK_UPDATE);
        // Update checking, the crash handler and push setup below run in every process, unlike the
        // TIC, IM and OpenInstall setup above.
        initSdk.build();

        // 异常捕获库
        DefenseCrash.initialize(this);  //初始化
        // The handler prints each caught throwable and reports it wrapped in a new Exception, so
        // the original becomes the cause of what is uploaded.
        DefenseCrash.install((thread, throwable, isSafeMode, isCrashInChoreographer) -> {
            // 在这里处理异常
            throwable.printStackTrace();
            PgyerSDKManager.reportException(new Exception(throwable));
        });
        // 极光推送
        JPushInterface.setDebugMode(false); 	// 关闭调试日志
        JPushInterface.init(this);
    }

    // 腾讯X5内核初始化
    private void initX5Core() {
        HashMap<String, Object> map = new HashMap<>();
        map.put(TbsCoreSettings.TBS_SETTINGS_USE_SPEEDY_CLASSLOADER, true);
        map.put(TbsCoreSettings.TBS_SETTINGS_USE_DEXLOADER_SERVICE, true);
        QbSdk.initTbsSettings(map);

        QbSdk.initX5Environment(context, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {

            }

            @Override
            public void onViewInitFinished(boolean b) {

            }
        });
    }

    @Override
    public void onTerminate() {
        V2TIMManager.getInstance().unInitSDK();
        SocketUtils.getInstance(this).stopSocket();
        super.onTerminate();
    }

    private boolean isSDKInit=false;


    /**
     * Counts down from the smaller argument until a value divides both, so the cost grows with
     * that value. Example: gcd1(12, 18) tries 12, 11 and so on down to 6 and returns 6; gcd1(7, 5)
     * reaches 1. Both arguments must be positive: a zero makes the first modulo divide by zero and
     * throw ArithmeticException.
     */
    public static int gcd1(int a, int b) {
        int gcd = a < b ? a : b;
        while (a % gcd != 0 || b % gcd != 0) {
            gcd--;
        }
        return gcd;
    }

    public static MainApplication getInstance() {
        return mainApplication;
    }

    public static Context getContext() {
        return context;
    }

    //    ----------------------------------activity栈操作------------------------------------
//------------------------------activity添加入栈和出栈------------------------------------

    /**
     * 获取activity栈列表，页面启动时入栈，销毁时出栈
     *
     * @return activity栈列表
     */
    public static List<Activity> getActivityList() {
        // Returns the live stack, not a copy, so changes made through the list change the shared
        // state.
        return activityList;
    }

    /**
     * 添加activity
     */
    public static void addActivity(Activity activity) {
        activityList.add(activity);
    }

    /**
     * 删除activity
     */
    public static void removeActivity(Activity activity) {
        // Removes the first matching entry; an activity not in the stack leaves it unchanged.
        activityList.remove(activity);
    }

    /**
     * 查看栈顶Activity，栈为空时返回null
     */
    public static Activity getCurActivity() {
        // The last element is the most recently added activity; an empty stack yields null rather
        // than throwing.
        if (MainApplication.activityList.size() == 0) {
            return null;
        }
        return MainApplication.activityList.get(MainApplication.activityList.size() - 1);
    }



    //    -----------------------------------------------------------------------------------------------------
    public static BaseAppComponent getAppComponent() {
        return appComponent;
    }

    // init AppCompent
    private static void initCompoent(Context context) {
        appComponent = DaggerBaseAppComponent.builder()
                .baseApiModule(new BaseApiModule())
                .baseAppModule(new BaseAppModule(context)).build();
    }

    /**
     * 初始化日志工具
     */
    public static void initLogger() {
        PrettyFormatStrategy strategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)// 不显示线程信息
                .methodCount(2)// 方法总数
                .tag(DEFAULT_TAG)// 标签
                .build();
        Logger.addLogAdapter(new AndroidLogAdapter(strategy));
    }

    public static String getVoiceFilePath() {
        return voiceFilePath;
    }

    public static String getCompressedFilePath() {
        return compressedFilePath;
    }

    /**
     * Time of the last back press that showed the exit toast; zero means none yet, so the first
     * press always shows the toast.
     */
    private static long lastPressBackKeyTime = 0;


    //实现双击后退键退出app
    public static void keyBackExit(Context context, int keyCode, boolean isAnim) {
        // Other key codes are ignored. A second back press within 1200 ms of the recorded one
        // finishes every stacked activity from top to bottom; otherwise a toast is shown and the
        // time recorded. Example: presses at 10000 and 10800 differ by 800 and exit; a press at
        // 11500 after one at 10000 differs by 1500 and only shows the toast again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 两次按键小于1.2秒判断为双击退出
            if (System.currentTimeMillis() - lastPressBackKeyTime < 1200) {
                List<Activity> activities = com.example.tellwin.MainApplication.getActivityList();
                for (int i = activities.size() - 1; i >= 0; i--) {
                    Activity activity = activities.get(i);
                    activity.finish();
                    //不使用切换动画
                    if (!isAnim) {
                        // Zero enter and exit animations suppress the transition for each finished
                        // activity when isAnim is false.
                        activity.overridePendingTransition(0, 0);
                    }
                }

            } else {
                ToastUtil.show(context, R.string.toast_exit_message);
                lastPressBackKeyTime = System.currentTimeMillis();
            }
        }
    }

    public static int getMsgSetAlias() {
        return MSG_SET_ALIAS;
    }

}
