/*
 * Screen for sending a text feedback message. A watcher updates a character counter against 200
 * and turns the submit button on or off after every change. A click passes the typed text to the
 * presenter's feedback method, and feedbackSuccess reports an effect point and closes the screen.
 * The presenter is injected and attached in initViews, before any click can reach it.
 */
package com.example.tellwin.mine.act;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tellwin.MainApplication;
import com.example.tellwin.R;
import com.example.tellwin.base.CpBaseActivity;
import com.example.tellwin.base.DaggerRxComponent;
import com.example.tellwin.mine.contract.FeedBackContract;
import com.example.tellwin.mine.presenter.FeedBackPresenter;
import com.fm.openinstall.OpenInstall;

import javax.inject.Inject;

public class FeedBackActivity extends CpBaseActivity implements FeedBackContract.View {
    @BindView(R.id.size_tv)
    TextView sizeTv;
    @BindView(R.id.feedback_et)
    EditText feedbackEt;
    @BindView(R.id.commit_btn)
    TextView commitBtn;
    @Inject
    FeedBackPresenter mPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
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
        mPresenter.attachView(this);
    }

    @Override
    protected void initEvents() {
        feedbackEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, 37 characters show "37/200"; this code displays the count but does
                // not cut the text at 200.
                int length = s.toString().length();
                sizeTv.setText(length + "/200");
                // The button is enabled only while there is text.
                commitBtn.setEnabled(length > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initDatas() {
        // The literal title means "feedback"; unlike the other screens here, it is not taken from
        // a string resource.
        setTitle("意见反馈");
    }

    @OnClick(R.id.commit_btn)
    public void onViewClicked() {
        // The watcher keeps the button disabled while the field is empty, but only the length is
        // checked, so text made only of spaces is still sent.
        mPresenter.feedback(feedbackEt.getText().toString());
    }

    @Override
    public void feedbackSuccess() {
        OpenInstall.reportEffectPoint("feedback", 1);
        finish();
    }
}
