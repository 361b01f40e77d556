/*
 * Lets the signed-in user close their account after two confirmation dialogs, then removes every
 * local trace of the session. onCreate binds the views and then calls initViews, initEvents and
 * initDatas in that order; initViews must run first because it injects and attaches the presenter
 * that the button's final action calls. When the presenter reports success through
 * cancellationAccountResult, the activity reports an effect point and removes the push alias. It
 * then stops push, clears the stored user and call service, finishes every tracked activity, logs
 * out of chat and opens the login screen.
 */
package com.example.tellwin.mine.act;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.example.tellwin.AppHelper;
import com.example.tellwin.CallService;
import com.example.tellwin.MainApplication;
import com.example.tellwin.R;
import com.example.tellwin.base.CpBaseActivity;
import com.example.tellwin.base.DaggerRxComponent;
import com.example.tellwin.mine.contract.CancellationAccountContract;
import com.example.tellwin.mine.presenter.CancellationAccountPresenter;
import com.example.tellwin.service.ChatHelper;
import com.example.tellwin.view.ConfirmDialog2;
import com.fm.openinstall.OpenInstall;

import javax.inject.Inject;

public class CancellationActivity extends CpBaseActivity implements CancellationAccountContract.View {
    @BindView(R.id.commit_btn)
    Button commitBtn;
    @Inject
    CancellationAccountPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancellation);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        // mPresenter stays null until this injection chain runs, so it has to come before
        // attachView below.
        DaggerRxComponent.builder()
                .baseAppComponent(MainApplication.getAppComponent())
                .build()
                .inject(this);
        mPresenter.attachView(this);
    }

    @Override
    protected void initEvents() {
        // The number is read once, when the listener is wired, and is only used to fill the first
        // dialog's hint text.
        String mobile = AppHelper.getInstance().getUserInfo().getMobile();

        commitBtn.setOnClickListener(v -> {
            // The first dialog's confirm action only opens a second dialog, and only the second
            // dialog's confirm calls the presenter, so backing out of either dialog leaves the
            // account untouched.
            new ConfirmDialog2(this,
                    getString(R.string.the_cancellation_of_account),
                    String.format(getString(R.string.the_cancellation_of_account_first_hint), mobile),
                    getString(R.string.i_think_again), getString(R.string.continue_to_log_off), () ->
                    new ConfirmDialog2(this, getString(R.string.reconfirm_to_cancel_your_account),
                            getString(R.string.reconfirm_to_cancel_your_account_hint),
                            getString(R.string.i_think_again),
                            getString(R.string.the_cancellation_of_account_confirm), () -> {
                                mPresenter.cancellationAccount();
                            }).show()).show();
        });
    }

    @Override
    protected void initDatas() {
        setTitle(R.string.cancellation_instructions);
    }

    @Override
    public void cancellationAccountResult() {
        OpenInstall.reportEffectPoint("cancelAccount", 1);
        // This reads the phone from getUser() and narrows it to int; it must run before clearUser
        // below, which wipes that user.
        JPushInterface.deleteAlias(this, (AppHelper.getInstance().getUser().getPhone().intValue()));
        JPushInterface.stopPush(this);
        AppHelper.getInstance().clearUser(this);
        AppHelper.getInstance().setUserInfo(null);
        CallService.stop(this);
        AppHelper.getInstance().setUserAgree(false);
        // Finishes each activity in the application's list, which can include this one; the login
        // screen is started after the loop, so it is not in the list being finished.
        for (int i = 0; i < MainApplication.getActivityList().size(); i++) {
            MainApplication.getActivityList().get(i).finish();
        }
        ChatHelper.getInstance().logout();
        Intent intent = new Intent(this, LoginRegisterActivity.class);
        intent.putExtra("ignoreLogin", true);
        startActivity(intent);
        finish();
    }
}
