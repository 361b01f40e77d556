/*
 * Lets the user trade points, showing the current balance and the exchange rule supplied by the
 * presenter. onCreate reads the stored user info and finishes at once if it is missing, so the
 * init methods, which dereference userInfo, run only when it is present. initDatas shows the
 * balance and requests the rule, and regulationSuccess stores the rule's step in integralSet and
 * shows the hint. A click checks the typed amount against that step before calling
 * creditsExchange. creditsExchangeSuccess reports an effect point, closes the screen and posts a
 * MineEvent on the default EventBus.
 */
package com.example.tellwin.mine.act;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tellwin.AppHelper;
import com.example.tellwin.MainApplication;
import com.example.tellwin.R;
import com.example.tellwin.base.CpBaseActivity;
import com.example.tellwin.base.DaggerRxComponent;
import com.example.tellwin.event.MineEvent;
import com.example.tellwin.mine.bean.UserInfo;
import com.example.tellwin.mine.contract.CreditsExchangeContract;
import com.example.tellwin.mine.presenter.CreditsExchangePresenter;
import com.example.tellwin.utils.ToastUtil;
import com.fm.openinstall.OpenInstall;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class CreditsExchangeActivity extends CpBaseActivity implements CreditsExchangeContract.View {

    @BindView(R.id.credits_tv)
    TextView creditsTv;
    @BindView(R.id.credits_et)
    EditText creditsEt;
    @BindView(R.id.credits_text)
    TextView creditsText;
    @BindView(R.id.exchange_btn)
    TextView exchangeBtn;
    @BindView(R.id.credits_exchange_tv)
    TextView creditsExchangeTv;
    @BindView(R.id.share_record_tv)
    TextView shareRecordTv;
    @Inject
    CreditsExchangePresenter mPresenter;
    /**
     * Text taken from the input on the latest click.
     */
    private String convertIntegralStr = null;
    private int convertIntegral = 0;
    /**
     * Copy of the balance taken from userInfo in initDatas.
     */
    private int userIntegral = 0;
    /**
     * Step that an exchanged amount must be a multiple of; stays 0 until regulationSuccess stores
     * the value from the presenter.
     */
    private int integralSet = 0;
    UserInfo userInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credits_exchange);
        ButterKnife.bind(this);
        userInfo = AppHelper.getInstance().getUserInfo();
        // The return after finish matters: finish does not stop this method, and initDatas would
        // otherwise dereference the null userInfo.
        if (userInfo == null) {
            ToastUtil.show(this, R.string.get_user_info_error);
            finish();
            return;
        }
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
        // setFlags replaces the paint's whole flag set with only the underline flag.
        shareRecordTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        shareRecordTv.setOnClickListener(v -> {
            startActivity(new Intent(this, ShareRecordActivity.class));
        });
    }

    @Override
    protected void initDatas() {
        setTitle(R.string.credits);
        userIntegral = userInfo.getIntegral();
        // Shows the balance as the time of opening had it; the field is not refreshed while the
        // screen stays open.
        creditsTv.setText(userInfo.getIntegral() + "");

        mPresenter.getRegulation();
    }

    @OnClick(R.id.exchange_btn)
    public void onViewClicked() {
        convertIntegralStr = creditsEt.getText().toString();
        // TextUtils.isEmpty treats null and "" alike, so an empty field stops here with a prompt.
        if (convertIntegralStr == null || TextUtils.isEmpty(convertIntegralStr)) {
            ToastUtil.show(this, R.string.please_input_exchange_points);
            return ;
        }

        convertIntegral = Integer.parseInt(convertIntegralStr);
        // For example, with integralSet 100, 250 is rejected and 300 passes. Until the rule has
        // loaded (0), the server checks the amount against its rule.
        if (integralSet != 0 && convertIntegral % integralSet != 0) {
            ToastUtil.show(this, getResources().getString(R.string.exchange_points_hint, integralSet + ""));
            return ;
        }
        // The text as typed is sent, not the parsed convertIntegral.
        mPresenter.creditsExchange(creditsEt.getText().toString());
    }

    @Override
    public void regulationSuccess(int integralSet) {
        this.integralSet = integralSet;
        creditsExchangeTv.setText(getResources().getString(R.string.credits_exchange_hint, integralSet + ""));
    }

    @Override
    public void creditsExchangeSuccess() {
        OpenInstall.reportEffectPoint("convert", 1);
        finish();
        // The post still runs after finish, because finish only schedules the activity's end and
        // does not return from this method.
        EventBus.getDefault().post(new MineEvent());
    }
}
