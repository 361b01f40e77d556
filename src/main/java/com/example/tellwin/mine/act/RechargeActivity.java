/*
 * Lets the user type or pick a recharge amount, checks it, and starts a WeChat or Alipay payment
 * through RechargePresenter, which calls back chargeMoneyWeChat or chargeMoneyAli. The Alipay flow
 * runs on a worker thread and reports through mHandler on the main thread; on success it closes
 * the screen itself. A WeChat success arrives later as a PayResultEvent on EventBus. That event
 * triggers payQuery with the payId and payType saved earlier, and the flow ends in
 * payQuerySuccess. Both success paths post ExpenseCalendarEvent and MineEvent and finish the
 * activity.
 */
package com.example.tellwin.mine.act;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.apkfuns.logutils.LogUtils;
import com.example.tellwin.MainApplication;
import com.example.tellwin.R;
import com.example.tellwin.base.CpBaseActivity;
import com.example.tellwin.base.DaggerRxComponent;
import com.example.tellwin.event.ExpenseCalendarEvent;
import com.example.tellwin.event.MineEvent;
import com.example.tellwin.event.PayResultEvent;
import com.example.tellwin.home.bean.RechargeBean;
import com.example.tellwin.mine.adapter.RechargeAdapter;
import com.example.tellwin.mine.bean.AuthResult;
import com.example.tellwin.mine.bean.PayResult;
import com.example.tellwin.mine.bean.WeChatPayBean;
import com.example.tellwin.mine.contract.RechargeContract;
import com.example.tellwin.mine.presenter.RechargePresenter;
import com.example.tellwin.utils.CommonUtils;
import com.example.tellwin.utils.ToastUtil;
import com.fm.openinstall.OpenInstall;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RechargeActivity extends CpBaseActivity implements RechargeContract.View {
    private IWXAPI api;
    /**
     * Threshold for the entered amount in payQuerySuccess; amounts at or above it trigger the
     * recharge effect point.
     */
    private static final int RECHARGE_VALUE = 398;
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    @BindView(R.id.rechrge_et)
    EditText rechrgeEt;
    @BindView(R.id.wechat_rbtn)
    RadioButton wechatRbtn;
    @BindView(R.id.ali_rbtn)
    RadioButton aliRbtn;
    @BindView(R.id.recharge_btn)
    TextView rechargeBtn;
    @Inject
    RechargePresenter mPresenter;
    @BindView(R.id.recharge_price_list)
    RecyclerView rechargeView;
    /**
     * Set by chargeMoneyWeChat and the recharge button, read by onEvent for payQuery, and reset in
     * payQuerySuccess; payType is 1 for WeChat and 2 for Alipay.
     */
    String payId;
    int payType;

    /**
     * The no-argument Handler constructor binds to the looper of the thread that builds the
     * activity, so the Alipay worker thread can reach views through this handler.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    LogUtils.d(payResult);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // The entered amount is truncated to an int for the report, so 12.50 is
                        // reported as 12; an empty field skips the report.
                        if (!TextUtils.isEmpty(rechrgeEt.getText())) {
                            OpenInstall.reportEffectPoint("aliPay", (int) Float.parseFloat(rechrgeEt.getText().toString()));
                        }
                        LogUtils.d("支付成功");
                        ToastUtil.show(RechargeActivity.this, "充值成功！");
                        // finish does not return early, so both events below are still posted;
                        // unlike the WeChat path, this success makes no payQuery round trip.
                        finish();
                        EventBus.getDefault().post(new ExpenseCalendarEvent());
                        EventBus.getDefault().post(new MineEvent());
                    } else {
                        LogUtils.d("支付失败");
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        LogUtils.d("授权成功");
                    } else {
                        // 其他状态值则为授权失败
                        LogUtils.d("授权失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        // Views must be bound before initViews, initEvents and initDatas touch them, and
        // registering here lets onEvent receive PayResultEvent.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        //微信支付实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initViews() {
        // Injection has to come before attachView, because mPresenter stays null until the
        // component fills it.
        DaggerRxComponent.builder().baseAppComponent(MainApplication.getAppComponent()).build().inject(this);
        mPresenter.attachView(this);
        initRechargeView();
    }

    private void initRechargeView() {
        List<RechargeBean> datas = new ArrayList<>();
        // Three fixed preset amounts; the first is constructed with true, the other two with
        // false.
        datas.add(new RechargeBean(true, "398"));
        datas.add(new RechargeBean(false, "498"));
        datas.add(new RechargeBean(false, "798"));

        rechargeView.setHasFixedSize(true);
        rechargeView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        RechargeAdapter adapter = new RechargeAdapter(datas);
        rechargeView.setAdapter(adapter);
        // Picking an item copies its price into the amount field, which then passes through the
        // TextWatcher like typed input; an item whose isEnabled is false clears the field instead.
        adapter.setOnItemClickListener((position, recharge) -> {
            if (recharge.isEnabled()) {
                rechrgeEt.setText(recharge.getPrice());
            } else {
                rechrgeEt.setText("");
            }
        });
    }

    @Override
    protected void initEvents() {
        rechrgeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //格式
                if (s.toString().length() > 0) {
                    rechargeBtn.setEnabled(true);
                } else {
                    rechargeBtn.setEnabled(false);
                }
                //  【180.124  限制输入两位小数
                if (s.toString().contains(".")) {
                    // Example: 180.124 has '.' at index 3 and length 7, so 7 - 1 - 3 = 3 digits
                    // follow the point, and the text is cut at index 3 + 3 to 180.12. setText
                    // fires this watcher again on the shorter text, which then passes; the cursor
                    // goes to the end of the cut text.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        rechrgeEt.setText(s.toString().subSequence(0, s.toString().indexOf(".") + 3));
                        rechrgeEt.setSelection(rechrgeEt.length());
                    }
                }
                //【.75】处理 “.75”
                if (s.toString().trim().substring(0).equals(".")) {
                    rechrgeEt.setText("0" + s);
                    rechrgeEt.setSelection(2);
                }

                //【01.75】处理“0开头的，0后面不是点的数字”
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        rechrgeEt.setText(s.subSequence(0, 1));
                        rechrgeEt.setSelection(1);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        rechargeBtn.setOnClickListener(view -> {
            // Checks run in order: empty, then not numeric by CommonUtils.isNumeric, then the
            // range from 0.01 inclusive to 10000 exclusive. So 10000 is rejected and 9999.99 is
            // accepted.
            String price = rechrgeEt.getText().toString();
            if (TextUtils.isEmpty(price)) {
                ToastUtil.show(this, "请输入金额");
                return;
            }
            if (!CommonUtils.isNumeric(price)) {
                ToastUtil.show(this, "请输入正确的金额");
                return;
            }
            double payFee = Double.valueOf(price);
            if (payFee < 0.01 || payFee >= 10000) {
                ToastUtil.show(this, "金额不能小于0.01或大于10000");
                return;
            }
            // If neither payment button is checked, no request is sent and payType keeps its
            // earlier value.
            if (wechatRbtn.isChecked()) {
                payType = 1;
                mPresenter.chargeMoney(rechrgeEt.getText().toString(), payType);
            } else if (aliRbtn.isChecked()) {
                payType = 2;
                mPresenter.chargeMoney(rechrgeEt.getText().toString(), payType);
            }
        });

    }

    @Override
    protected void initDatas() {
        setTitle(R.string.recharge);
    }


    @Override
    public void chargeMoneyWeChat(String payId, WeChatPayBean bean) {
        // payId is kept for the payQuery that onEvent sends once a successful PayResultEvent
        // arrives.
        this.payId = payId;
        PayReq req = new PayReq();
        req.appId = bean.appid;
        req.partnerId = bean.partnerid;
        req.prepayId = bean.prepayid;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = bean.noncestr;
        req.timeStamp = bean.timestamp;
        req.sign = bean.sign;
        api.sendReq(req);
    }

    @Override
    public void chargeMoneyAli(String data) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and hands its result
        // map to mHandler with code SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(RechargeActivity.this);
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
    public void payQuerySuccess() {
        ToastUtil.show(this, "充值成功！");
        // The amount is read before the field is cleared below; for example, the 398 preset meets
        // RECHARGE_VALUE and reports recharge once.
        if (!TextUtils.isEmpty(rechrgeEt.getText()) && Float.parseFloat(rechrgeEt.getText().toString()) >= RECHARGE_VALUE) {
            OpenInstall.reportEffectPoint("recharge", 1);
        }
        payId = null;
        payType = 0;
        rechrgeEt.setText("");
        finish();
        EventBus.getDefault().post(new ExpenseCalendarEvent());
        EventBus.getDefault().post(new MineEvent());
    }

    @Subscribe
    public void onEvent(PayResultEvent event) {
        // Failed payments are ignored. A success reports the WeChat amount, truncated to an int,
        // and asks the presenter to confirm using the payId and payType saved earlier.
        if (event.isSuccess) {
            if (!TextUtils.isEmpty(rechrgeEt.getText())) {
                OpenInstall.reportEffectPoint("wxPay", (int) Float.parseFloat(rechrgeEt.getText().toString()));
            }
            mPresenter.payQuery(payId, payType);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate so EventBus no longer holds this activity.
        EventBus.getDefault().unregister(this);
    }

}
