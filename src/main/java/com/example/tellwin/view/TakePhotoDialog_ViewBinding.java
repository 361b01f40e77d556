/*
 * Binds three TextView fields of TakePhotoDialog to views found under a source view and sends each
 * view's click to the dialog's shared onViewClicked handler through a debouncing listener. Each
 * lookup is required, so the dialog's layout must already be in place when the constructor runs,
 * or ButterKnife throws. The view references kept in fields let unbind later detach the listeners,
 * and unbind clears fields and listeners and may run only once.
 */
package com.example.tellwin.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tellwin.R;

public class TakePhotoDialog_ViewBinding implements Unbinder {
  private TakePhotoDialog target;

  /**
   * One field per clicked view, kept only so unbind can remove that view's click listener.
   */
  private View view2131296480;

  private View view2131296459;

  private View view2131296294;

  public TakePhotoDialog_ViewBinding(TakePhotoDialog target) {
    // Uses the window's decor view as the search root, so the dialog's content view must be set
    // before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public TakePhotoDialog_ViewBinding(final TakePhotoDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.take_photo_btn, "field 'takePhotoBtn' and method 'onViewClicked'");
    target.takePhotoBtn = Utils.castView(view, R.id.take_photo_btn, "field 'takePhotoBtn'", TextView.class);
    view2131296480 = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, so a fast double
    // tap reaches onViewClicked once; the clicked view is passed along.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_album_btn, "field 'photoAlbumBtn' and method 'onViewClicked'");
    target.photoAlbumBtn = Utils.castView(view, R.id.photo_album_btn, "field 'photoAlbumBtn'", TextView.class);
    view2131296459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn' and method 'onViewClicked'");
    target.cancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'cancelBtn'", TextView.class);
    view2131296294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TakePhotoDialog target = this.target;
    // A second unbind throws here instead of dereferencing view fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.takePhotoBtn = null;
    target.photoAlbumBtn = null;
    target.cancelBtn = null;

    // Clearing the listeners drops the anonymous listeners, which hold the dialog, from the views.
    view2131296480.setOnClickListener(null);
    view2131296480 = null;
    view2131296459.setOnClickListener(null);
    view2131296459 = null;
    view2131296294.setOnClickListener(null);
    view2131296294 = null;
  }
}
