/*
 * Looks up every widget the order-detail screen needs in a view tree, stores each into the
 * matching field of an OrderDetailActivity, and wires six of them to the activity's single
 * onViewClicked handler. Construction does all lookups at once and fails fast if any id is absent
 * or has the wrong type, so the layout and the activity's fields must stay in step. unbind later
 * reverses all of this: it drops the activity reference, nulls every field it filled and detaches
 * the six listeners. It may be called only once per binding.
 */
package com.example.tellwin.mine.act;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tellwin.R;
import com.example.tellwin.view.ContentTextView;
import com.example.tellwin.view.TimeSelector;
import com.hedgehog.ratingbar.RatingBar;

/**
 * Holds the only link back to the activity plus one reference per clickable view, which is exactly
 * the state unbind needs to tear the binding down.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null here to detect a second call.
   */
  private OrderDetailActivity target;

  /**
   * Kept as plain View references, apart from the typed activity fields, so unbind can still
   * remove click listeners after it has nulled the activity's fields.
   */
  private View leftBtnView;
  private View rightBtnView;
  private View teacherRlView;
  private View commitBtnView;
  private View analyzeView;
  private View contactPlatformView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the first required lookup throws.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id or a view of another class throws at once, with
   * the field named in the message string, instead of leaving a null field to fail later.
   */
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view: it is fetched untyped first so the
    // listener goes on the raw View, then cast for the typed field.
    View view;
    target.orderStateLl = Utils.findRequiredViewAsType(source, R.id.order_state_ll, "field 'orderStateLl'", LinearLayout.class);
    target.orderTypeIv = Utils.findRequiredViewAsType(source, R.id.order_type_iv, "field 'orderTypeIv'", ImageView.class);
    target.orderTypeTv = Utils.findRequiredViewAsType(source, R.id.order_type_tv, "field 'orderTypeTv'", TextView.class);
    target.orderNumberTv = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field 'orderNumberTv'", ContentTextView.class);
    target.channelTv = Utils.findRequiredViewAsType(source, R.id.channel_tv, "field 'channelTv'", ContentTextView.class);
    target.questionTv = Utils.findRequiredViewAsType(source, R.id.question_tv, "field 'questionTv'", ContentTextView.class);
    target.questionPeopleTv = Utils.findRequiredViewAsType(source, R.id.question_people_tv, "field 'questionPeopleTv'", ContentTextView.class);
    target.answerModeTv = Utils.findRequiredViewAsType(source, R.id.answer_mode_tv, "field 'answerModeTv'", ContentTextView.class);
    target.questionDescribeTv = Utils.findRequiredViewAsType(source, R.id.question_describe_tv, "field 'questionDescribeTv'", TextView.class);
    target.voiceRv = Utils.findRequiredViewAsType(source, R.id.voice_rv, "field 'voiceRv'", RecyclerView.class);
    target.picRv = Utils.findRequiredViewAsType(source, R.id.pic_rv, "field 'picRv'", RecyclerView.class);
    target.teacherHeadIv = Utils.findRequiredViewAsType(source, R.id.teacher_head_iv, "field 'teacherHeadIv'", ImageView.class);
    target.teacherNameTv = Utils.findRequiredViewAsType(source, R.id.teacher_name_tv, "field 'teacherNameTv'", TextView.class);
    target.solutionsTv = Utils.findRequiredViewAsType(source, R.id.solutions_tv, "field 'solutionsTv'", TextView.class);
    target.solveTimeTv = Utils.findRequiredViewAsType(source, R.id.solve_time_tv, "field 'solveTimeTv'", TextView.class);
    target.feePaidTv = Utils.findRequiredViewAsType(source, R.id.fee_paid_tv, "field 'feePaidTv'", TextView.class);
    target.solveIv = Utils.findRequiredViewAsType(source, R.id.solve_iv, "field 'solveIv'", ImageView.class);
    target.solvePalyFl = Utils.findRequiredViewAsType(source, R.id.solve_paly_fl, "field 'solvePalyFl'", FrameLayout.class);
    target.wechatPayIv = Utils.findRequiredViewAsType(source, R.id.wechat_pay_iv, "field 'wechatPayIv'", ImageView.class);
    target.wechatPayLl = Utils.findRequiredViewAsType(source, R.id.wechat_pay_ll, "field 'wechatPayLl'", LinearLayout.class);
    target.aliPayIv = Utils.findRequiredViewAsType(source, R.id.ali_pay_iv, "field 'aliPayIv'", ImageView.class);
    target.aliPayLl = Utils.findRequiredViewAsType(source, R.id.ali_pay_ll, "field 'aliPayLl'", LinearLayout.class);
    target.shuXiuIv = Utils.findRequiredViewAsType(source, R.id.shu_xiu_iv, "field 'shuXiuIv'", ImageView.class);
    target.shuXiuLl = Utils.findRequiredViewAsType(source, R.id.shu_xiu_ll, "field 'shuXiuLl'", LinearLayout.class);
    target.payLl = Utils.findRequiredViewAsType(source, R.id.pay_ll, "field 'payLl'", LinearLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.satisfactionRbtn = Utils.findRequiredViewAsType(source, R.id.satisfaction_rbtn, "field 'satisfactionRbtn'", RadioButton.class);
    target.commonRbtn = Utils.findRequiredViewAsType(source, R.id.common_rbtn, "field 'commonRbtn'", RadioButton.class);
    target.dissatisfactionRbtn = Utils.findRequiredViewAsType(source, R.id.dissatisfaction_rbtn, "field 'dissatisfactionRbtn'", RadioButton.class);
    target.commentRb = Utils.findRequiredViewAsType(source, R.id.comment_rb, "field 'commentRb'", RatingBar.class);
    target.evaluationLl = Utils.findRequiredViewAsType(source, R.id.evaluation_ll, "field 'evaluationLl'", LinearLayout.class);
    target.evaluationTv = Utils.findRequiredViewAsType(source, R.id.evaluation_tv, "field 'evaluationTv'", TextView.class);
    target.evaluationIv = Utils.findRequiredViewAsType(source, R.id.evaluation_iv, "field 'evaluationIv'", ImageView.class);
    target.evaluationContentLl = Utils.findRequiredViewAsType(source, R.id.evaluation_content_ll, "field 'evaluationContentLl'", LinearLayout.class);
    target.satisfactionDegreeTv = Utils.findRequiredViewAsType(source, R.id.satisfaction_degree_tv, "field 'satisfactionDegreeTv'", TextView.class);
    target.commentedRb = Utils.findRequiredViewAsType(source, R.id.commented_rb, "field 'commentedRb'", RatingBar.class);
    target.writingEvaluationTv = Utils.findRequiredViewAsType(source, R.id.writing_evaluation_tv, "field 'writingEvaluationTv'", TextView.class);
    target.evaluationedRl = Utils.findRequiredViewAsType(source, R.id.evaluationed_rl, "field 'evaluationedRl'", RelativeLayout.class);
    // Clickable views take a two-step path: findRequiredView gets the raw view, with a message
    // naming both the field and the method it feeds; castView checks the type; and the raw view is
    // also kept for unbind.
    view = Utils.findRequiredView(source, R.id.order_detail_left_btn, "field 'orderDetailLeftBtn' and method 'onViewClicked'");
    target.orderDetailLeftBtn = Utils.castView(view, R.id.order_detail_left_btn, "field 'orderDetailLeftBtn'", TextView.class);
    leftBtnView = view;
    // The debouncing listener ignores further clicks until the main thread's next frame, so a
    // quick double tap reaches onViewClicked only once; doClick runs in place of onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views share this one handler, so the activity must tell them apart by
        // the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_right_btn, "field 'orderDetailRightBtn' and method 'onViewClicked'");
    target.orderDetailRightBtn = Utils.castView(view, R.id.order_detail_right_btn, "field 'orderDetailRightBtn'", TextView.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teacher_rl, "field 'teacherRl' and method 'onViewClicked'");
    target.teacherRl = Utils.castView(view, R.id.teacher_rl, "field 'teacherRl'", RelativeLayout.class);
    teacherRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.solveRl = Utils.findRequiredViewAsType(source, R.id.solve_rl, "field 'solveRl'", RelativeLayout.class);
    target.solutionsLl = Utils.findRequiredViewAsType(source, R.id.solutions_ll, "field 'solutionsLl'", LinearLayout.class);
    target.paymentMethodTv = Utils.findRequiredViewAsType(source, R.id.payment_method_tv, "field 'paymentMethodTv'", ContentTextView.class);
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onViewClicked'");
    target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", TextView.class);
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.teacherAnswerNumberTv = Utils.findRequiredViewAsType(source, R.id.teacher_answer_number_tv, "field 'teacherAnswerNumberTv'", TextView.class);
    target.teacherRankTv = Utils.findRequiredViewAsType(source, R.id.teacher_rank_tv, "field 'teacherRankTv'", TextView.class);
    target.feePaidText = Utils.findRequiredViewAsType(source, R.id.fee_paid_text, "field 'feePaidText'", TextView.class);
    // The field is named analyzeText while the id is order_analyze; the message strings use the
    // field name, so a failure here reports analyzeText.
    view = Utils.findRequiredView(source, R.id.order_analyze, "field 'analyzeText' and method 'onViewClicked'");
    target.analyzeText = Utils.castView(view, R.id.order_analyze, "field 'analyzeText'", TextView.class);
    analyzeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.timeSelRl = Utils.findRequiredViewAsType(source, R.id.time_sel_rl, "field 'timeSelRl'", RelativeLayout.class);
    target.timeSelector = Utils.findRequiredViewAsType(source, R.id.time_sel, "field 'timeSelector'", TimeSelector.class);
    // If any earlier lookup throws, the constructor stops there: fields and listeners set before
    // that point stay assigned and no binding is returned.
    view = Utils.findRequiredView(source, R.id.contact_platform, "field 'contactPlatform' and method 'onViewClicked'");
    target.contactPlatform = Utils.castView(view, R.id.contact_platform, "field 'contactPlatform'", TextView.class);
    contactPlatformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the rest of the method can
    // still reach the activity.
    OrderDetailActivity target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so even if a later step fails, a repeat call still reports
    // the bindings as cleared.
    this.target = null;

    // Nulling every field lets the views be collected while the activity object lives on; activity
    // code that touches these fields after unbind will see null.
    target.orderStateLl = null;
    target.orderTypeIv = null;
    target.orderTypeTv = null;
    target.orderNumberTv = null;
    target.channelTv = null;
    target.questionTv = null;
    target.questionPeopleTv = null;
    target.answerModeTv = null;
    target.questionDescribeTv = null;
    target.voiceRv = null;
    target.picRv = null;
    target.teacherHeadIv = null;
    target.teacherNameTv = null;
    target.solutionsTv = null;
    target.solveTimeTv = null;
    target.feePaidTv = null;
    target.solveIv = null;
    target.solvePalyFl = null;
    target.wechatPayIv = null;
    target.wechatPayLl = null;
    target.aliPayIv = null;
    target.aliPayLl = null;
    target.shuXiuIv = null;
    target.shuXiuLl = null;
    target.payLl = null;
    target.radioGroup = null;
    target.satisfactionRbtn = null;
    target.commonRbtn = null;
    target.dissatisfactionRbtn = null;
    target.commentRb = null;
    target.evaluationLl = null;
    target.evaluationTv = null;
    target.evaluationIv = null;
    target.evaluationContentLl = null;
    target.satisfactionDegreeTv = null;
    target.commentedRb = null;
    target.writingEvaluationTv = null;
    target.evaluationedRl = null;
    target.orderDetailLeftBtn = null;
    target.orderDetailRightBtn = null;
    target.teacherRl = null;
    target.solveRl = null;
    target.solutionsLl = null;
    target.paymentMethodTv = null;
    target.commitBtn = null;
    target.teacherAnswerNumberTv = null;
    target.teacherRankTv = null;
    target.feePaidText = null;
    target.analyzeText = null;
    target.timeSelRl = null;
    target.timeSelector = null;
    target.contactPlatform = null;

    // Each anonymous listener captured the activity, so removing it breaks that view-to-activity
    // reference; the stored View is then dropped as well.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    teacherRlView.setOnClickListener(null);
    teacherRlView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
    analyzeView.setOnClickListener(null);
    analyzeView = null;
    contactPlatformView.setOnClickListener(null);
    contactPlatformView = null;
  }
}
