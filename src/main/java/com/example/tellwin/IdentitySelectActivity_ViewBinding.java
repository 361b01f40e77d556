/*
 * Butter Knife binding that finds the student and teacher rows in an IdentitySelectActivity's view
 * tree and stores them in the activity's fields. It routes clicks on both rows to the single
 * onViewClicked method through debounced listeners. unbind reverses this: it nulls the fields and
 * detaches the listeners, and it may run only once.
 */
package com.example.tellwin;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class IdentitySelectActivity_ViewBinding implements Unbinder {
  private IdentitySelectActivity target;

  private View studentLlView;

  private View teacherLlView;

  @UiThread
  public IdentitySelectActivity_ViewBinding(IdentitySelectActivity target) {
    // Binds against the window's decor view, so both ids are looked up across the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentitySelectActivity_ViewBinding(final IdentitySelectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.student_ll, "field 'studentLl' and method 'onViewClicked'");
    target.studentLl = Utils.castView(view, R.id.student_ll, "field 'studentLl'", LinearLayout.class);
    // The view is kept separately so unbind can still detach its listener after the target's field
    // is cleared.
    studentLlView = view;
    // Both rows call the same onViewClicked and pass the clicked view; the debouncing listener
    // suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teacher_ll, "field 'teacherLl' and method 'onViewClicked'");
    target.teacherLl = Utils.castView(view, R.id.teacher_ll, "field 'teacherLl'", LinearLayout.class);
    teacherLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentitySelectActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.studentLl = null;
    target.teacherLl = null;

    studentLlView.setOnClickListener(null);
    studentLlView = null;
    teacherLlView.setOnClickListener(null);
    teacherLlView = null;
  }
}
