/*
 * Binds the views of MineFragment's inflated layout into the fragment's fields and later releases
 * them. The constructor looks up each id under the given root view with ButterKnife's
 * required-lookup helper. That helper throws an exception naming the field when an id is absent or
 * the view has a different type, so either every field is set or construction fails. unbind is
 * meant to run once after the fragment's view is gone; it nulls each field the constructor
 * assigned so the fragment stops referencing the old view tree. No listeners are attached here, so
 * nothing else needs detaching.
 */
package com.example.tellwin.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tellwin.R;
import com.example.tellwin.view.StatusBarHeightView;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; unbind sets this to null, which marks the binding as
     * released.
     */
    private MineFragment target;

    /**
     * source must already contain every listed id; for example, a layout without R.id.message_ll
     * makes the last lookup throw after all earlier fields have been assigned.
     */
    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        // The type check makes sure the found view really is a StatusBarHeightView before it is
        // stored in the typed field.
        target.statusbarView = Utils.findRequiredViewAsType(source, R.id.statusbar_view, "field 'statusbarView'", StatusBarHeightView.class);
        target.mineHeadIv = Utils.findRequiredViewAsType(source, R.id.mine_head_iv, "field 'mineHeadIv'", ImageView.class);
        target.mineHeadLl = Utils.findRequiredViewAsType(source, R.id.mine_head_ll, "field 'mineHeadLl'", RelativeLayout.class);
        target.mineNameTv = Utils.findRequiredViewAsType(source, R.id.mine_name_tv, "field 'mineNameTv'", TextView.class);
        target.mineLogoutIv = Utils.findRequiredViewAsType(source, R.id.mine_logout_iv, "field 'mineLogoutIv'", ImageView.class);
        target.mineEditIv = Utils.findRequiredViewAsType(source, R.id.mine_edit_iv, "field 'mineEditIv'", ImageView.class);
        target.briefIntroductionTv = Utils.findRequiredViewAsType(source, R.id.brief_introduction_tv, "field 'briefIntroductionTv'", TextView.class);
        target.memberTv = Utils.findRequiredViewAsType(source, R.id.member_tv, "field 'memberTv'", TextView.class);
        target.memberLl = Utils.findRequiredViewAsType(source, R.id.member_ll, "field 'memberLl'", LinearLayout.class);
        target.scoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'scoreTv'", TextView.class);
        target.scoreLl = Utils.findRequiredViewAsType(source, R.id.score_ll, "field 'scoreLl'", LinearLayout.class);
        target.shuXiuTv = Utils.findRequiredViewAsType(source, R.id.shu_xiu_tv, "field 'shuXiuTv'", TextView.class);
        target.feeDescriptionTv = Utils.findRequiredViewAsType(source, R.id.fee_description_tv, "field 'feeDescriptionTv'", TextView.class);
        target.mineOrderTv = Utils.findRequiredViewAsType(source, R.id.mine_order_tv, "field 'mineOrderTv'", TextView.class);
        target.mineAttentionTv = Utils.findRequiredViewAsType(source, R.id.mine_attention_tv, "field 'mineAttentionTv'", TextView.class);
        target.mineServiceTelTv = Utils.findRequiredViewAsType(source, R.id.mine_service_tel_tv, "field 'mineServiceTelTv'", TextView.class);
        target.mineSettingTv = Utils.findRequiredViewAsType(source, R.id.mine_setting_tv, "field 'mineSettingTv'", TextView.class);
        target.mineBanner1Iv = Utils.findRequiredViewAsType(source, R.id.mine_banner1_iv, "field 'mineBanner1Iv'", ImageView.class);
        target.mineBanner2Iv = Utils.findRequiredViewAsType(source, R.id.mine_banner2_iv, "field 'mineBanner2Iv'", ImageView.class);
        target.cutIv = Utils.findRequiredViewAsType(source, R.id.cut_iv, "field 'cutIv'", ImageView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.invitationCodeTv = Utils.findRequiredViewAsType(source, R.id.invitation_code_tv, "field 'invitationCodeTv'", TextView.class);
        target.loginLl = Utils.findRequiredViewAsType(source, R.id.login_ll, "field 'loginLl'", LinearLayout.class);
        // The field name msgLl differs from the id message_ll; the lookup goes only by id, so the
        // two names need not match.
        target.msgLl = Utils.findRequiredViewAsType(source, R.id.message_ll, "field 'msgLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copies the target into a local before clearing the field, so the lines below can still
        // reach the fragment.
        MineFragment target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared here; a field added to one list must be
        // added to the other, or it keeps pointing at the old view after unbind.
        target.statusbarView = null;
        target.mineHeadIv = null;
        target.mineHeadLl = null;
        target.mineNameTv = null;
        target.mineLogoutIv = null;
        target.mineEditIv = null;
        target.briefIntroductionTv = null;
        target.memberTv = null;
        target.memberLl = null;
        target.scoreTv = null;
        target.scoreLl = null;
        target.shuXiuTv = null;
        target.feeDescriptionTv = null;
        target.mineOrderTv = null;
        target.mineAttentionTv = null;
        target.mineServiceTelTv = null;
        target.mineSettingTv = null;
        target.mineBanner1Iv = null;
        target.mineBanner2Iv = null;
        target.cutIv = null;
        target.refreshLayout = null;
        target.invitationCodeTv = null;
        target.loginLl = null;
        target.msgLl = null;
    }
}
