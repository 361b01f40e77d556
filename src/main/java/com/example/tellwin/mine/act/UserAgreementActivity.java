/*
 * Shows the user agreement and privacy policy layout under a fixed title. It binds no views,
 * registers no events and loads no data beyond setting that title.
 */
package com.example.tellwin.mine.act;

import android.os.Bundle;

import com.example.tellwin.R;
import com.example.tellwin.base.CpBaseActivity;

/**
 * 用户协议及隐私政策
 */

public class UserAgreementActivity extends CpBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initDatas() {
        setTitle("用户注册协议及隐私政策");
    }
}
