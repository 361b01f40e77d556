/*
 * Binds four views from a MineAttentionActivity layout (a ViewPager, two RadioButtons and their
 * RadioGroup) into the activity's fields with ButterKnife, and clears them again on unbind. The
 * one-argument constructor searches the window's decor view, and unbind may run only once per
 * binding.
 */
package com.example.tellwin.mine.act;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tellwin.R;

public class MineAttentionActivity_ViewBinding implements Unbinder {
  private MineAttentionActivity target;

  public MineAttentionActivity_ViewBinding(MineAttentionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineAttentionActivity_ViewBinding(MineAttentionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // so a layout change shows up here at bind time; the quoted text only feeds that error
    // message.
    target.attentionVp = Utils.findRequiredViewAsType(source, R.id.attention_vp, "field 'attentionVp'", ViewPager.class);
    target.questionRbtn = Utils.findRequiredViewAsType(source, R.id.question_rbtn, "field 'questionRbtn'", RadioButton.class);
    target.teacherRbtn = Utils.findRequiredViewAsType(source, R.id.teacher_rbtn, "field 'teacherRbtn'", RadioButton.class);
    target.mineAttentionTab = Utils.findRequiredViewAsType(source, R.id.mine_attention_tab, "field 'mineAttentionTab'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    MineAttentionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attentionVp = null;
    target.questionRbtn = null;
    target.teacherRbtn = null;
    target.mineAttentionTab = null;
  }
}
