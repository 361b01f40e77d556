/*
 * Links the fragment's RecyclerView field to the view with id attention_questoin_rv when
 * constructed, and clears that field on unbind. The fragment keeps this as the Unbinder returned
 * by ButterKnife.bind.
 */
package com.example.tellwin.mine.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tellwin.R;

public class AttentionQuestionFragment_ViewBinding implements Unbinder {
  private AttentionQuestionFragment target;

  @UiThread
  public AttentionQuestionFragment_ViewBinding(AttentionQuestionFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the layout lacks this id or the view there is not a
    // RecyclerView.
    target.attentionQuestoinRv = Utils.findRequiredViewAsType(source, R.id.attention_questoin_rv, "field 'attentionQuestoinRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionQuestionFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attentionQuestoinRv = null;
  }
}
