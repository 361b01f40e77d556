/*
 * Binds SettingActivity's text views and divider by id and attaches a debouncing click listener to
 * each clickable entry; every listener forwards to onViewClicked. The clicked views are also kept
 * in private fields so unbind can detach their listeners. unbind may run once per binding. A
 * missing required view or one of another type fails at bind time.
 */
package com.example.tellwin.mine.act;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tellwin.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * These references exist only so unbind can remove the click listeners; they are apart from the
   * activity's fields, which unbind nulls as well.
   */
  private View feeDescriptionView;

  private View helpView;

  private View contactUsView;

  private View feedbackView;

  private View logoutView;

  private View cancellationView;

  private View privateView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then cast, so the same instance serves as the field, the
    // stored reference and the listener host; the description names both the field and the method
    // for the failure message.
    view = Utils.findRequiredView(source, R.id.fee_description_tv, "field 'feeDescriptionTv' and method 'onViewClicked'");
    target.feeDescriptionTv = Utils.castView(view, R.id.fee_description_tv, "field 'feeDescriptionTv'", TextView.class);
    feeDescriptionView = view;
    // DebouncingOnClickListener drops repeated clicks in quick succession before passing the view
    // to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_tv, "field 'helpTv' and method 'onViewClicked'");
    target.helpTv = Utils.castView(view, R.id.help_tv, "field 'helpTv'", TextView.class);
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_us_tv, "field 'contactUsTv' and method 'onViewClicked'");
    target.contactUsTv = Utils.castView(view, R.id.contact_us_tv, "field 'contactUsTv'", TextView.class);
    contactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_tv, "field 'feedbackTv' and method 'onViewClicked'");
    target.feedbackTv = Utils.castView(view, R.id.feedback_tv, "field 'feedbackTv'", TextView.class);
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_tv, "field 'logoutTv' and method 'onViewClicked'");
    target.logoutTv = Utils.castView(view, R.id.logout_tv, "field 'logoutTv'", TextView.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancellation_tv, "field 'cancellationTv' and method 'onViewClicked'");
    target.cancellationTv = Utils.castView(view, R.id.cancellation_tv, "field 'cancellationTv'", TextView.class);
    cancellationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two are bound without listeners, since onViewClicked does not handle them.
    target.versionCodeTv = Utils.findRequiredViewAsType(source, R.id.version_code_tv, "field 'versionCodeTv'", TextView.class);
    target.lastLineV = Utils.findRequiredView(source, R.id.last_line_v, "field 'lastLineV'");
    // private_tv gets a click handler but no activity field, so only privateView holds it.
    view = Utils.findRequiredView(source, R.id.private_tv, "method 'onViewClicked'");
    privateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feeDescriptionTv = null;
    target.helpTv = null;
    target.contactUsTv = null;
    target.feedbackTv = null;
    target.logoutTv = null;
    target.cancellationTv = null;
    target.versionCodeTv = null;
    target.lastLineV = null;

    // Clearing the listeners drops the anonymous classes that capture the activity, and nulling
    // the fields releases the views.
    feeDescriptionView.setOnClickListener(null);
    feeDescriptionView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    contactUsView.setOnClickListener(null);
    contactUsView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    cancellationView.setOnClickListener(null);
    cancellationView = null;
    privateView.setOnClickListener(null);
    privateView = null;
  }
}
