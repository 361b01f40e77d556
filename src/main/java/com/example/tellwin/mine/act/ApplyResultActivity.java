/*
 * Shows the review state of an application passed in by the caller and lets the user resubmit
 * after a rejection. onCreate binds the views, then initViews injects and attaches the presenter;
 * that must happen before initDatas, which may call into it. The "Audits" extra picks the layout:
 * "0" shows a waiting state, while "2" shows a failure state and asks the presenter for the
 * reason, which later arrives through applyFailReason. Pressing commit opens MineDetailActivity
 * for a result, and a matching result is passed back to this screen's own caller.
 */
package com.example.tellwin.mine.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tellwin.MainApplication;
import com.example.tellwin.R;
import com.example.tellwin.base.CpBaseActivity;
import com.example.tellwin.base.DaggerRxComponent;
import com.example.tellwin.mine.bean.UserContentBean;
import com.example.tellwin.mine.contract.ApplyResultContract;
import com.example.tellwin.mine.presenter.ApplyResultPresenter;

import javax.inject.Inject;

public class ApplyResultActivity extends CpBaseActivity implements ApplyResultContract.View {

    @Inject
    ApplyResultPresenter mPresenter;
    @BindView(R.id.state_iv)
    ImageView stateIv;
    @BindView(R.id.applying_tv)
    TextView applyingTv;
    @BindView(R.id.fail_cause_tv)
    TextView failCauseTv;
    @BindView(R.id.commit_btn)
    TextView commitBtn;
    @BindView(R.id.fail_ll)
    LinearLayout failLl;

    /**
     * Review state string taken from the intent; initDatas compares it with "0", "1" and "2".
     */
    String Audits;
    /**
     * User data received from the caller and forwarded unchanged to MineDetailActivity when commit
     * is pressed.
     */
    UserContentBean userContentBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_result);
        ButterKnife.bind(this);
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
        // attachView must follow injection so the presenter can call applyFailReason on this view.
        mPresenter.attachView(this);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initDatas() {
        setTitle(R.string.apply_detial);
        Audits = getIntent().getStringExtra("Audits");
        userContentBean = (UserContentBean) getIntent().getSerializableExtra("userInfo");
        // A missing or empty state closes the screen at once; any other value outside "0" to "2"
        // leaves the layout's default views.
        if (TextUtils.isEmpty(Audits)) {
            finish();
            return;
        }

        if (Audits.equals("0")) {
            stateIv.setImageResource(R.mipmap.pic_wait_audit);
            applyingTv.setVisibility(View.VISIBLE);
            failLl.setVisibility(View.GONE);
        } else if (Audits.equals("1")) {
            // state "1" leaves the views unchanged
        } else if (Audits.equals("2")) {
            // failCauseTv is filled only when the presenter calls applyFailReason, not by this
            // line.
            mPresenter.getApplyFailReason();
            stateIv.setImageResource(R.mipmap.pic_failure_audit);
            applyingTv.setVisibility(View.GONE);
            failLl.setVisibility(View.VISIBLE);
        }
    }


    @OnClick(R.id.commit_btn)
    public void onViewClicked() {
        Intent intent = new Intent(this, MineDetailActivity.class);
        intent.putExtra("userInfo", userContentBean);
        intent.putExtra("type", 10007);
        startActivityForResult(intent, 10005);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 10006 for request 10005 is forwarded. For example, backing out of
        // MineDetailActivity returns a different result code, so this screen stays open.
        if (requestCode == 10005 && resultCode == 10006) {
            setResult(10006);
            finish();
        }
    }

    @Override
    public void applyFailReason(String reason) {
        failCauseTv.setText(reason);
    }

}
