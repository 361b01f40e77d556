/*
 * Runs one screen in two modes, chosen by the is_login extra: login by phone number plus SMS code,
 * or registration. Text watchers enable the get-code button at 11 phone characters, and the commit
 * button at 11 phone plus 6 code characters. A get-code click asks the presenter for a code and
 * starts a 60-second countdown that blocks repeat requests. Commit requires the agreement toggle
 * to be on, then calls the presenter's login or register. loginResult and registerResult save the
 * user and move on to identity selection or the main screen.
 */
package com.example.tellwin.mine.act;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.example.tellwin.AppHelper;
import com.example.tellwin.IdentitySelectActivity;
import com.example.tellwin.MainActivity;
import com.example.tellwin.MainApplication;
import com.example.tellwin.R;
import com.example.tellwin.base.CpBaseActivity;
import com.example.tellwin.base.DaggerRxComponent;
import com.example.tellwin.mine.bean.UserBean;
import com.example.tellwin.mine.contract.LoginRegisterContract;
import com.example.tellwin.mine.presenter.LoginRegisterPresenter;
import com.example.tellwin.utils.LogUtil;
import com.example.tellwin.utils.ToastUtil;
import com.example.tellwin.view.PrivacyDialog;
import com.orhanobut.logger.Logger;

import java.util.Set;

import javax.inject.Inject;

