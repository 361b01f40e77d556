/*
 * Settings screen that hides the logout and account-cancellation entries for guests, shows a fixed
 * version label, and sends each click to its destination. Four entries open TextActivity with a
 * type extra from 0 to 3, while cancellation and feedback open their own screens. Logout tears
 * down push, the stored user, the call service and every tracked activity.
 */
package com.example.tellwin.mine.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.example.tellwin.AppHelper;
import com.example.tellwin.CallService;
import com.example.tellwin.MainApplication;
import com.example.tellwin.R;
import com.example.tellwin.base.CpBaseActivity;

public class SettingActivity extends CpBaseActivity {
    @BindView(R.id.fee_description_tv)
    TextView feeDescriptionTv;
    @BindView(R.id.help_tv)
    TextView helpTv;
    @BindView(R.id.contact_us_tv)
    TextView contactUsTv;
    @BindView(R.id.feedback_tv)
    TextView feedbackTv;
    @BindView(R.id.logout_tv)
    TextView logoutTv;
    @BindView(R.id.cancellation_tv)
    TextView cancellationTv;
    @BindView(R.id.version_code_tv)
    TextView versionCodeTv;
    @BindView(R.id.last_line_v)
    View lastLineV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        // Guests see neither logout nor cancellation, and the divider after them is hidden too.
        if (!AppHelper.getInstance().isLogin()) {
            logoutTv.setVisibility(View.GONE);
            cancellationTv.setVisibility(View.GONE);
            lastLineV.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initDatas() {
        setTitle(R.string.setting);
        versionCodeTv.setText("版本：1.4.16");
    }

    @OnClick({R.id.feedback_tv, R.id.cancellation_tv, R.id.fee_description_tv, R.id.logout_tv, R.id.help_tv, R.id.contact_us_tv, R.id.private_tv})
    public void onViewClicked(View view) {
        // One TextActivity intent is built up front and reused by the text entries; private_tv
        // builds an identical one, and the other branches replace it.
        Intent intent=new Intent(this,TextActivity.class);
        switch (view.getId()) {
            case R.id.private_tv:
                intent=new Intent(this,TextActivity.class);
                intent.putExtra("type",3);
                startActivity(intent);
                break;
            case R.id.contact_us_tv:
                intent.putExtra("type",2);
                startActivity(intent);
                break;
            case R.id.help_tv:
                intent.putExtra("type",1);
                startActivity(intent);
                break;
            case R.id.fee_description_tv:
                intent.putExtra("type",0);
                startActivity(intent);
                break;
            case R.id.logout_tv:
                // The phone number is read for the push alias before clearUser and
                // setUserInfo(null) drop the user, so this order must hold; the entry is only
                // visible when initViews found a login.
                JPushInterface.deleteAlias(this, AppHelper.getInstance().getUser().getPhone().intValue());
                JPushInterface.stopPush(this);
                AppHelper.getInstance().clearUser(this);
                AppHelper.getInstance().setUserInfo(null);
                CallService.stop(this);
                // Finishes every activity in the application's list, this one included; size() is
                // read again on each pass.
                for (int i = 0; i < MainApplication.getActivityList().size(); i++) {
                    MainApplication.getActivityList().get(i).finish();
                }
                break;
            case R.id.cancellation_tv:
                intent=new Intent(this,CancellationActivity.class);
                startActivity(intent);
                break;
            case R.id.feedback_tv:
                // Feedback opens only when checkLogin returns true.
                if (checkLogin()){
                    intent=new Intent(this,FeedBackActivity.class);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }
}
