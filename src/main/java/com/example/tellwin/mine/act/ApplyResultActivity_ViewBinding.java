/*
 * Connects ApplyResultActivity's layout views to its fields, routes commit-button clicks to
 * onViewClicked, and undoes both in unbind. The one-argument constructor searches the activity's
 * window decor view, so setContentView must already have run. Each lookup throws if an id is
 * missing or its view has the wrong type.
 */
package com.example.tellwin.mine.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tellwin.R;

public class ApplyResultActivity_ViewBinding implements Unbinder {
    private ApplyResultActivity target;
    /**
     * Held apart from the target's field so unbind can still remove the click listener after that
     * field is nulled.
     */
    private View commitBtnView;

    public ApplyResultActivity_ViewBinding(ApplyResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ApplyResultActivity_ViewBinding(ApplyResultActivity target, View source) {
        this.target = target;

        target.stateIv = Utils.findRequiredViewAsType(source, R.id.state_iv, "field 'stateIv'", ImageView.class);
        target.applyingTv = Utils.findRequiredViewAsType(source, R.id.applying_tv, "field 'applyingTv'", TextView.class);
        target.failCauseTv = Utils.findRequiredViewAsType(source, R.id.fail_cause_tv, "field 'failCauseTv'", TextView.class);
        View view;
        // Looked up as a plain View first, so the same object receives both the typed field and
        // the click listener.
        view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onViewClicked'");
        target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", TextView.class);
        commitBtnView = view;
        // ButterKnife's debouncing listener filters rapid repeat clicks, so a quick double tap
        // does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.failLl = Utils.findRequiredViewAsType(source, R.id.fail_ll, "field 'failLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ApplyResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stateIv = null;
        target.applyingTv = null;
        target.failCauseTv = null;
        target.commitBtn = null;
        target.failLl = null;

        // Detaching the listener drops the anonymous class's reference to the activity.
        commitBtnView.setOnClickListener(null);
        commitBtnView = null;
    }
}
