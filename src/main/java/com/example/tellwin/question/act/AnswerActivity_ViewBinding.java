/*
 * Binds an AnswerActivity to its layout by finding each required view by id, casting it and
 * storing it on the activity. Seven clickable views also get a listener that forwards to
 * onViewClicked, and the two TXCloudVideoView fields come from the same lookup as the rest. unbind
 * undoes every field and listener and may run only once per binding.
 */
package com.example.tellwin.question.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tellwin.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class AnswerActivity_ViewBinding implements Unbinder {
    private AnswerActivity target;

    /**
     * Only views with listeners are remembered, because unbind must reach them after the
     * activity's fields are nulled.
     */
    private View voiceAnswerTvView;
    private View videoAnswerTvView;
    private View whiteBoardAnswerTvView;
    private View answerOverBtnView;
    private View answerTvView;
    private View cancelTvView;
    private View callingCancelBtnView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set; otherwise the first required lookup throws.
     */
    public AnswerActivity_ViewBinding(AnswerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in a fixed order, and the first missing id or wrong type throws, leaving earlier
     * fields set and later ones unset.
     */
    public AnswerActivity_ViewBinding(final AnswerActivity target, View source) {
        this.target = target;

        View view;
        // Plain fields use findRequiredViewAsType, which looks up and casts in one step.
        target.bgIv = Utils.findRequiredViewAsType(source, R.id.bg_iv, "field 'bgIv'", ImageView.class);
        target.headIv = Utils.findRequiredViewAsType(source, R.id.teacher_head_iv, "field 'headIv'", ImageView.class);
        target.teacherNameTv = Utils.findRequiredViewAsType(source, R.id.teacher_name_tv, "field 'teacherNameTv'", TextView.class);
        // For clickable views the lookup and cast are split so the same View can be stored for
        // unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.voice_answer_tv, "field 'voiceAnswerTv' and method 'onViewClicked'");
        target.voiceAnswerTv = Utils.castView(view, R.id.voice_answer_tv, "field 'voiceAnswerTv'", TextView.class);
        voiceAnswerTvView = view;
        // Every clickable view calls the same onViewClicked, so the activity must branch on the
        // view it is handed; the debouncing base ignores a click that follows another too closely.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.video_answer_tv, "field 'videoAnswerTv' and method 'onViewClicked'");
        target.videoAnswerTv = Utils.castView(view, R.id.video_answer_tv, "field 'videoAnswerTv'", TextView.class);
        videoAnswerTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.white_board_answer_tv, "field 'whiteBoardAnswerTv' and method 'onViewClicked'");
        target.whiteBoardAnswerTv = Utils.castView(view, R.id.white_board_answer_tv, "field 'whiteBoardAnswerTv'", TextView.class);
        whiteBoardAnswerTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.answer_over_btn, "field 'answerOverBtn' and method 'onViewClicked'");
        target.answerOverBtn = Utils.castView(view, R.id.answer_over_btn, "field 'answerOverBtn'", TextView.class);
        answerOverBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.answerTypeLl = Utils.findRequiredViewAsType(source, R.id.answer_type_ll, "field 'answerTypeLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.answer_tv, "field 'answerTv' and method 'onViewClicked'");
        target.answerTv = Utils.castView(view, R.id.answer_tv, "field 'answerTv'", TextView.class);
        answerTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
        target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
        cancelTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.videoLl = Utils.findRequiredViewAsType(source, R.id.video_ll, "field 'videoLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.calling_cancel_btn, "field 'callingCancelBtn' and method 'onViewClicked'");
        target.callingCancelBtn = Utils.castView(view, R.id.calling_cancel_btn, "field 'callingCancelBtn'", TextView.class);
        callingCancelBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The large and small video views are both required, so the layout must contain both ids.
        target.txCloudVideoView = Utils.findRequiredViewAsType(source, R.id.trtc_tc_cloud_view, "field 'txCloudVideoView'", TXCloudVideoView.class);
        target.smallTxCloudVideoView = Utils.findRequiredViewAsType(source, R.id.small_trtc_tc_cloud_view, "field 'smallTxCloudVideoView'", TXCloudVideoView.class);
        // The id teacher_head_ll is stored as a RelativeLayout; the cast throws if the layout
        // declares another view type there.
        target.headRl = Utils.findRequiredViewAsType(source, R.id.teacher_head_ll, "field 'headRl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AnswerActivity target = this.target;
        // Clearing target first makes any later unbind call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bgIv = null;
        target.headIv = null;
        target.teacherNameTv = null;
        target.voiceAnswerTv = null;
        target.videoAnswerTv = null;
        target.whiteBoardAnswerTv = null;
        target.answerOverBtn = null;
        target.answerTypeLl = null;
        target.answerTv = null;
        target.cancelTv = null;
        target.videoLl = null;
        target.callingCancelBtn = null;
        target.txCloudVideoView = null;
        target.smallTxCloudVideoView = null;
        target.headRl = null;

        // Detaching listeners releases the anonymous handlers, each of which holds the activity.
        voiceAnswerTvView.setOnClickListener(null);
        voiceAnswerTvView = null;
        videoAnswerTvView.setOnClickListener(null);
        videoAnswerTvView = null;
        whiteBoardAnswerTvView.setOnClickListener(null);
        whiteBoardAnswerTvView = null;
        answerOverBtnView.setOnClickListener(null);
        answerOverBtnView = null;
        answerTvView.setOnClickListener(null);
        answerTvView = null;
        cancelTvView.setOnClickListener(null);
        cancelTvView = null;
        callingCancelBtnView.setOnClickListener(null);
        callingCancelBtnView = null;
    }
}
