/*
 * Points FeeDescriptionActivity's descriptionContentTv at its layout view, and unbind sets it back
 * to null. The lookup throws if the id is missing or the view is not a TextView. No listeners are
 * set, so unbind only nulls the field, and a second call throws IllegalStateException.
 */
package com.example.tellwin.mine.act;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tellwin.R;

public class FeeDescriptionActivity_ViewBinding implements Unbinder {
  private FeeDescriptionActivity target;

  public FeeDescriptionActivity_ViewBinding(FeeDescriptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeeDescriptionActivity_ViewBinding(FeeDescriptionActivity target, View source) {
    this.target = target;

    target.descriptionContentTv = Utils.findRequiredViewAsType(source, R.id.description_content_tv, "field 'descriptionContentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    FeeDescriptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descriptionContentTv = null;
  }
}
