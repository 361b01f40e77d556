/*
 * Connects a QuestionFragment to the views of an already inflated layout. Each required view is
 * looked up by id, cast to its field type and stored on the fragment, and four of them also get a
 * click listener that calls the fragment's onViewClicked. unbind later reverses all of this, so
 * bind first and unbind exactly once.
 */
package com.example.tellwin.question;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tellwin.R;

public class QuestionFragment_ViewBinding implements Unbinder {
    private QuestionFragment target;

    /**
     * Views that carry listeners are kept here so unbind can detach those listeners after the
     * fragment's fields are cleared.
     */
    private View classTvView;
    private View courseTvView;
    private View uploadPicLlView;
    private View quesitonCommitTvView;

    /**
     * source must be the root that contains every id used below; a missing id or a view of the
     * wrong type makes the lookup throw, leaving binding half done.
     */
    public QuestionFragment_ViewBinding(final QuestionFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.class_tv, "field 'classTv' and method 'onViewClicked'");
        target.classTv = Utils.castView(view, R.id.class_tv, "field 'classTv'", TextView.class);
        classTvView = view;
        // All four clickable views share the same handler, so onViewClicked must tell them apart
        // by the view it receives; the debouncing base drops a click that arrives too soon after
        // another.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.course_tv, "field 'courseTv' and method 'onViewClicked'");
        target.courseTv = Utils.castView(view, R.id.course_tv, "field 'courseTv'", TextView.class);
        courseTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a listener need no extra field here, since unbind only has to clear the
        // fragment's reference.
        target.questionTitleEt = Utils.findRequiredViewAsType(source, R.id.question_title_et, "field 'questionTitleEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.upload_pic_ll, "field 'uploadPicLl' and method 'onViewClicked'");
        target.uploadPicLl = Utils.castView(view, R.id.upload_pic_ll, "field 'uploadPicLl'", LinearLayout.class);
        uploadPicLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.voiceDescribeLl = Utils.findRequiredViewAsType(source, R.id.voice_describe_ll, "field 'voiceDescribeLl'", LinearLayout.class);
        target.picRv = Utils.findRequiredViewAsType(source, R.id.pic_rv, "field 'picRv'", RecyclerView.class);
        target.voiceRv = Utils.findRequiredViewAsType(source, R.id.voice_rv, "field 'voiceRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.quesiton_commit_tv, "field 'quesitonCommitTv' and method 'onViewClicked'");
        target.quesitonCommitTv = Utils.castView(view, R.id.quesiton_commit_tv, "field 'quesitonCommitTv'", TextView.class);
        quesitonCommitTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", EditText.class);
    }

    @Override
    public void unbind() {
        QuestionFragment target = this.target;
        // A second unbind call fails here instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.classTv = null;
        target.courseTv = null;
        target.questionTitleEt = null;
        target.uploadPicLl = null;
        target.voiceDescribeLl = null;
        target.picRv = null;
        target.voiceRv = null;
        target.quesitonCommitTv = null;
        target.contentEt = null;

        // Removing listeners drops the anonymous handlers, which hold the fragment, from the
        // views.
        classTvView.setOnClickListener(null);
        classTvView = null;
        courseTvView.setOnClickListener(null);
        courseTvView = null;
        uploadPicLlView.setOnClickListener(null);
        uploadPicLlView = null;
        quesitonCommitTvView.setOnClickListener(null);
        quesitonCommitTvView = null;
    }
}