public class LoginRegisterActivity extends CpBaseActivity implements LoginRegisterContract.View {
    /**
     * True for login and false for registration; initDatas overwrites it from the is_login extra,
     * so this initial value only matters before that.
     */
    boolean isLogin = true;
    @BindView(R.id.logo_iv)
    ImageView logoIv;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.verification_code_et)
    EditText verificationCodeEt;
    @BindView(R.id.get_verification_code_tv)
    TextView getVerificationCodeTv;
    @BindView(R.id.commit_btn)
    TextView commitBtn;
    @BindView(R.id.user_agreement_tv)
    TextView userAgreementTv;
    @BindView(R.id.jump_tv)
    TextView jumpTv;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.invitation_code_et)
    EditText invitationCodeEt;
    @BindView(R.id.access_btn)
    ImageView accessBtn;
    @Inject
    LoginRegisterPresenter mPresenter;
    /**
     * Created on the first code request and then reused; isStartTimer stays true from start until
     * onFinish and makes later get-code clicks return early.
     */
    CountDownTimer countDownTimer;
    boolean isStartTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_register);
        // Binding must come before initViews, initEvents and initDatas, because all three read the
        // bound view fields.
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        // Injection must come before attachView, the first use of mPresenter.
        DaggerRxComponent.builder().baseAppComponent(MainApplication.getAppComponent()).build().inject(this);
        mPresenter.attachView(this);
    }

    @Override
    protected void initEvents() {
        // Both buttons start disabled and only the text watchers below enable them, so empty
        // fields cannot submit.
        commitBtn.setEnabled(false);
        getVerificationCodeTv.setEnabled(false);

        phoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the length is checked: exactly 11 characters enable and select the get-code
                // button, while 10 or 12 disable it again.
                if (s.toString().length() == 11) {
                    getVerificationCodeTv.setSelected(true);
                    getVerificationCodeTv.setEnabled(true);
                } else {
                    getVerificationCodeTv.setSelected(false);
                    getVerificationCodeTv.setEnabled(false);
                }
                setRegisterBtnEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        verificationCodeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rechecks both fields on each code edit. For example, an 11-character phone with
                // a 6-character code enables commit, and the same phone with a 5-character code
                // disables it.
                setRegisterBtnEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // initEvents runs after ButterKnife.bind, so this listener replaces the one the binding
        // put on jumpTv, and clicks on this view never reach the jump_tv case in onViewClicked.
        jumpTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.e("jumpTv" + isLogin);
                // From login, starts another instance of this activity with is_login false. From
                // registration, it just finishes and returns to the screen that started it.
                if (isLogin) {
                    //注册
                    Intent intent = new Intent(LoginRegisterActivity.this, LoginRegisterActivity.class);
                    intent.putExtra("is_login", false);
                    intent.putExtra("ignoreLogin", true);
                    startActivity(intent);
                } else {
                    //登录
                    finish();
                }
            }
        });
    }

    @Override
    protected void initDatas() {
        isLogin = getIntent().getBooleanExtra("is_login", true);
        if (AppHelper.getInstance().isAgree()) {
            accessBtn.setSelected(true);
        }
        if (isLogin) {
            setTitle(R.string.login);
            commitBtn.setText(R.string.login);
            jumpTv.setText(R.string.register_account);
            backIv.setVisibility(View.GONE);
            invitationCodeEt.setVisibility(View.GONE);
            try {
                // The dialog appears only on first entry when no agreement is stored. Accepting it
                // selects the toggle, stores agreement and calls initThirdSdk on the UI thread. It
                // is kept in a field so onDestroy can dismiss it.
                if (AppHelper.getInstance().isFirstEnter() && !AppHelper.getInstance().isAgree()) {
                    if (privacyDialog == null) {
                        privacyDialog = new PrivacyDialog(LoginRegisterActivity.this, () -> {
                            accessBtn.setSelected(true);
                            AppHelper.getInstance().setUserAgree(true);
                            runOnUiThread(() -> MainApplication.getInstance().initThirdSdk());
                        });
                    }
                    privacyDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            setTitle(R.string.register_account);
            commitBtn.setText(R.string.register);
            jumpTv.setText(R.string.login);
            invitationCodeEt.setVisibility(View.GONE);
        }
    }

    private void setRegisterBtnEnable() {
        // Commit needs exactly 11 phone characters and 6 code characters; no digit check is made
        // here.
        if (phoneEt.getText().toString().length() == 11 && verificationCodeEt.getText().toString().length() == 6) {
            commitBtn.setEnabled(true);
        } else {
            commitBtn.setEnabled(false);
        }
    }

    @OnClick({R.id.get_verification_code_tv, R.id.commit_btn, R.id.user_agreement_tv, R.id.jump_tv, R.id.access_btn, R.id.close_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.access_btn:
                // Toggles agreement and stores the new state. initThirdSdk runs only when the
                // toggle turns on; turning it off calls nothing.
                accessBtn.setSelected(!accessBtn.isSelected());
                AppHelper.getInstance().setUserAgree(accessBtn.isSelected());
                if (accessBtn.isSelected()) {
                    runOnUiThread(() -> MainApplication.getInstance().initThirdSdk());
                }
                break;

            case R.id.get_verification_code_tv:
                // Ignored while a countdown is running, so repeated taps send no further requests
                // until onFinish clears isStartTimer.
                if (isStartTimer) return;
                if (phoneEt.getText().toString().length() != 11) {
                    ToastUtil.show(this, R.string.input_phone);
                    return;
                }
                // code type: 2 for login, 1 for registration
                int type = isLogin ? 2 : 1;
                mPresenter.getVerificationCode(phoneEt.getText().toString(), type);
                if (countDownTimer == null)
                    countDownTimer = new CountDownTimer(60050, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            int s = (int) (millisUntilFinished / 1000);
                            getVerificationCodeTv.setText(s + "秒");
                        }

                        @Override
                        public void onFinish() {
                            getVerificationCodeTv.setText(R.string.get_verification_code);
                            isStartTimer = false;
                        }
                    };
                isStartTimer = true;
                countDownTimer.start();
                break;
            case R.id.commit_btn:
                // Without agreement, the click only shows a fresh privacy dialog. Accepting it
                // selects and stores agreement but neither calls initThirdSdk nor submits, so the
                // user must tap commit again.
                if (!accessBtn.isSelected()) {
                    new PrivacyDialog(LoginRegisterActivity.this, () -> {
                        accessBtn.setSelected(true);
                        AppHelper.getInstance().setUserAgree(true);
                    }).show();
                    return;
                }
                loginOrRegister();
                break;
            case R.id.user_agreement_tv:
                Intent intent = new Intent(this, TextActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
                break;
            case R.id.jump_tv:
                break;
            case R.id.close_iv:
                // Closing skips login, opens the main screen and finishes this one.
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
        }
    }

    private void loginOrRegister() {
        // Sends the field texts as typed. register also gets the invitation field's current text,
        // even though initDatas hides that field in both modes.
        if (isLogin) {
            //登录
            mPresenter.login(phoneEt.getText().toString(), verificationCodeEt.getText().toString());
        } else {
            //注册
            mPresenter.register(phoneEt.getText().toString(), verificationCodeEt.getText().toString(), invitationCodeEt.getText().toString());
        }
    }

    @Override
    public void verificationCodeResult() {
    }

    @Override
    public void loginResult(UserBean bean) {
        AppHelper.getInstance().setUserAgree(true);
        // The phone typed here replaces the one in the returned bean whenever the field is not
        // empty.
        if (!TextUtils.isEmpty(phoneEt.getText()))
            bean.setPhone(Long.parseLong(phoneEt.getText().toString()));
        AppHelper.getInstance().saveUser(bean, this);
        // isIdentity 0 marks first registration and sends the user to identity selection with
        // isRegister true. Any other value resumes push, sets a push alias and opens the main
        // screen.
        if (bean.getIsIdentity() == 0) {
            AppHelper.getInstance().setFirstRegister(true);
            Intent intent = new Intent(this, IdentitySelectActivity.class);
            intent.putExtra("isRegister", true);
            startActivity(intent);
            finish();
        } else {
            JPushInterface.resumePush(this);
            String token = bean.getAnswerToken();
            // The alias is answerUserId when answerToken is non-empty, otherwise userId; the
            // phone's int value is passed as the sequence argument.
            if (token != null && !TextUtils.isEmpty(token)) {
                JPushInterface.setAlias(getApplicationContext(), bean.getPhone().intValue(), bean.getAnswerUserId());
            } else {
                JPushInterface.setAlias(getApplicationContext(), bean.getPhone().intValue(), bean.getUserId());
            }
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    public void registerResult(UserBean bean) {
        // Unlike loginResult, registration always goes to identity selection, without the
        // isRegister extra and without touching agreement or push.
        bean.setPhone(Long.parseLong(phoneEt.getText().toString()));
        AppHelper.getInstance().saveUser(bean, this);
        startActivity(new Intent(LoginRegisterActivity.this, IdentitySelectActivity.class));
        finish();
    }

    /**
     * Code 0 is logged as success. Code 6002 schedules a retry one minute later through mHandler,
     * with the alias as payload. Other codes are only logged. mHandler is declared below but is
     * read only when gotResult runs, after all field initializers have finished.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    Logger.e("极光推送alias和tag设置成功=========" + alias);
                    break;
                case 6002:
                    Logger.e("Failed to set alias and tags due to timeout. Try again after 60s.");
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), CONSTANTS_ONE_MINUTE);
                    break;
                default:
                    Logger.e("Failed with errorCode = " + code);
            }
        }
    };
    private static final int MSG_SET_ALIAS = 1001;
    private static final long CONSTANTS_ONE_MINUTE = 60 * 1000;
    private PrivacyDialog privacyDialog;


    /**
     * Retries setAlias for MSG_SET_ALIAS messages, with sequence 1 and the alias from msg.obj. The
     * no-argument Handler uses the looper of the thread that constructs the activity.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    JPushInterface.setAlias(getApplicationContext(), 1, (String) msg.obj);
                    break;
                default:
                    Logger.e("Unhandled msg - " + msg.what);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Dismissing the open dialog and cancelling the timer keeps both from touching this
        // activity's window and views after it is destroyed.
        if (privacyDialog != null && privacyDialog.isShowing()) privacyDialog.dismiss();
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }
}
