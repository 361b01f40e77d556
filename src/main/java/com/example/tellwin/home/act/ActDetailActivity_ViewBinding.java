/*
 * Connects an ActDetailActivity to the views of its layout, and later disconnects it, as a
 * ButterKnife Unbinder. The constructor looks up each required view in the source view by resource
 * id, casts it to the field's type and stores it on the target. Four views also get debounced
 * click listeners: the share icon, the my-work icon, the join text and the voice layout. All four
 * forward to target.onViewClicked with the clicked view, so that method must tell them apart by
 * id. unbind nulls every target field, detaches those listeners, and may run only once.
 */
package com.example.tellwin.home.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tellwin.R;
import com.example.tellwin.view.ContentTextView;

public class ActDetailActivity_ViewBinding implements Unbinder {
  private ActDetailActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the other three View fields below
   * serve the same purpose for their views.
   */
  private View shareIvView;

  private View myWorkIvView;

  private View joinActTvView;

  private View voiceLlView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or the required lookups throw.
   */
  public ActDetailActivity_ViewBinding(ActDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can capture it; they call the activity directly
   * rather than through this.target, so they keep firing until unbind detaches them.
   */
  public ActDetailActivity_ViewBinding(final ActDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent from source or the view has another
    // class; the quoted text names the field in that error message.
    target.actTitleTv = Utils.findRequiredViewAsType(source, R.id.act_title_tv, "field 'actTitleTv'", TextView.class);
    target.actIv = Utils.findRequiredViewAsType(source, R.id.act_iv, "field 'actIv'", ImageView.class);
    // Click-bound views are first found as a plain View and held in view, so that the same object
    // gets the listener and is remembered for unbind; only then is it cast for the field.
    view = Utils.findRequiredView(source, R.id.act_share_iv, "field 'actShareIv' and method 'onViewClicked'");
    target.actShareIv = Utils.castView(view, R.id.act_share_iv, "field 'actShareIv'", ImageView.class);
    shareIvView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a reset posted
    // to the main thread runs, so a rapid double tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.actNumberTv = Utils.findRequiredViewAsType(source, R.id.act_number_tv, "field 'actNumberTv'", TextView.class);
    target.actIntroductionTv = Utils.findRequiredViewAsType(source, R.id.act_introduction_tv, "field 'actIntroductionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_work_iv, "field 'myWorkIv' and method 'onViewClicked'");
    target.myWorkIv = Utils.castView(view, R.id.my_work_iv, "field 'myWorkIv'", ImageView.class);
    myWorkIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myPollText = Utils.findRequiredViewAsType(source, R.id.my_poll_text, "field 'myPollText'", TextView.class);
    target.myPollTv = Utils.findRequiredViewAsType(source, R.id.my_poll_tv, "field 'myPollTv'", TextView.class);
    target.myRankingText = Utils.findRequiredViewAsType(source, R.id.my_ranking_text, "field 'myRankingText'", TextView.class);
    target.myRankingTv = Utils.findRequiredViewAsType(source, R.id.my_ranking_tv, "field 'myRankingTv'", TextView.class);
    target.myVoteRv = Utils.findRequiredViewAsType(source, R.id.my_vote_rv, "field 'myVoteRv'", RecyclerView.class);
    target.workRv = Utils.findRequiredViewAsType(source, R.id.work_rv, "field 'workRv'", RecyclerView.class);
    target.voteLl = Utils.findRequiredViewAsType(source, R.id.vote_ll, "field 'voteLl'", LinearLayout.class);
    target.actIntroduceRl = Utils.findRequiredViewAsType(source, R.id.act_introduce_rl, "field 'actIntroduceRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.join_act_tv, "field 'joinActTv' and method 'onViewClicked'");
    target.joinActTv = Utils.castView(view, R.id.join_act_tv, "field 'joinActTv'", TextView.class);
    joinActTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.participatorCtv = Utils.findRequiredViewAsType(source, R.id.participator_ctv, "field 'participatorCtv'", ContentTextView.class);
    target.nowNumberOfParticipantsCtv = Utils.findRequiredViewAsType(source, R.id.now_number_of_participants_ctv, "field 'nowNumberOfParticipantsCtv'", ContentTextView.class);
    target.numberOfParticipantsCtv = Utils.findRequiredViewAsType(source, R.id.number_of_participants_ctv, "field 'numberOfParticipantsCtv'", ContentTextView.class);
    target.activeWorkFormCtv = Utils.findRequiredViewAsType(source, R.id.active_work_form_ctv, "field 'activeWorkFormCtv'", ContentTextView.class);
    target.activePrizeCtv = Utils.findRequiredViewAsType(source, R.id.active_prize_ctv, "field 'activePrizeCtv'", ContentTextView.class);
    target.prizeGiveWayCtv = Utils.findRequiredViewAsType(source, R.id.prize_give_way_ctv, "field 'prizeGiveWayCtv'", ContentTextView.class);
    target.prizeNumberCtv = Utils.findRequiredViewAsType(source, R.id.prize_number_ctv, "field 'prizeNumberCtv'", ContentTextView.class);
    target.getPointsByVotingCtv = Utils.findRequiredViewAsType(source, R.id.get_points_by_voting_ctv, "field 'getPointsByVotingCtv'", ContentTextView.class);
    target.guessGetPointsCtv = Utils.findRequiredViewAsType(source, R.id.guess_get_points_ctv, "field 'guessGetPointsCtv'", ContentTextView.class);
    target.deadlineCtv = Utils.findRequiredViewAsType(source, R.id.deadline_ctv, "field 'deadlineCtv'", ContentTextView.class);
    target.activeIntroduceTv = Utils.findRequiredViewAsType(source, R.id.active_introduce_tv, "field 'activeIntroduceTv'", TextView.class);
    target.myWorkRl = Utils.findRequiredViewAsType(source, R.id.my_work_rl, "field 'myWorkRl'", RelativeLayout.class);
    target.workListLl = Utils.findRequiredViewAsType(source, R.id.work_list_ll, "field 'workListLl'", LinearLayout.class);
    target.activityDetailLl = Utils.findRequiredViewAsType(source, R.id.activity_detail_ll, "field 'activityDetailLl'", LinearLayout.class);
    // Bound to active_introduce_rl, a different id from the act_introduce_rl used for
    // actIntroduceRl above.
    target.activeNotJoinIntroduceRl = Utils.findRequiredViewAsType(source, R.id.active_introduce_rl, "field 'activeNotJoinIntroduceRl'", RelativeLayout.class);
    target.myWorkRankRl = Utils.findRequiredViewAsType(source, R.id.my_work_rank_rl, "field 'myWorkRankRl'", RelativeLayout.class);
    target.loadTv = Utils.findRequiredViewAsType(source, R.id.load_tv, "field 'loadTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.voice_view, "field 'voiceLl' and method 'onViewClicked'");
    target.voiceLl = Utils.castView(view, R.id.voice_view, "field 'voiceLl'", LinearLayout.class);
    voiceLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActDetailActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so the binding holds no reference to the activity
    // after unbinding.
    this.target = null;

    // After this, the activity's view fields are null, so any code that reads them after unbind
    // gets null.
    target.actTitleTv = null;
    target.actIv = null;
    target.actShareIv = null;
    target.actNumberTv = null;
    target.actIntroductionTv = null;
    target.myWorkIv = null;
    target.myPollText = null;
    target.myPollTv = null;
    target.myRankingText = null;
    target.myRankingTv = null;
    target.myVoteRv = null;
    target.workRv = null;
    target.voteLl = null;
    target.actIntroduceRl = null;
    target.joinActTv = null;
    target.participatorCtv = null;
    target.nowNumberOfParticipantsCtv = null;
    target.numberOfParticipantsCtv = null;
    target.activeWorkFormCtv = null;
    target.activePrizeCtv = null;
    target.prizeGiveWayCtv = null;
    target.prizeNumberCtv = null;
    target.getPointsByVotingCtv = null;
    target.guessGetPointsCtv = null;
    target.deadlineCtv = null;
    target.activeIntroduceTv = null;
    target.myWorkRl = null;
    target.workListLl = null;
    target.activityDetailLl = null;
    target.activeNotJoinIntroduceRl = null;
    target.myWorkRankRl = null;
    target.loadTv = null;
    target.voiceLl = null;

    // The listeners capture target, so they are detached from the remembered views; otherwise they
    // would keep calling onViewClicked on an unbound activity.
    shareIvView.setOnClickListener(null);
    shareIvView = null;
    myWorkIvView.setOnClickListener(null);
    myWorkIvView = null;
    joinActTvView.setOnClickListener(null);
    joinActTvView = null;
    voiceLlView.setOnClickListener(null);
    voiceLlView = null;
  }
}
