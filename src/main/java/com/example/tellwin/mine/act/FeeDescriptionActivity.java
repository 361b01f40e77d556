/*
 * Shows fee instructions fetched through the presenter. initViews injects and attaches the
 * presenter, initDatas then requests the instructions, and the presenter answers through
 * billingInstructionsResult, which puts the string into the text view. The order in onCreate
 * matters, because a request made before injection would reach a null presenter.
 */
package com.example.tellwin.mine.act;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.tellwin.MainApplication;
import com.example.tellwin.R;
import com.example.tellwin.base.CpBaseActivity;
import com.example.tellwin.base.DaggerRxComponent;
import com.example.tellwin.mine.contract.FeeDescriptionContract;
import com.example.tellwin.mine.presenter.FeeDescriptionPresenter;

import javax.inject.Inject;

public class FeeDescriptionActivity extends CpBaseActivity implements FeeDescriptionContract.View {
    @BindView(R.id.description_content_tv)
    TextView descriptionContentTv;
    @Inject
    FeeDescriptionPresenter mPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fee_description);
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

    }

    @Override
    protected void initDatas() {
        // Only starts the request; the text view keeps its layout content until
        // billingInstructionsResult runs.
        mPresenter.getBillingInstructions();
        setTitle(R.string.fee_description);
    }

    @Override
    public void billingInstructionsResult(String billingInstructions) {
        // Each result replaces the whole text rather than adding to it.
        descriptionContentTv.setText(billingInstructions);
    }
}
