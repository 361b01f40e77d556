/*
 * Fills the six view fields of CreditsExchangeActivity from the layout and sends clicks on the
 * exchange button to the no-argument onViewClicked. Only the exchange button gets a listener, so
 * it alone is also held in exchangeBtnView for unbind to detach. Each lookup throws, with a
 * message naming the field, if the id is missing or the view has the wrong type.
 */
package com.example.tellwin.mine.act;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tellwin.R;

public class CreditsExchangeActivity_ViewBinding implements Unbinder {
  private CreditsExchangeActivity target;

  /**
   * Kept apart from target.exchangeBtn because unbind nulls the activity's fields before it
   * removes this listener.
   */
  private View exchangeBtnView;

  public CreditsExchangeActivity_ViewBinding(CreditsExchangeActivity target) {
    // Searches from the decor view, so this constructor only works after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public CreditsExchangeActivity_ViewBinding(final CreditsExchangeActivity target, View source) {
    this.target = target;

    View view;
    target.creditsTv = Utils.findRequiredViewAsType(source, R.id.credits_tv, "field 'creditsTv'", TextView.class);
    target.creditsEt = Utils.findRequiredViewAsType(source, R.id.credits_et, "field 'creditsEt'", EditText.class);
    target.creditsText = Utils.findRequiredViewAsType(source, R.id.credits_text, "field 'creditsText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exchange_btn, "field 'exchangeBtn' and method 'onViewClicked'");
    target.exchangeBtn = Utils.castView(view, R.id.exchange_btn, "field 'exchangeBtn'", TextView.class);
    exchangeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped here because the target method takes no argument.
        target.onViewClicked();
      }
    });
    target.creditsExchangeTv = Utils.findRequiredViewAsType(source, R.id.credits_exchange_tv, "field 'creditsExchangeTv'", TextView.class);
    target.shareRecordTv = Utils.findRequiredViewAsType(source, R.id.share_record_tv, "field 'shareRecordTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CreditsExchangeActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.creditsTv = null;
    target.creditsEt = null;
    target.creditsText = null;
    target.exchangeBtn = null;
    target.creditsExchangeTv = null;
    target.shareRecordTv = null;

    exchangeBtnView.setOnClickListener(null);
    exchangeBtnView = null;
  }
}
