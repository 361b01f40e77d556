/*
 * Screen for entering a new phone number and a verification code. A text watcher on each field
 * recomputes whether the submit view is enabled after every change. Clicks on the send-code and
 * submit views both reach onViewClicked, which picks its branch by view id. Unlike the other
 * screens here, it has no presenter.
 */
package com.example.tellwin.mine.act;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tellwin.R;
import com.example.tellwin.base.CpBaseActivity;

public class ChangePhoneActivity extends CpBaseActivity {
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.verification_code_et)
    EditText verificationCodeEt;
    @BindView(R.id.send_code_tv)
    TextView sendCodeTv;
    @BindView(R.id.commit_btn)
    TextView commitBtn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {

    }

    /**
     * The enabled state is only recomputed when text changes, so until the first keystroke the
     * submit view keeps whatever state the layout gives it.
     */
    @Override
    protected void initEvents() {
        // The work happens in onTextChanged, so the button follows every keystroke; the other two
        // callbacks only satisfy the interface.
        phoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setCommitBtnEnable();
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
                setCommitBtnEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initDatas() {
        setTitle(R.string.change_phone_number);
    }

    /**
     * Checks only lengths, exactly 11 for the phone and 6 for the code, not whether the characters
     * are digits. For example, a 10-character phone with a 6-character code stays disabled, and
     * typing one more phone character enables it.
     */
    private void setCommitBtnEnable() {
        commitBtn.setEnabled(phoneEt.getText().toString().length() == 11
        && verificationCodeEt.getText().toString().length() == 6);
    }
    /**
     * Both ids share this handler, so view.getId() is what tells the send-code and submit clicks
     * apart.
     */
    @OnClick({R.id.send_code_tv, R.id.commit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.send_code_tv:
                break;
            case R.id.commit_btn:
                break;
        }
    }
}
