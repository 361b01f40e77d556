/*
 * Connects StudentHomeFragment's view fields to the views inside an inflated layout, and wires
 * three of them to the fragment's onViewClicked. The constructor looks up every view by id and
 * stores it on the target. unbind clears those fields and the click listeners, so the fragment
 * holds no views after teardown. Each instance binds one target once, and unbind may run only
 * once.
 */
package com.example.tellwin.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tellwin.R;
import com.flyco.tablayout.CommonTabLayout;
import com.youth.banner.Banner;

public class StudentHomeFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value marks the binding as already released.
     */
    private StudentHomeFragment target;

    /**
     * Kept only so that unbind can remove the click listeners from these views.
     */
    private View activitiesMoreTvView;
    private View askingQuestionLlView;
    private View onlneTeacherLlView;

    public StudentHomeFragment_ViewBinding(final StudentHomeFragment target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException naming the field if the id is absent from the layout or the
        // view has another type.
        target.homeSearchLl = Utils.findRequiredViewAsType(source, R.id.home_search_ll, "field 'homeSearchLl'", LinearLayout.class);
        target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
        target.teactherTeamRv = Utils.findRequiredViewAsType(source, R.id.teacther_team_rv, "field 'teactherTeamRv'", RecyclerView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
        // Found as a plain View first because it serves both a field and a click listener.
        // castView then gives the typed field.
        view = Utils.findRequiredView(source, R.id.activities_more_tv, "field 'activitiesMoreTv' and method 'onViewClicked'");
        target.activitiesMoreTv = Utils.castView(view, R.id.activities_more_tv, "field 'activitiesMoreTv'", TextView.class);
        activitiesMoreTvView = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three clickable views share one handler; the fragment tells them apart by
                // the view passed in.
                target.onViewClicked(p0);
            }
        });
        target.popularActivitiesRv = Utils.findRequiredViewAsType(source, R.id.popular_activities_rv, "field 'popularActivitiesRv'", RecyclerView.class);
        target.onlneTeacherNumberTv = Utils.findRequiredViewAsType(source, R.id.onlne_teacher_number_tv, "field 'onlneTeacherNumberTv'", TextView.class);
        target.askingQuestionNumberTv = Utils.findRequiredViewAsType(source, R.id.asking_question_number_tv, "field 'askingQuestionNumberTv'", TextView.class);
        target.likeIv = Utils.findRequiredViewAsType(source, R.id.like_iv, "field 'likeIv'", ImageView.class);
        target.popularKnowledgeRv = Utils.findRequiredViewAsType(source, R.id.popular_knowledge_rv, "field 'popularKnowledgeRv'", RecyclerView.class);
        target.knowledgeTabLayout = Utils.findRequiredViewAsType(source, R.id.knowledge_tab_layout, "field 'knowledgeTabLayout'", CommonTabLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollvew, "field 'scrollView'", NestedScrollView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.shareIv = Utils.findRequiredViewAsType(source, R.id.share_iv, "field 'shareIv'", ImageView.class);
        target.homeSearchTv = Utils.findRequiredViewAsType(source, R.id.home_search_tv, "field 'homeSearchTv'", TextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.itemPopluarKnowdegeView = Utils.findRequiredViewAsType(source, R.id.item_popluar_knowdege_view, "field 'itemPopluarKnowdegeView'", RelativeLayout.class);
        // Same pattern as the first clickable view: lookup, typed cast, store for unbind, then
        // listener.
        view = Utils.findRequiredView(source, R.id.asking_question_ll, "field 'askingQuestionLl' and method 'onViewClicked'");
        target.askingQuestionLl = Utils.castView(view, R.id.asking_question_ll, "field 'askingQuestionLl'", LinearLayout.class);
        askingQuestionLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.onlne_teacher_ll, "field 'onlneTeacherLl' and method 'onViewClicked'");
        target.onlneTeacherLl = Utils.castView(view, R.id.onlne_teacher_ll, "field 'onlneTeacherLl'", LinearLayout.class);
        onlneTeacherLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StudentHomeFragment target = this.target;
        // A second unbind throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Released first so that the binding no longer holds the fragment.
        this.target = null;

        // Nulls each field so the fragment keeps no reference to the destroyed view tree.
        target.homeSearchLl = null;
        target.homeBanner = null;
        target.teactherTeamRv = null;
        target.contentTv = null;
        target.activitiesMoreTv = null;
        target.popularActivitiesRv = null;
        target.onlneTeacherNumberTv = null;
        target.askingQuestionNumberTv = null;
        target.likeIv = null;
        target.popularKnowledgeRv = null;
        target.knowledgeTabLayout = null;
        target.scrollView = null;
        target.refreshLayout = null;
        target.shareIv = null;
        target.homeSearchTv = null;
        target.titleTv = null;
        target.itemPopluarKnowdegeView = null;
        target.askingQuestionLl = null;
        target.onlneTeacherLl = null;

        // Listeners are removed too, since each holds the target and would keep it reachable
        // through the views.
        activitiesMoreTvView.setOnClickListener(null);
        activitiesMoreTvView = null;
        askingQuestionLlView.setOnClickListener(null);
        askingQuestionLlView = null;
        onlneTeacherLlView.setOnClickListener(null);
        onlneTeacherLlView = null;
    }
}
