/*
 * Connects a WalletActivity to the views of its window. The constructor looks up each required
 * view by id and stores it in the activity's fields. The recharge, Ali and bank-card text views
 * get click listeners that all forward to the single onViewClicked(View), which must tell them
 * apart by the view it is passed. Those three views are also kept in this object so that unbind
 * can detach their listeners. unbind may run only once, and it leaves the activity's view fields
 * null.
 */
package com.example.tellwin.mine.act;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tellwin.R;

public class WalletActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, and that is how a second unbind call is
     * detected.
     */
    private WalletActivity target;
    /**
     * Kept only so unbind can remove the recharge view's click listener; the next two fields do
     * the same for the Ali and bank-card views.
     */
    private View view7f0802d8;
    private View view7f080208;
    private View view7f08020b;

    public WalletActivity_ViewBinding(WalletActivity target) {
        // Uses the window's decor view as the root, so every id below is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public WalletActivity_ViewBinding(final WalletActivity target, View source) {
        this.target = target;

        View view;
        target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTv'", TextView.class);
        target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
        // findRequiredView throws an exception naming the quoted field and method when the id is
        // missing, so a layout without this view fails during binding rather than later on click.
        view = Utils.findRequiredView(source, R.id.recharge_tv, "field 'rechargeTv' and method 'onViewClicked'");
        target.rechargeTv = Utils.castView(view, R.id.recharge_tv, "field 'rechargeTv'", TextView.class);
        view7f0802d8 = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // reaches onViewClicked once. The listener captures target, which is why unbind clears it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.expenseRecordRv = Utils.findRequiredViewAsType(source, R.id.expense_record_rv, "field 'expenseRecordRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.mine_ali_tv, "field 'mineAliTv' and method 'onViewClicked'");
        target.mineAliTv = Utils.castView(view, R.id.mine_ali_tv, "field 'mineAliTv'", TextView.class);
        view7f080208 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_band_card_tv, "field 'mineBandCardTv' and method 'onViewClicked'");
        target.mineBandCardTv = Utils.castView(view, R.id.mine_band_card_tv, "field 'mineBandCardTv'", TextView.class);
        view7f08020b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.answerWalletRl = Utils.findRequiredViewAsType(source, R.id.answer_wallet_rl, "field 'answerWalletRl'", RelativeLayout.class);
        target.recordText = Utils.findRequiredViewAsType(source, R.id.record_text, "field 'recordText'", TextView.class);
        target.balanceVip = Utils.findRequiredViewAsType(source, R.id.balance_vip, "field 'balanceVip'", TextView.class);
        target.payMsg = Utils.findRequiredViewAsType(source, R.id.pay_msg, "field 'payMsg'", TextView.class);
    }

    @Override
    public void unbind() {
        WalletActivity target = this.target;
        // Reached on a second unbind, because target is cleared just below on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding on to views after unbinding; any
        // later use of these fields in the activity will throw NullPointerException.
        target.balanceTv = null;
        target.balance = null;
        target.rechargeTv = null;
        target.expenseRecordRv = null;
        target.mineAliTv = null;
        target.mineBandCardTv = null;
        target.answerWalletRl = null;
        target.recordText = null;
        target.balanceVip = null;
        target.payMsg = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which
        // capture the activity.
        view7f0802d8.setOnClickListener(null);
        view7f0802d8 = null;
        view7f080208.setOnClickListener(null);
        view7f080208 = null;
        view7f08020b.setOnClickListener(null);
        view7f08020b = null;
    }
}
