/*
 * Butter Knife binding for MainActivity that looks up the container, tab menu, service button and
 * notification view and stores them in the activity's fields. Only the service button gets a
 * debounced click listener, which forwards to onServiceClick. unbind nulls all four fields and
 * detaches that listener, and a second call throws because target is already cleared.
 */
package com.example.tellwin;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tellwin.view.FragmentTabMenuView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View serviceBtnView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Binds against the window's decor view, so all ids are looked up across the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.tabMenu = Utils.findRequiredViewAsType(source, R.id.tabmenu, "field 'tabMenu'", FragmentTabMenuView.class);
    view = Utils.findRequiredView(source, R.id.service_btn, "field 'serviceBtn' and method 'onServiceClick'");
    target.serviceBtn = Utils.castView(view, R.id.service_btn, "field 'serviceBtn'", FloatingActionButton.class);
    // The view is kept so unbind can remove the listener after the field is nulled.
    serviceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onServiceClick(p0);
      }
    });
    // notifyBtn is bound as a plain View with no click listener.
    target.notifyBtn = Utils.findRequiredView(source, R.id.notify, "field 'notifyBtn'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinatorLayout = null;
    target.tabMenu = null;
    target.serviceBtn = null;
    target.notifyBtn = null;

    serviceBtnView.setOnClickListener(null);
    serviceBtnView = null;
  }
}
