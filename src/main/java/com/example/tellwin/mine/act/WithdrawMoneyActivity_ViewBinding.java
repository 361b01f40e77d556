/*
 * Binds WithdrawMoneyActivity's fields to views found in its layout and routes clicks on the
 * confirm view to the activity's no-argument onViewClicked. Only the confirm view gets a listener,
 * so it alone is kept here for unbind to detach. unbind may run only once and clears every bound
 * field.
 */
package com.example.tellwin.mine.act;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tellwin.R;

public class WithdrawMoneyActivity_ViewBinding implements Unbinder {
    private WithdrawMoneyActivity target;
    private View view7f080105;

    public WithdrawMoneyActivity_ViewBinding(WithdrawMoneyActivity target) {
        // Using the decor view as the root means ids are looked up across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public WithdrawMoneyActivity_ViewBinding(final WithdrawMoneyActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has a different type, naming the
        // quoted field in the message, so all seven views must exist in the layout.
        target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTv'", TextView.class);
        target.explainTv = Utils.findRequiredViewAsType(source, R.id.explain_tv, "field 'explainTv'", TextView.class);
        target.moneyEt = Utils.findRequiredViewAsType(source, R.id.money_et, "field 'moneyEt'", EditText.class);
        target.wechatRbtn = Utils.findRequiredViewAsType(source, R.id.wechat_rbtn, "field 'wechatRbtn'", RadioButton.class);
        target.aliRbtn = Utils.findRequiredViewAsType(source, R.id.ali_rbtn, "field 'aliRbtn'", RadioButton.class);
        target.unionpayRbtn = Utils.findRequiredViewAsType(source, R.id.unionpay_rbtn, "field 'unionpayRbtn'", RadioButton.class);
        View view;
        view = Utils.findRequiredView(source, R.id.confrim_btn, "field 'confrimBtn' and method 'onViewClicked'");
        target.confrimBtn = Utils.castView(view, R.id.confrim_btn, "field 'confrimBtn'", TextView.class);
        view7f080105 = view;
        // The debouncing listener ignores rapid repeat clicks, which keeps one quick double tap
        // from submitting the withdrawal twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        WithdrawMoneyActivity target = this.target;
        // target doubles as the bound flag: it is null after the first unbind, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.balanceTv = null;
        target.explainTv = null;
        target.moneyEt = null;
        target.wechatRbtn = null;
        target.aliRbtn = null;
        target.unionpayRbtn = null;
        target.confrimBtn = null;

        // Detaching the listener removes the view's reference, through the anonymous listener, to
        // the activity.
        view7f080105.setOnClickListener(null);
        view7f080105 = null;
    }
}
