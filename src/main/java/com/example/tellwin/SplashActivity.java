/*
 * Entry screen that records share parameters from an incoming link, then after 1.5 seconds routes
 * by login state. A link carrying both id and type query parameters is stored in AppHelper; if
 * either is missing or empty, neither is stored.
 */
package com.example.tellwin;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.example.tellwin.base.CpBaseActivity;
import com.example.tellwin.mine.act.LoginRegisterActivity;
import com.example.tellwin.mine.auth.OneKeyLogin;

public class SplashActivity extends CpBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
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
    String id,type;
    @Override
    protected void initDatas() {
        Uri uri = getIntent().getData();
        if(uri != null){
            LogUtils.d(uri);
            id = uri.getQueryParameter("id");
            type = uri.getQueryParameter("type");
            LogUtils.d(id);
            LogUtils.d(type);
            if(!TextUtils.isEmpty(id)&&!TextUtils.isEmpty(type)){
                AppHelper.getInstance().setShareId(id);
                AppHelper.getInstance().setShareType(type);
            }
        }
        // The no-argument Handler posts to the calling thread's looper, the main thread here. Unless
        // the user has left this screen by then, the delayed task picks the next screen: a logged-in user whose identity flag is 0 goes to
        // IdentitySelectActivity, and any other logged-in user to MainActivity. A user not logged
        // in goes to LoginRegisterActivity on first entry; otherwise one-key login is started and
        // this screen is not finished here.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) return;
                if (AppHelper.getInstance().isLogin()) {
                    if (AppHelper.getInstance().getUser().getIsIdentity() == 0) {
                        Intent intent = new Intent(SplashActivity.this, IdentitySelectActivity.class);
                        startActivity(intent);
                        finish();
                    }else{
                        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    if (!AppHelper.getInstance().isFirstEnter()) {
                        OneKeyLogin oneKeyLogin=OneKeyLogin.getInstance(getApplicationContext());
                            oneKeyLogin.doLogin();
                    }else{
                        Intent intent = new Intent(SplashActivity.this, LoginRegisterActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        },1500);
    }


}
