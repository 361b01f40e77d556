/*
 * Connects UploadWorkActivity's layout views to its fields and routes clicks on the delete, commit
 * and voice views to onViewClicked. The one-argument constructor searches the window's decor view,
 * so it must run after setContentView, as onCreate does. unbind clears the fields and listeners
 * and may run only once.
 */
package com.example.tellwin.home.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tellwin.R;

public class UploadWorkActivity_ViewBinding implements Unbinder {
  private UploadWorkActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View view7f080123;

  private View view7f080101;

  private View view7f080404;

  public UploadWorkActivity_ViewBinding(UploadWorkActivity target) {
    // Searches the whole window, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UploadWorkActivity_ViewBinding(final UploadWorkActivity target, View source) {
    this.target = target;

    View view;
    target.actTitleTv = Utils.findRequiredViewAsType(source, R.id.act_title_tv, "field 'actTitleTv'", TextView.class);
    target.addWorkIv = Utils.findRequiredViewAsType(source, R.id.add_work_iv, "field 'addWorkIv'", ImageView.class);
    // Fails when the id is absent from the layout; the text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.delete_work_iv, "field 'deleteWorkIv' and method 'onViewClicked'");
    target.deleteWorkIv = Utils.castView(view, R.id.delete_work_iv, "field 'deleteWorkIv'", ImageView.class);
    view7f080123 = view;
    // The debouncing listener ignores repeat clicks until the next frame, so a fast double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onViewClicked'");
    target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", TextView.class);
    view7f080101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_view, "field 'voiceLl' and method 'onViewClicked'");
    target.voiceLl = Utils.castView(view, R.id.voice_view, "field 'voiceLl'", LinearLayout.class);
    view7f080404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.playIv = Utils.findRequiredViewAsType(source, R.id.play_iv, "field 'playIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    UploadWorkActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actTitleTv = null;
    target.addWorkIv = null;
    target.deleteWorkIv = null;
    target.commitBtn = null;
    target.voiceLl = null;
    target.playIv = null;

    view7f080123.setOnClickListener(null);
    view7f080123 = null;
    view7f080101.setOnClickListener(null);
    view7f080101 = null;
    view7f080404.setOnClickListener(null);
    view7f080404 = null;
  }
}
