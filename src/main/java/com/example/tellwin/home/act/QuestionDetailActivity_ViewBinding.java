/*
 * Looks up each view the QuestionDetailActivity fields need in its layout and assigns it, failing
 * at once if an id is missing or has the wrong type. It also routes clicks on share_iv to the
 * activity's onViewClicked through a debouncing listener. unbind reverses this: it drops every
 * field reference and the listener so the activity no longer holds its views, and it may run only
 * once.
 */
package com.example.tellwin.home.act;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrichtext.XRichText;

import com.example.tellwin.R;

public class QuestionDetailActivity_ViewBinding implements Unbinder {
  private QuestionDetailActivity target;

  /**
   * Kept so unbind can detach the click listener set on share_iv.
   */
  private View view7f080324;

  public QuestionDetailActivity_ViewBinding(QuestionDetailActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionDetailActivity_ViewBinding(final QuestionDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // Fetched as a plain View first because the same view feeds both the shareIv field and the
    // click handler; the message names both for the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.share_iv, "field 'shareIv' and method 'onViewClicked'");
    target.shareIv = Utils.castView(view, R.id.share_iv, "field 'shareIv'", ImageView.class);
    view7f080324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.picIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'picIv'", ImageView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.attentionTv = Utils.findRequiredViewAsType(source, R.id.attention_tv, "field 'attentionTv'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.richText = Utils.findRequiredViewAsType(source, R.id.rich_text, "field 'richText'", XRichText.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fullscreen, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    QuestionDetailActivity target = this.target;
    // A second unbind throws rather than doing nothing, because target is nulled right below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.shareIv = null;
    target.picIv = null;
    target.contentTv = null;
    target.attentionTv = null;
    target.webView = null;
    target.richText = null;
    target.container = null;
    target.frameLayout = null;

    // Clearing the listener stops the anonymous class from keeping target reachable through the
    // view.
    view7f080324.setOnClickListener(null);
    view7f080324 = null;
  }
}
