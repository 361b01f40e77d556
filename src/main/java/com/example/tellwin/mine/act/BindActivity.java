/*
 * Lets the user bind either a bank card or an Alipay account and, for Alipay, runs the SDK
 * authorization. The int "type" extra picks the mode: 0 means bank card and any other value means
 * Alipay. The mode sets the title, hints, input type and values prefilled from the cached user
 * info. Commit is enabled only while both fields are non-empty, and pressing it sends the two
 * values to the presenter. After the presenter reports success, bank mode only shows a toast.
 * Alipay mode requests an auth string, runs AuthTask on a background thread and passes its result
 * through mHandler to the main thread, where a successful user id is uploaded; the screen finishes
 * once that upload succeeds.
 */
package com.example.tellwin.mine.act;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.OpenAuthTask;
import com.apkfuns.logutils.LogUtils;
import com.example.tellwin.AppHelper;
import com.example.tellwin.MainApplication;
import com.example.tellwin.R;
import com.example.tellwin.base.CpBaseActivity;
import com.example.tellwin.base.DaggerRxComponent;
import com.example.tellwin.event.MineEvent;
import com.example.tellwin.mine.bean.UserInfo;
import com.example.tellwin.mine.contract.BindContract;
import com.example.tellwin.mine.presenter.BindPresenter;
import com.example.tellwin.utils.CommonUtils;
import com.example.tellwin.utils.LogUtil;
import com.example.tellwin.utils.ToastUtil;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class BindActivity extends CpBaseActivity implements BindContract.View {

    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.account_et)
    EditText accountEt;
    @BindView(R.id.commit_btn)
    TextView commitBtn;

    /**
     * Binding mode from the intent; it is read before initViews because that method branches on
     * it.
     */
    int type;
    /**
     * Cached user info; when it is null, both fields start empty.
     */
    UserInfo userInfo;

    @Inject
    BindPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind);
        ButterKnife.bind(this);
        // Defaults to 0, so a caller that sends no type gets bank card mode.
        type = getIntent().getIntExtra("type", 0);
        userInfo = AppHelper.getInstance().getUserInfo();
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
        mPresenter.attachView(this);
        if (type == 0) {
            setTitle(R.string.bind_bank_card);
            nameEt.setHint(R.string.input_name);
            accountEt.setHint(R.string.input_bank_card);
            // Bank mode restricts the account field to digits; Alipay mode switches it to plain
            // text.
            accountEt.setInputType(InputType.TYPE_CLASS_NUMBER);
            if (userInfo != null) {
                nameEt.setText(CommonUtils.getStr(userInfo.getBankName()));
                accountEt.setText(CommonUtils.getStr(userInfo.getBankCard()));
            }
        } else {
            setTitle(R.string.bind_ali);
            nameEt.setHint(R.string.input_name_);
            accountEt.setHint(R.string.input_ali_account);
            accountEt.setInputType(InputType.TYPE_CLASS_TEXT);

            if (userInfo != null) {
                nameEt.setText(CommonUtils.getStr(userInfo.getZfbName()));
                accountEt.setText(CommonUtils.getStr(userInfo.getZfbAccount()));
            }
        }
    }

    @Override
    protected void initEvents() {
        // initViews has already run setText before these watchers are added, so prefilled text
        // does not trigger this check; only later edits do.
        accountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setCommitBtnEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        nameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setCommitBtnEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Lengths are taken untrimmed, so a single space in each field is enough to enable commit.
     */
    private void setCommitBtnEnable() {
        int nameLength = nameEt.getText().toString().length();
        int accountLength = accountEt.getText().toString().length();
        commitBtn.setEnabled(nameLength > 0 && accountLength > 0);
    }

    @Override
    protected void initDatas() {

    }


    @OnClick(R.id.commit_btn)
    public void onViewClicked() {
        // Keys depend on the mode: bankName and bankCard for type 0, zfbName and zfbAccount
        // otherwise. Only the two edited values are sent.
        JsonObject jo = new JsonObject();
        if (type == 0) {
            jo.addProperty("bankName", nameEt.getText().toString());
            jo.addProperty("bankCard", accountEt.getText().toString());
        } else {
            jo.addProperty("zfbName", nameEt.getText().toString());
            jo.addProperty("zfbAccount", accountEt.getText().toString());
        }
        mPresenter.updateUserInfo(jo);
    }

    @Override
    public void updateUserInfoResult() {
        if (type == 0) {
            ToastUtil.show(this, "绑定成功！");
        } else {
            // 支付宝授权流程
            mPresenter.getAliAuthToken();
        }

        // Posted in both modes after the save succeeds; in Alipay mode it goes out before
        // authorization has finished.
        EventBus.getDefault().post(new MineEvent());
    }


    /**
     * Tags the authorization result message so handleMessage can recognise it.
     */
    private final int SDK_AUTH_FLAG = 1001;

    @Override
    public void aliAuthToken(String authInfo) {
        // The auth string from the presenter is handed unchanged to the SDK.
        openAuthScheme(authInfo);
    }

    @Override
    public void uploadAliTokenSuccess() {
        ToastUtil.show(this, R.string.finish_alipay);
        // The screen closes only here, after the Alipay user id upload succeeds; bank mode stays
        // open after its toast.
        finish();
    }

    /**
     * Created while field initializers run, so it uses the activity's main-thread looper. Toasts
     * and presenter calls therefore happen on the main thread rather than on the auth thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    Map<String, String> map = (Map<String, String>) msg.obj;
                    // The SDK result map carries resultStatus and result entries.
                    String resultStatus = map.get("resultStatus");
                    // resultStatus 为“9000”且 result_code 为“200”时代表授权成功
                    if (resultStatus.equals("9000")) {
                        Map<String, String> info = new HashMap<>();

                        String result = map.get("result");
                        // result is a list of key=value pairs joined by &. For example,
                        // "result_code=200&user_id=123" gives result_code → 200 and user_id → 123.
                        String[] split = result.split("&");

                        for (int i = 0; i < split.length; i++) {
                            String[] keyValue = split[i].split("=");
                            info.put(keyValue[0], keyValue[1]);
                        }
                        // Codes other than 200, 1005 and 202 fall through without any message.
                        String result_code = info.get("result_code");
                        if (result_code.equals("200")) {
                            ToastUtil.show(BindActivity.this, "授权成功");
                            String user_id = info.get("user_id");
                            LogUtils.e(user_id);
                            // Only the user_id value is sent on to the presenter.
                            mPresenter.uploadAliToken(user_id);
                        } else if (result_code.equals("1005")) {
                            ToastUtil.show(BindActivity.this, "账户已冻结，如有疑问，请联系支付宝技术支持。");
                        } else if (result_code.equals("202")) {
                            ToastUtil.show(BindActivity.this, "系统异常，请稍后再试或联系支付宝技术支持。");
                        }

                    }

                    // A resultStatus other than "9000" also ends here with no message to the user.
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * authV2 waits for the user's decision and then returns it, so it runs on a new thread; the
     * result map reaches the main thread through mHandler.
     */
    public void openAuthScheme(final String authInfo) {
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(BindActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> authResult = authTask.authV2(authInfo, true);

                // Wraps the result map with SDK_AUTH_FLAG so the switch in handleMessage takes the
                // authorization branch.
                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = authResult;
                mHandler.sendMessage(msg);
            }
        };
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * Bundle 转字符串，用于日志输出。
     *
     * @param bundle Bundle
     * @return 字符串
     */
    private static String bundleToString(Bundle bundle) {
        // A null bundle prints as "null" instead of throwing.
        if (null == bundle) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        // Writes each entry on its own line as key=>value; for example, a bundle holding code 1
        // gives "code=>1\n".
        for (String key : bundle.keySet()) {
            sb.append(key).append("=>").append(bundle.get(key)).append("\n");
        }
        return sb.toString();
    }

    /**
     * OpenAuthTask callback that only logs the result code, message and bundle contents, changing
     * no state.
     */
    final OpenAuthTask.Callback openAuthCallback = new OpenAuthTask.Callback() {
        @Override
        public void onResult(int errCode, String errInfo, Bundle bundle) {
            if (9000 == errCode) {
                // 授权成功
                LogUtil.e(String.format("业务成功，结果码: %s\n结果信息: %s\n结果数据: %s",
                        errCode, errInfo, bundleToString(bundle)));
            } else {
                // 其他状态值则为授权失败
                LogUtil.e(String.format("业务失败，结果码: %s\n结果信息: %s\n结果数据: %s",
                        errCode, errInfo, bundleToString(bundle)));
            }
        }
    };
}
