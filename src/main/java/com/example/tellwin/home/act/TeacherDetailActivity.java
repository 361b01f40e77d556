/*
 * Shows one teacher's profile: initDatas reads the teacher id and name from the launching intent,
 * sets the title and asks the presenter for details. teacherDetailResult fills the head image,
 * counts, resume, follow button and comment list, and keeps the bean so the follow button and the
 * attention callback can reuse its user id. Tapping the follow button calls the presenter, and
 * attention() then reloads the details so the button shows the new state.
 */
package com.example.tellwin.home.act;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.tellwin.MainApplication;
import com.example.tellwin.R;
import com.example.tellwin.base.CpBaseActivity;
import com.example.tellwin.base.DaggerRxComponent;
import com.example.tellwin.home.adpater.CommentAdapter;
import com.example.tellwin.home.bean.TeactherTeamBean;
import com.example.tellwin.home.contract.TeacherDetailContract;
import com.example.tellwin.home.presenter.TeacherDetailPresenter;
import com.example.tellwin.mine.bean.EvaluateBean;
import com.example.tellwin.mine.bean.TeacherBean;
import com.example.tellwin.mine.bean.TeacherContentBean;
import com.example.tellwin.utils.GlideUtils;

import java.util.List;

import javax.inject.Inject;

public class TeacherDetailActivity extends CpBaseActivity implements TeacherDetailContract.View {
    @Inject
    TeacherDetailPresenter mPresenter;

    @BindView(R.id.teacher_head_iv)
    ImageView teacherHeadIv;

    @BindView(R.id.answer_number_tv)
    TextView answerNumberTv;

    @BindView(R.id.comment_number_tv)
    TextView commentNumberTv;

    @BindView(R.id.answer_time_tv)
    TextView answerTimeTv;


    @BindView(R.id.attention_tv)
    TextView attentionTv;

    @BindView(R.id.individual_resume_tv)
    TextView individualResumeTv;

    @BindView(R.id.comment_rv)
    RecyclerView commentRv;

    private CommentAdapter commentAdapter;

    /**
     * Null until the first teacherDetailResult with details; the follow click and attention() read
     * its user id.
     */
    TeacherContentBean teacherContentBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_detail);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        DaggerRxComponent.builder()
                .baseAppComponent(MainApplication.getAppComponent())
                .build().inject(this);
        mPresenter.attachView(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        commentRv.setLayoutManager(linearLayoutManager);
        commentAdapter = new CommentAdapter();
        commentRv.setAdapter(commentAdapter);
    }

    @Override
    protected void initEvents() {
        attentionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the user id from the last loaded details, not the intent extra; before
                // any details have loaded there is nothing to follow yet.
                if (teacherContentBean == null) {
                    return;
                }
                mPresenter.attention(teacherContentBean.getFacultyTeamDetails().getUserId());

            }
        });
    }

    @Override
    protected void initDatas() {
        TeactherTeamBean teactherTeamBean = (TeactherTeamBean) getIntent().getSerializableExtra("answer");
        String userId = getIntent().getStringExtra("teacher_id");
        String teacherName = getIntent().getStringExtra("teacher_name");
        setTitle(teacherName);
        // The request is sent before any details exist, so teacherContentBean is still null at
        // this point.
        mPresenter.getTeacherDetail(userId);
    }

    @Override
    public void teacherDetailResult(TeacherContentBean teacherContentBean) {
        // Missing details close the screen instead of showing an empty profile.
        if (teacherContentBean == null || teacherContentBean.getFacultyTeamDetails() == null) {
            finish();
            return;
        }
        this.teacherContentBean = teacherContentBean;
        if (teacherContentBean.getFacultyTeamDetails() != null) {
            TeacherBean facultyTeamDetails = teacherContentBean.getFacultyTeamDetails();
            GlideUtils.loadHeadImage(this, facultyTeamDetails.getHeadPic(), teacherHeadIv);
            // Null counts show as "0"; evaluateCount is joined with "" so setText receives a
            // String.
            answerNumberTv.setText(facultyTeamDetails.getAnswerCount() == null? "0": facultyTeamDetails.getAnswerCount());
            commentNumberTv.setText(facultyTeamDetails.getEvaluateCount() + "");
            answerTimeTv.setText(facultyTeamDetails.getAnswerDuration() == null ? "0" : facultyTeamDetails.getAnswerDuration());
            individualResumeTv.setText(facultyTeamDetails.getDescribe());
            // isFollow 0 shows the follow label unselected; any other value shows the cancel label
            // selected, so the button's look tracks the follow state.
            if (facultyTeamDetails.getIsFollow() == 0) {
                attentionTv.setText(R.string.attention);
                attentionTv.setSelected(false);
            } else {
                attentionTv.setText(R.string.cancel);
                attentionTv.setSelected(true);
            }

        }
        List<EvaluateBean> evaluateBeans = teacherContentBean.getUserEvaluateList();
        // A null or empty comment list leaves the adapter with whatever it held before.
        if (evaluateBeans != null && !evaluateBeans.isEmpty()) {
            commentAdapter.setEvaluateBeans(teacherContentBean.getUserEvaluateList());
        }
    }

    @Override
    public void attention() {
        // Refetches the details so the follow label updates from the presenter's reply rather than
        // being toggled locally.
        mPresenter.getTeacherDetail(teacherContentBean.getFacultyTeamDetails().getUserId());
    }
}
