/*
 * Binds the views of a WriteBroadActivity layout into that activity's fields and sends every
 * button click to one handler, target.onViewClicked, which has to tell the buttons apart by the
 * View it receives. The constructor finds each view under a root view, casts it, stores it in the
 * matching activity field and keeps its own reference so the click listener can be removed later.
 * unbind undoes all of this: it nulls the activity fields, detaches every listener and drops the
 * references. It works only once per binding, because it clears target and a second call then
 * throws.
 */
package com.example.tellwin.question.act;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tellwin.R;

/**
 * Every clickable view is handled the same way: look it up, optionally assign it to a typed field,
 * remember it here, and attach a listener that forwards to onViewClicked.
 */
public class WriteBroadActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, and that null is how a repeated unbind
   * is detected.
   */
  private WriteBroadActivity target;

  /**
   * This and each view7f... field below hold one clickable view only so that unbind can detach its
   * listener, even where the activity field is already nulled.
   */
  private View view7f080205;

  private View view7f0801f9;

  private View view7f08017d;

  private View view7f08031f;

  private View view7f0800a9;

  private View view7f080266;

  private View view7f0800ab;

  private View view7f080267;

  private View view7f0803a3;

  private View view7f0803a4;

  private View view7f0803a0;

  private View view7f0800c1;

  private View view7f0802ed;

  private View view7f080065;

  private View view7f08028f;

  private View view7f080244;

  private View view7f080101;

  /**
   * Holds the clear_graffiti_iv view, which has no activity field, so this is the only reference
   * kept to it.
   */
  private View view7f0800f3;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set. Otherwise
   * the required-view lookups in the other constructor fail.
   */
  @UiThread
  public WriteBroadActivity_ViewBinding(WriteBroadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Works with any root view that contains these ids. findRequiredView throws if an id is missing,
   * and castView throws if the view is not of the requested class. The quoted description text
   * only names the field or method in that error.
   */
  @UiThread
  public WriteBroadActivity_ViewBinding(final WriteBroadActivity target, View source) {
    this.target = target;

    View view;
    // broadFl is bound as a field only and gets no click listener, so no view7f... reference is
    // kept for it.
    target.broadFl = Utils.findRequiredViewAsType(source, R.id.broad_fl, "field 'broadFl'", FrameLayout.class);
    // The local view is reused by every block below. It is copied into its own field before the
    // next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.microphone_iv, "field 'microphoneIv' and method 'onViewClicked'");
    target.microphoneIv = Utils.castView(view, R.id.microphone_iv, "field 'microphoneIv'", ImageView.class);
    view7f080205 = view;
    // DebouncingOnClickListener swallows rapid repeat clicks before calling doClick, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view v is passed through unchanged. With eighteen views sharing one handler,
        // onViewClicked must branch on v (for example its id).
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.loudspeaker_iv, "field 'loudspeakerIv' and method 'onViewClicked'");
    target.loudspeakerIv = Utils.castView(view, R.id.loudspeaker_iv, "field 'loudspeakerIv'", ImageView.class);
    view7f0801f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.graffiti_iv, "field 'graffitiIv' and method 'onViewClicked'");
    target.graffitiIv = Utils.castView(view, R.id.graffiti_iv, "field 'graffitiIv'", ImageView.class);
    view7f08017d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_tool_iv, "field 'selectToolIv' and method 'onViewClicked'");
    target.selectToolIv = Utils.castView(view, R.id.select_tool_iv, "field 'selectToolIv'", ImageView.class);
    view7f08031f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back_color, paint_color, back_photo, paint_width and text size, style and color buttons
    // that follow all repeat the same field-plus-listener pattern.
    view = Utils.findRequiredView(source, R.id.back_color_iv, "field 'backColorIv' and method 'onViewClicked'");
    target.backColorIv = Utils.castView(view, R.id.back_color_iv, "field 'backColorIv'", ImageView.class);
    view7f0800a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.paint_color_iv, "field 'paintColorIv' and method 'onViewClicked'");
    target.paintColorIv = Utils.castView(view, R.id.paint_color_iv, "field 'paintColorIv'", ImageView.class);
    view7f080266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_photo_iv, "field 'backPhotoIv' and method 'onViewClicked'");
    target.backPhotoIv = Utils.castView(view, R.id.back_photo_iv, "field 'backPhotoIv'", ImageView.class);
    view7f0800ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.paint_width_iv, "field 'paintWidthIv' and method 'onViewClicked'");
    target.paintWidthIv = Utils.castView(view, R.id.paint_width_iv, "field 'paintWidthIv'", ImageView.class);
    view7f080267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_size_iv, "field 'textSizeIv' and method 'onViewClicked'");
    target.textSizeIv = Utils.castView(view, R.id.text_size_iv, "field 'textSizeIv'", ImageView.class);
    view7f0803a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_style_iv, "field 'textStyleIv' and method 'onViewClicked'");
    target.textStyleIv = Utils.castView(view, R.id.text_style_iv, "field 'textStyleIv'", ImageView.class);
    view7f0803a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_color_iv, "field 'textColorIv' and method 'onViewClicked'");
    target.textColorIv = Utils.castView(view, R.id.text_color_iv, "field 'textColorIv'", ImageView.class);
    view7f0803a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The id broad_back_iv is stored in a field named backIv, so the id and field names differ
    // here.
    view = Utils.findRequiredView(source, R.id.broad_back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.broad_back_iv, "field 'backIv'", ImageView.class);
    view7f0800c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_iv, "field 'resetIv' and method 'onViewClicked'");
    target.resetIv = Utils.castView(view, R.id.reset_iv, "field 'resetIv'", ImageView.class);
    view7f0802ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_broad_iv, "field 'addBroadIv' and method 'onViewClicked'");
    target.addBroadIv = Utils.castView(view, R.id.add_broad_iv, "field 'addBroadIv'", ImageView.class);
    view7f080065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.previous_page_iv, "field 'previousPageIv' and method 'onViewClicked'");
    target.previousPageIv = Utils.castView(view, R.id.previous_page_iv, "field 'previousPageIv'", ImageView.class);
    view7f08028f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_page_iv, "field 'nextPageIv' and method 'onViewClicked'");
    target.nextPageIv = Utils.castView(view, R.id.next_page_iv, "field 'nextPageIv'", ImageView.class);
    view7f080244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // commitBtn is cast to TextView rather than ImageView. The layout must declare a TextView or a
    // subclass at commit_btn.
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onViewClicked'");
    target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", TextView.class);
    view7f080101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // clear_graffiti_iv is bound for its click only. Nothing is assigned on the activity, and
    // unbind sets no field for it.
    view = Utils.findRequiredView(source, R.id.clear_graffiti_iv, "method 'onViewClicked'");
    view7f0800f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The binding is read into a local first so the field can be cleared before the activity's
    // fields are touched.
    WriteBroadActivity target = this.target;
    // A second call finds target already null and fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from keeping the views alive after unbinding.
    // clear_graffiti_iv has no field, so it is absent from this list.
    target.broadFl = null;
    target.microphoneIv = null;
    target.loudspeakerIv = null;
    target.graffitiIv = null;
    target.selectToolIv = null;
    target.backColorIv = null;
    target.paintColorIv = null;
    target.backPhotoIv = null;
    target.paintWidthIv = null;
    target.textSizeIv = null;
    target.textStyleIv = null;
    target.textColorIv = null;
    target.backIv = null;
    target.resetIv = null;
    target.addBroadIv = null;
    target.previousPageIv = null;
    target.nextPageIv = null;
    target.commitBtn = null;

    // Each anonymous listener captures target, so leaving it attached would keep the activity
    // reachable from its views. Every listener is detached before its reference is dropped.
    view7f080205.setOnClickListener(null);
    view7f080205 = null;
    view7f0801f9.setOnClickListener(null);
    view7f0801f9 = null;
    view7f08017d.setOnClickListener(null);
    view7f08017d = null;
    view7f08031f.setOnClickListener(null);
    view7f08031f = null;
    view7f0800a9.setOnClickListener(null);
    view7f0800a9 = null;
    view7f080266.setOnClickListener(null);
    view7f080266 = null;
    view7f0800ab.setOnClickListener(null);
    view7f0800ab = null;
    view7f080267.setOnClickListener(null);
    view7f080267 = null;
    view7f0803a3.setOnClickListener(null);
    view7f0803a3 = null;
    view7f0803a4.setOnClickListener(null);
    view7f0803a4 = null;
    view7f0803a0.setOnClickListener(null);
    view7f0803a0 = null;
    view7f0800c1.setOnClickListener(null);
    view7f0800c1 = null;
    view7f0802ed.setOnClickListener(null);
    view7f0802ed = null;
    view7f080065.setOnClickListener(null);
    view7f080065 = null;
    view7f08028f.setOnClickListener(null);
    view7f08028f = null;
    view7f080244.setOnClickListener(null);
    view7f080244 = null;
    view7f080101.setOnClickListener(null);
    view7f080101 = null;
    // This is the last view bound in the constructor and the only one reachable solely through
    // this class.
    view7f0800f3.setOnClickListener(null);
    view7f0800f3 = null;
  }
}
