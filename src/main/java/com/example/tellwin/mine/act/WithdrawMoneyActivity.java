/*
 * Lets the user enter an amount to withdraw, shows the current balance and a hint fetched by the
 * presenter, and submits the amount with a payout type picked from three radio buttons. The
 * confirm button is enabled only while the typed amount lies between 1 and the stored balance.
 * When the WeChat type is chosen and no open id is stored, the presenter first starts
 * authorisation. Its result arrives as an AuthEvent over EventBus and goes to bindWX, and
 * bindWxSuccess then submits the withdrawal. Presenter results come back through the View
 * callbacks below.
 */
package com.example.tellwin.mine.act;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RadioButton;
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
import com.example.tellwin.event.AuthEvent;
import com.example.tellwin.event.ExpenseCalendarEvent;
import com.example.tellwin.mine.contract.WithdrawMoneyContract;
import com.example.tellwin.mine.presenter.WithdrawMoneyPresenter;
import com.example.tellwin.utils.ToastUtil;
import com.fm.openinstall.OpenInstall;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WithdrawMoneyActivity extends CpBaseActivity implements WithdrawMoneyContract.View {

    /**
     * Payout type codes passed to the presenter with the amount; WITH_WX also decides whether
     * authorisation is needed first.
     */
    private static final int WITH_WX=1;
    private static final int WITH_ALI=2;
    private static final int WITH_BANK=3;

    @BindView(R.id.balance_tv)
    TextView balanceTv;
    @BindView(R.id.explain_tv)
    TextView explainTv;
    @BindView(R.id.money_et)
    EditText moneyEt;
    @BindView(R.id.wechat_rbtn)
    RadioButton wechatRbtn;
    @BindView(R.id.ali_rbtn)
    RadioButton aliRbtn;
    @BindView(R.id.unionpay_rbtn)
    RadioButton unionpayRbtn;
    /**
     * Filled by the Dagger component in initViews, so it stays null until that call.
     */
    @Inject
    WithdrawMoneyPresenter mPresenter;
    @BindView(R.id.confrim_btn)
    TextView confrimBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_money);
        ButterKnife.bind(this);
        // Registration is what lets onEvent receive the AuthEvent results of authorisation.
        EventBus.getDefault().register(this);
        // initViews must come first because it injects mPresenter, which initDatas then uses.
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
    }

    @Override
    protected void initEvents() {
        moneyEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

               // Re-checks on every edit so the button state always matches the current text.
               setEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Enables confirm only for a parseable amount within range. With a balance of 100, "50"
     * enables it, while "", "0.5", "150" and "." each disable it.
     */
    private void setEnable() {
        if (moneyEt.getText().toString().length()==0){
            confrimBtn.setEnabled(false);
        }else{
            float money;
            try {
                money = Float.parseFloat(moneyEt.getText().toString());
            } catch (NumberFormatException e) {
                // incomplete input such as "."
                confrimBtn.setEnabled(false);
                return;
            }
            // Both bounds are inclusive, so exactly 1 and exactly the balance are accepted.
            if (money<1 || money>AppHelper.getInstance().getUserInfo().getBalance()){
                confrimBtn.setEnabled(false);
            }else{
                confrimBtn.setEnabled(true);
            }
        }
    }

    @Override
    protected void initDatas() {
        setTitle("提现");
        // Concatenating with an empty string turns the numeric balance into text for the view.
        balanceTv.setText(""+AppHelper.getInstance().getUserInfo().getBalance());
        mPresenter.getWithDrawalHint();
    }

    @OnClick({R.id.confrim_btn})
    public void onViewClicked() {
        // With no stored open id, the WeChat withdrawal is postponed: authorisation starts here
        // and bindWxSuccess submits it later.
        if (withdrawalType()==WITH_WX && AppHelper.getInstance().getOpenId()==null) {
            mPresenter.wxAuth(this);
        }else {
            // The raw text is sent unparsed; the button can only be pressed after setEnable has
            // found it parseable and in range.
            mPresenter.withDrawal(moneyEt.getText().toString(), withdrawalType());
        }
    }

    /**
     * If no radio button is checked, the type falls back to WITH_WX.
     */
    private int withdrawalType() {
        int type = WITH_WX;
        if (wechatRbtn.isChecked()) type = WITH_WX;
        else if (aliRbtn.isChecked()) type = WITH_ALI;
        else if (unionpayRbtn.isChecked()) type = WITH_BANK;
        return type;
    }

    /**
     * 提现成功
     */
    @Override
    public void withDrawalSuccess() {
        // Reports the withdraw effect point with a count of 1, shows a toast, closes the screen
        // and then posts ExpenseCalendarEvent to other EventBus subscribers.
        OpenInstall.reportEffectPoint("withdraw",1);
        ToastUtil.show(this,"请等待审核！");
        this.finish();
        EventBus.getDefault().post(new ExpenseCalendarEvent());
    }

    /**
     * 获取提现提示文字
     * @param withdrawHint
     */
    @Override
    public void gwithDrawalHint(String withdrawHint) {
        explainTv.setText(withdrawHint);
    }

    @Override
    public void bindWxSuccess(String openId) {
        if (AppHelper.getInstance().getOpenId()==null){
            AppHelper.getInstance().getUserInfo().setOpenId(openId);
        }
        // Runs the withdrawal that onViewClicked postponed, using the amount and type as they
        // currently are on screen.
        mPresenter.withDrawal(moneyEt.getText().toString(), withdrawalType());
    }

    /**
     * 微信授权
     */
    @Subscribe
    public void onEvent(AuthEvent mEvent){
        // Failed authorisation is ignored, so nothing is submitted and the user must press confirm
        // again.
        if (mEvent.isSuccess){
            LogUtils.d(mEvent.code);
            //绑定微信
            mPresenter.bindWX(mEvent.code);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate, so a closed screen submits nothing on a later
        // authorisation.
        EventBus.getDefault().unregister(this);
    }

}
