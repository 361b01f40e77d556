/*
 * Links teacherRv to the view with id teacher_rv when constructed and clears it on unbind. The
 * fragment keeps this as the Unbinder that ButterKnife.bind returns.
 */
package com.example.tellwin.mine.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tellwin.R;

public class AttentionTeacherFragment_ViewBinding implements Unbinder {
  private AttentionTeacherFragment target;

  @UiThread
  public AttentionTeacherFragment_ViewBinding(AttentionTeacherFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing from the layout or the view is not a
    // RecyclerView.
    target.teacherRv = Utils.findRequiredViewAsType(source, R.id.teacher_rv, "field 'teacherRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionTeacherFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teacherRv = null;
  }
}
