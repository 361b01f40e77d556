/*
 * Wires BindActivity's two text fields and commit button from its layout, sends commit clicks to
 * onViewClicked, and reverses both in unbind. The one-argument form searches the window's decor
 * view, so the content view must be set first. A missing id or wrong view type makes construction
 * throw, and a second unbind throws IllegalStateException.
 */
package com.example.tellwin.mine.act;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tellwin.R;

public class BindActivity_ViewBinding implements Unbinder {
    private BindActivity target;
    /**
     * Held separately so unbind can clear the click listener after the target's field is nulled.
     */
    private View commitBtnView;

    public BindActivity_ViewBinding(BindActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BindActivity_ViewBinding(BindActivity target, View source) {
        this.target = target;

        target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
        target.accountEt = Utils.findRequiredViewAsType(source, R.id.account_et, "field 'accountEt'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onViewClicked'");
        target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", TextView.class);
        commitBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        BindActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameEt = null;
        target.accountEt = null;
        target.commitBtn = null;

        // Removing the listener ends its reference to the activity.
        commitBtnView.setOnClickListener(null);
        commitBtnView = null;
    }
}
