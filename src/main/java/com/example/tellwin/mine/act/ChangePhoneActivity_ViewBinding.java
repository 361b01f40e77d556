/*
 * Assigns the four view fields of ChangePhoneActivity from the layout and routes clicks on the
 * send-code and submit views to onViewClicked. It also keeps its own references to those two
 * clickable views, so unbind can detach their listeners after it has nulled the activity's fields.
 * Each lookup throws, with a message naming the field, if the id is missing or the view has the
 * wrong type. Calling unbind a second time throws IllegalStateException.
 */
package com.example.tellwin.mine.act;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tellwin.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  /**
   * Held apart from target.sendCodeTv because unbind nulls the activity's fields before it removes
   * this view's listener.
   */
  private View sendCodeView;

  private View commitBtnView;

  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.verificationCodeEt = Utils.findRequiredViewAsType(source, R.id.verification_code_et, "field 'verificationCodeEt'", EditText.class);
    // The error text names both the field and the method, since one missing id breaks both
    // bindings; castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.send_code_tv, "field 'sendCodeTv' and method 'onViewClicked'");
    target.sendCodeTv = Utils.castView(view, R.id.send_code_tv, "field 'sendCodeTv'", TextView.class);
    sendCodeView = view;
    // The debouncing listener passes the clicked view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onViewClicked'");
    target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", TextView.class);
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEt = null;
    target.verificationCodeEt = null;
    target.sendCodeTv = null;
    target.commitBtn = null;

    // Clearing the listeners drops the anonymous objects that captured target, so the views no
    // longer reach the activity.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
