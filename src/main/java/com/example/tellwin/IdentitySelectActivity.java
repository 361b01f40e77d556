/*
 * Lets a user pick student or teacher: a click sends the choice to IdentitySelectPresenter, and on
 * success the activity registers the push alias, saves the user as identified and moves to
 * MainActivity. When opened with isRegister true it also asks the presenter about a first
 * registration, and onFirstRegister reports it to OpenInstall.
 */
package com.example.tellwin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.example.tellwin.base.CpBaseActivity;
import com.example.tellwin.base.DaggerRxComponent;
import com.example.tellwin.mine.bean.UserBean;
import com.example.tellwin.mine.contract.IdentitySelectContract;
import com.example.tellwin.mine.presenter.IdentitySelectPresenter;
import com.example.tellwin.utils.LogUtil;
import com.fm.openinstall.OpenInstall;

import javax.inject.Inject;

public class IdentitySelectActivity extends CpBaseActivity implements IdentitySelectContract.View {

    @BindView(R.id.student_ll)
    LinearLayout studentLl;
    @BindView(R.id.teacher_ll)
    LinearLayout teacherLl;

    @Inject
    IdentitySelectPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_select);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        // Injection lives in initViews, which onCreate calls before initDatas, so mPresenter is
        // set before isFirstRegister uses it.
        DaggerRxComponent.builder()
                .baseAppComponent(MainApplication.getAppComponent())
                .build()
                .inject(this);
        mPresenter.attachView(this);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initDatas() {
        setTitle(R.string.identity_select);
        //在注册界面调用到这个方法是首次注册，记录下用户到后台
        boolean isRegister = getIntent().getBooleanExtra("isRegister", false);
        // The extra defaults to false, so only the registration flow triggers the first-register
        // check.
        if (isRegister) {
            UserBean userBean = AppHelper.getInstance().getUser();
            mPresenter.isFirstRegister(String.valueOf(userBean.getPhone()));
        }
    }

    @OnClick({R.id.student_ll, R.id.teacher_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The student view sends identity "1" and the teacher view "2".
            case R.id.student_ll:
                mPresenter.selectIdentity("1");
                break;
            case R.id.teacher_ll:
                mPresenter.selectIdentity("2");
                break;
        }
    }

    @Override
    public void selectIdentitySuccess() {
        UserBean userBean = AppHelper.getInstance().getUser();
        // Push is resumed before the alias is set; the alias is the user id, and the phone
        // number's int value serves as the sequence argument.
        JPushInterface.resumePush(this);
        JPushInterface.setAlias(this, userBean.getPhone().intValue(), userBean.getUserId());
        // Marks the stored user as having an identity before saving, so the saved user carries the
        // choice.
        userBean.setIsIdentity(1);
        AppHelper.getInstance().saveUser(userBean, this);
        startActivity(new Intent(IdentitySelectActivity.this, MainActivity.class));
        // finish removes this screen so Back from MainActivity does not return to it.
        finish();
    }

    @Override
    public void onFirstRegister() {
        LogUtil.e("onFirstRegister");
        OpenInstall.reportRegister();
    }
}
