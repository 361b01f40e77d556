/*
 * Binds the eight view fields of ActIntroductionActivity to their layout views, and clears them
 * again, as a ButterKnife Unbinder. No click listeners are set, so the binding holds only the
 * target reference. unbind nulls each field after checking that it has not run before.
 */
package com.example.tellwin.home.act;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tellwin.R;
import com.example.tellwin.view.ContentTextView;

public class ActIntroductionActivity_ViewBinding implements Unbinder {
  private ActIntroductionActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must be set first, or
   * the required lookups throw.
   */
  public ActIntroductionActivity_ViewBinding(ActIntroductionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing in source or the view is not of the given class; the
   * quoted text names the field in that message.
   */
  public ActIntroductionActivity_ViewBinding(ActIntroductionActivity target, View source) {
    this.target = target;

    target.participatorCtv = Utils.findRequiredViewAsType(source, R.id.participator_ctv, "field 'participatorCtv'", ContentTextView.class);
    target.numberOfParticipantsCtv = Utils.findRequiredViewAsType(source, R.id.number_of_participants_ctv, "field 'numberOfParticipantsCtv'", ContentTextView.class);
    target.activeWorkFormCtv = Utils.findRequiredViewAsType(source, R.id.active_work_form_ctv, "field 'activeWorkFormCtv'", ContentTextView.class);
    target.activePrizeCtv = Utils.findRequiredViewAsType(source, R.id.active_prize_ctv, "field 'activePrizeCtv'", ContentTextView.class);
    target.prizeGiveWayCtv = Utils.findRequiredViewAsType(source, R.id.prize_give_way_ctv, "field 'prizeGiveWayCtv'", ContentTextView.class);
    target.prizeNumberCtv = Utils.findRequiredViewAsType(source, R.id.prize_number_ctv, "field 'prizeNumberCtv'", ContentTextView.class);
    target.deadlineCtv = Utils.findRequiredViewAsType(source, R.id.deadline_ctv, "field 'deadlineCtv'", ContentTextView.class);
    target.actIntroductionTv = Utils.findRequiredViewAsType(source, R.id.act_introduction_tv, "field 'actIntroductionTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ActIntroductionActivity target = this.target;
    // The target reference is the only state recording whether bindings are live, so a second
    // unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, and any later use of them fails.
    target.participatorCtv = null;
    target.numberOfParticipantsCtv = null;
    target.activeWorkFormCtv = null;
    target.activePrizeCtv = null;
    target.prizeGiveWayCtv = null;
    target.prizeNumberCtv = null;
    target.deadlineCtv = null;
    target.actIntroductionTv = null;
  }
}
