/*
 * Shows the details of one activity, handed over by the launching screen, as a read-only
 * introduction. onCreate sets the layout, binds the views with ButterKnife, then runs initViews,
 * initEvents and initDatas in that order. Only initDatas does any work: it reads the bean from the
 * Intent and fills the eight bound views from its nested details.
 */
package com.example.tellwin.home.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.tellwin.R;
import com.example.tellwin.base.CpBaseActivity;
import com.example.tellwin.home.bean.ActivityDetailContentBean;
import com.example.tellwin.utils.CommonUtils;
import com.example.tellwin.view.ContentTextView;

public class ActIntroductionActivity extends CpBaseActivity {
    @BindView(R.id.participator_ctv)
    ContentTextView participatorCtv;
    @BindView(R.id.number_of_participants_ctv)
    ContentTextView numberOfParticipantsCtv;
    @BindView(R.id.active_work_form_ctv)
    ContentTextView activeWorkFormCtv;
    @BindView(R.id.active_prize_ctv)
    ContentTextView activePrizeCtv;
    @BindView(R.id.prize_give_way_ctv)
    ContentTextView prizeGiveWayCtv;
    @BindView(R.id.prize_number_ctv)
    ContentTextView prizeNumberCtv;
    @BindView(R.id.deadline_ctv)
    ContentTextView deadlineCtv;
    @BindView(R.id.act_introduction_tv)
    TextView actIntroductionTv;
    /**
     * Kept as a field because setActityDetailData needs the bean's participate count in addition
     * to the nested details object it is passed.
     */
    ActivityDetailContentBean activityDetailContentBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_introduction);
        // Binding must follow setContentView so the ids resolve; every later step uses the bound
        // fields.
        ButterKnife.bind(this);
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
        setTitle(R.string.act_introduction);
        // The launching Intent must carry the bean under the key "activity"; if it is missing, the
        // getActivityDetails call below throws a NullPointerException.
        activityDetailContentBean= (ActivityDetailContentBean) getIntent().getSerializableExtra("activity");
        setActityDetailData(activityDetailContentBean.getActivityDetails());
    }

    private void setActityDetailData(ActivityDetailContentBean.ActivityDetailsBean activityDetails) {
        participatorCtv.setTvStr(CommonUtils.getParticipateStr(activityDetails.getParticipateType()));
        // A null or empty participantsNum is parsed as "0" before being combined with
        // getParticipateCount. Non-numeric text makes parseInt throw NumberFormatException.
        numberOfParticipantsCtv.setTvStr(Integer.parseInt(TextUtils.isEmpty(activityDetails.getParticipantsNum())?"0":activityDetails.getParticipantsNum())+activityDetailContentBean.getParticipateCount()+"");
        activeWorkFormCtv.setTvStr(CommonUtils.getParticipateCondition(activityDetails.getParticipateCondition()));
        activePrizeCtv.setTvStr(activityDetails.getActivityPrize());
        prizeGiveWayCtv.setTvStr(activityDetails.getGiveMode());
        prizeNumberCtv.setTvStr(activityDetails.getAwardsCount()+"");
        deadlineCtv.setTvStr(activityDetails.getVoteTime());
        actIntroductionTv.setText(activityDetails.getActivityIntroduce());
    }

}
