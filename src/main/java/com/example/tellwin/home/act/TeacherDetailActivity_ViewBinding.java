/*
 * Finds each view the TeacherDetailActivity fields need in the layout and assigns it, failing
 * immediately on a missing or wrongly typed id; unbind clears those fields and may run only once.
 * No click listeners are wired here, so unbind has nothing to detach.
 */
package com.example.tellwin.home.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tellwin.R;

public class TeacherDetailActivity_ViewBinding implements Unbinder {
  private TeacherDetailActivity target;

  public TeacherDetailActivity_ViewBinding(TeacherDetailActivity target) {
    // Binds against the window's decor view, so the layout must already be set, as onCreate does
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public TeacherDetailActivity_ViewBinding(TeacherDetailActivity target, View source) {
    this.target = target;

    target.teacherHeadIv = Utils.findRequiredViewAsType(source, R.id.teacher_head_iv, "field 'teacherHeadIv'", ImageView.class);
    target.answerNumberTv = Utils.findRequiredViewAsType(source, R.id.answer_number_tv, "field 'answerNumberTv'", TextView.class);
    target.commentNumberTv = Utils.findRequiredViewAsType(source, R.id.comment_number_tv, "field 'commentNumberTv'", TextView.class);
    target.answerTimeTv = Utils.findRequiredViewAsType(source, R.id.answer_time_tv, "field 'answerTimeTv'", TextView.class);
    target.attentionTv = Utils.findRequiredViewAsType(source, R.id.attention_tv, "field 'attentionTv'", TextView.class);
    target.individualResumeTv = Utils.findRequiredViewAsType(source, R.id.individual_resume_tv, "field 'individualResumeTv'", TextView.class);
    target.commentRv = Utils.findRequiredViewAsType(source, R.id.comment_rv, "field 'commentRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TeacherDetailActivity target = this.target;
    // Nulling target right after this check makes any second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teacherHeadIv = null;
    target.answerNumberTv = null;
    target.commentNumberTv = null;
    target.answerTimeTv = null;
    target.attentionTv = null;
    target.individualResumeTv = null;
    target.commentRv = null;
  }
}
