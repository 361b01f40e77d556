/*
 * Binds back_iv, act_title_tv and huo_dong_rv to HuoDongListActivity's fields as a ButterKnife
 * Unbinder, and routes debounced back-icon clicks to target.onViewClicked. The back view is kept
 * in backIvView so unbind can detach its listener; unbind may run only once.
 */
package com.example.tellwin.home.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tellwin.R;

public class HuoDongListActivity_ViewBinding implements Unbinder {
  private HuoDongListActivity target;

  private View backIvView;

  /**
   * The decor view is the search root, so the content view must already be set.
   */
  public HuoDongListActivity_ViewBinding(HuoDongListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HuoDongListActivity_ViewBinding(final HuoDongListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked, since the activity's handler takes no view.
        target.onViewClicked();
      }
    });
    target.actTitleTv = Utils.findRequiredViewAsType(source, R.id.act_title_tv, "field 'actTitleTv'", TextView.class);
    target.huoDongRv = Utils.findRequiredViewAsType(source, R.id.huo_dong_rv, "field 'huoDongRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HuoDongListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.actTitleTv = null;
    target.huoDongRv = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
