/*
 * Binds six views of a TeacherHomeFragment to its fields when constructed and clears them again in
 * unbind. The constructor looks up each id under the given root view and fails if any view is
 * missing or has the wrong type. Unbind works once: it forgets the target, so a second call
 * throws.
 */
package com.example.tellwin.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tellwin.R;

public class TeacherHomeFragment_ViewBinding implements Unbinder {
    private TeacherHomeFragment target;

    public TeacherHomeFragment_ViewBinding(TeacherHomeFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not the expected
        // class; the quoted text names the field in that error.
        target.satisfiedCountTv = Utils.findRequiredViewAsType(source, R.id.satisfied_count_tv, "field 'satisfiedCountTv'", TextView.class);
        target.answerDurationTv = Utils.findRequiredViewAsType(source, R.id.answer_duration_tv, "field 'answerDurationTv'", TextView.class);
        target.orderCountTv = Utils.findRequiredViewAsType(source, R.id.order_count_tv, "field 'orderCountTv'", TextView.class);
        target.answerIncomeTv = Utils.findRequiredViewAsType(source, R.id.answer_income_tv, "field 'answerIncomeTv'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.questionRv = Utils.findRequiredViewAsType(source, R.id.question_rv, "field 'questionRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TeacherHomeFragment target = this.target;
        // A second unbind call ends here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the fragment's references to the old view tree.
        target.satisfiedCountTv = null;
        target.answerDurationTv = null;
        target.orderCountTv = null;
        target.answerIncomeTv = null;
        target.refreshLayout = null;
        target.questionRv = null;
    }
}
