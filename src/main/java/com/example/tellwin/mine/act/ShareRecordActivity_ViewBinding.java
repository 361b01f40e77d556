/*
 * Finds the RecyclerView with id share_record_rv in the given view, or in the window's decor view
 * by default, and stores it in the activity. unbind nulls that field and the stored target. A
 * second unbind throws IllegalStateException because the target is already null.
 */
package com.example.tellwin.mine.act;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tellwin.R;

public class ShareRecordActivity_ViewBinding implements Unbinder {
  private ShareRecordActivity target;

  @UiThread
  public ShareRecordActivity_ViewBinding(ShareRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareRecordActivity_ViewBinding(ShareRecordActivity target, View source) {
    this.target = target;

    target.shareRecordRv = Utils.findRequiredViewAsType(source, R.id.share_record_rv, "field 'shareRecordRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShareRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareRecordRv = null;
  }
}
