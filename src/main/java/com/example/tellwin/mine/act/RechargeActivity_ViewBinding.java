/*
 * Binds a RechargeActivity's amount field, WeChat and Alipay radio buttons, recharge button and
 * preset price list by view id. Binding throws if any of them is missing or has another type.
 * unbind clears the same five fields and may run only once.
 */
package com.example.tellwin.mine.act;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tellwin.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // With no explicit root given, lookups search the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
    this.target = target;

    target.rechrgeEt = Utils.findRequiredViewAsType(source, R.id.rechrge_et, "field 'rechrgeEt'", EditText.class);
    target.wechatRbtn = Utils.findRequiredViewAsType(source, R.id.wechat_rbtn, "field 'wechatRbtn'", RadioButton.class);
    target.aliRbtn = Utils.findRequiredViewAsType(source, R.id.ali_rbtn, "field 'aliRbtn'", RadioButton.class);
    target.rechargeBtn = Utils.findRequiredViewAsType(source, R.id.recharge_btn, "field 'rechargeBtn'", TextView.class);
    target.rechargeView = Utils.findRequiredViewAsType(source, R.id.recharge_price_list, "field 'rechargeView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // target is nulled first, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rechrgeEt = null;
    target.wechatRbtn = null;
    target.aliRbtn = null;
    target.rechargeBtn = null;
    target.rechargeView = null;
  }
}
