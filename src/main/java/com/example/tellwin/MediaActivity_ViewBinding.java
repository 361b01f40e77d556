/*
 * Binds the qs field of a MediaActivity to the view with id qs, found under the window's decor
 * view unless another root is given, and clears it again on unbind.
 */
package com.example.tellwin;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.song.videoplayer.DemoQSVideoView;

public class MediaActivity_ViewBinding implements Unbinder {
  private MediaActivity target;

  @UiThread
  public MediaActivity_ViewBinding(MediaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaActivity_ViewBinding(MediaActivity target, View source) {
    this.target = target;

    target.qs = Utils.findRequiredViewAsType(source, R.id.qs, "field 'qs'", DemoQSVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaActivity target = this.target;
    // A second unbind throws because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qs = null;
  }
}
