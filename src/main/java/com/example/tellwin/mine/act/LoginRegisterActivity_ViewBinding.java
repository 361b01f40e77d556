/*
 * Connects LoginRegisterActivity's views through ButterKnife. The constructor finds each view by
 * id and stores most of them in the activity's fields. Clicks on the get-code label, commit
 * button, agreement text, jump label, agreement toggle and close icon go to onViewClicked with the
 * clicked view, so its switch can tell them apart. The click views are kept here so unbind can
 * detach their listeners and clear every field. Each required lookup throws if the layout lacks
 * that id.
 */
package com.example.tellwin.mine.act;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tellwin.R;

public class LoginRegisterActivity_ViewBinding implements Unbinder {
  private LoginRegisterActivity target;

  /**
   * Views with click listeners are held apart from the activity fields, so unbind can still remove
   * their listeners after clearing those fields.
   */
  private View closeIvClickView;

  private View getCodeTvClickView;

  private View userAgreementTvClickView;

  private View accessBtnClickView;

  private View commitBtnClickView;

  private View jumpTvClickView;

  public LoginRegisterActivity_ViewBinding(LoginRegisterActivity target) {
    // Searches from the decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginRegisterActivity_ViewBinding(final LoginRegisterActivity target, View source) {
    this.target = target;

    View view;
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.verificationCodeEt = Utils.findRequiredViewAsType(source, R.id.verification_code_et, "field 'verificationCodeEt'", EditText.class);
    // findRequiredView fetches the view once, castView checks its type for the field, and the same
    // view then gets the listener.
    view = Utils.findRequiredView(source, R.id.get_verification_code_tv, "field 'getVerificationCodeTv' and method 'onViewClicked'");
    target.getVerificationCodeTv = Utils.castView(view, R.id.get_verification_code_tv, "field 'getVerificationCodeTv'", TextView.class);
    getCodeTvClickView = view;
    // The debouncing listener ignores rapid repeat clicks, then forwards the clicked view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onViewClicked'");
    target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", TextView.class);
    commitBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement_tv, "field 'userAgreementTv' and method 'onViewClicked'");
    target.userAgreementTv = Utils.castView(view, R.id.user_agreement_tv, "field 'userAgreementTv'", TextView.class);
    userAgreementTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jump_tv, "field 'jumpTv' and method 'onViewClicked'");
    target.jumpTv = Utils.castView(view, R.id.jump_tv, "field 'jumpTv'", TextView.class);
    jumpTvClickView = view;
    // The activity's initEvents later sets its own listener on jumpTv, which replaces this one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.invitationCodeEt = Utils.findRequiredViewAsType(source, R.id.invitation_code_et, "field 'invitationCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.access_btn, "field 'accessBtn' and method 'onViewClicked'");
    target.accessBtn = Utils.castView(view, R.id.access_btn, "field 'accessBtn'", ImageView.class);
    accessBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // close_iv has no field in the activity, so only its click view is kept.
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'onViewClicked'");
    closeIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginRegisterActivity target = this.target;
    // Clearing target first makes any repeat unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoIv = null;
    target.phoneEt = null;
    target.verificationCodeEt = null;
    target.getVerificationCodeTv = null;
    target.commitBtn = null;
    target.userAgreementTv = null;
    target.jumpTv = null;
    target.backIv = null;
    target.invitationCodeEt = null;
    target.accessBtn = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listeners that capture it.
    getCodeTvClickView.setOnClickListener(null);
    getCodeTvClickView = null;
    commitBtnClickView.setOnClickListener(null);
    commitBtnClickView = null;
    userAgreementTvClickView.setOnClickListener(null);
    userAgreementTvClickView = null;
    jumpTvClickView.setOnClickListener(null);
    jumpTvClickView = null;
    accessBtnClickView.setOnClickListener(null);
    accessBtnClickView = null;
    closeIvClickView.setOnClickListener(null);
    closeIvClickView = null;
  }
}
