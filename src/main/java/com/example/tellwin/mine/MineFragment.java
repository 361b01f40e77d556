/*
 * Shows the profile tab: the signed-in user's avatar, name, summary line, points and invitation
 * code, plus entries to orders, wallet, settings and the identity switch. On creation it binds
 * views, injects and attaches MinePresenter, wires click handlers and requests user info; the
 * presenter answers through userInfoResult, which caches the result in userContentBean for later
 * clicks. The global MainApplication.Identity flag, "normal" or "answer", decides which rows are
 * shown and which identity the switch button asks for. Reloads come from pull-to-refresh, a
 * MineEvent on the EventBus, or a 10006 result from screens started with request 10005.
 */
package com.example.tellwin.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.example.tellwin.AppHelper;
import com.example.tellwin.CallService;
import com.example.tellwin.MainActivity;
import com.example.tellwin.MainApplication;
import com.example.tellwin.R;
import com.example.tellwin.base.CpBaseFragment;
import com.example.tellwin.base.DaggerRxComponent;
import com.example.tellwin.event.MineEvent;
import com.example.tellwin.event.WebSocketEvent;
import com.example.tellwin.mine.act.ApplyResultActivity;
import com.example.tellwin.mine.act.CreditsExchangeActivity;
import com.example.tellwin.mine.act.FeeDescriptionActivity;
import com.example.tellwin.mine.act.LoginRegisterActivity;
import com.example.tellwin.mine.act.MineAttentionActivity;
import com.example.tellwin.mine.act.MineDetailActivity;
import com.example.tellwin.mine.act.OrderListActivity;
import com.example.tellwin.mine.act.SettingActivity;
import com.example.tellwin.mine.act.WalletActivity;
import com.example.tellwin.mine.bean.UserBean;
import com.example.tellwin.mine.bean.UserContentBean;
import com.example.tellwin.mine.bean.UserInfo;
import com.example.tellwin.mine.contract.MineContract;
import com.example.tellwin.mine.presenter.MinePresenter;
import com.example.tellwin.utils.CommonUtils;
import com.example.tellwin.utils.GlideUtils;
import com.example.tellwin.utils.ToastUtil;
import com.example.tellwin.view.ShareDialog;
import com.example.tellwin.view.StatusBarHeightView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MineFragment extends CpBaseFragment implements MineContract.View {

    private Unbinder unbinder;

    @Inject
    MinePresenter mPresenter;
    @BindView(R.id.mine_attention_tv)
    TextView mineAttentionTv;
    @BindView(R.id.mine_order_tv)
    TextView mineOrderTv;
    @BindView(R.id.mine_setting_tv)
    TextView mineSettingTv;
    @BindView(R.id.mine_service_tel_tv)
    TextView mineServiceTelTv;
    @BindView(R.id.mine_logout_iv)
    ImageView mineLogoutIv;
    @BindView(R.id.mine_head_iv)
    ImageView mineHeadIv;
    @BindView(R.id.mine_name_tv)
    TextView mineNameTv;
    @BindView(R.id.mine_edit_iv)
    ImageView mineEditIv;
    @BindView(R.id.mine_head_ll)
    RelativeLayout mineHeadLl;
    @BindView(R.id.mine_banner1_iv)
    ImageView mineBanner1Iv;
    @BindView(R.id.mine_banner2_iv)
    ImageView mineBanner2Iv;
    @BindView(R.id.invitation_code_tv)
    TextView invitationCodeTv;
    @BindView(R.id.statusbar_view)
    StatusBarHeightView statusbarView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.brief_introduction_tv)
    TextView briefIntroductionTv;
    @BindView(R.id.login_ll)
    LinearLayout loginLl;
    @BindView(R.id.message_ll)
    LinearLayout msgLl;
    @BindView(R.id.member_tv)
    TextView memberTv;
    @BindView(R.id.score_tv)
    TextView scoreTv;
    @BindView(R.id.score_ll)
    LinearLayout scoreLl;
    @BindView(R.id.fee_description_tv)
    TextView feeDescriptionTv;
    @BindView(R.id.cut_iv)
    ImageView cutIv;
    @BindView(R.id.shu_xiu_tv)
    TextView shuXiuTv;
    @BindView(R.id.member_ll)
    LinearLayout memberLl;

    /**
     * The last user info delivered by the presenter; it is null until the first userInfoResult, so
     * handlers that need it check for null first.
     */
    UserContentBean userContentBean;

    @Override
    public View onCreateRootView(LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(R.layout.fragment_mine, container, false);
        // Views must be bound before initView, because every later step reads them; the presenter
        // is injected in initView before initData uses it.
        unbinder = ButterKnife.bind(this, v);
        // Registered here and unregistered in onDestroyView, so MineEvent is handled only while
        // the view exists.
        EventBus.getDefault().register(this);
        initView(v);
        initEvent();
        initData();
        return v;
    }

    private void initView(View view) {
        DaggerRxComponent.builder()
                .baseAppComponent(MainApplication.getAppComponent())
                .build()
                .inject(this);
        // Attaching lets the presenter report back through the MineContract.View methods below.
        mPresenter.attachView(this);
        //判断登录
        if (!AppHelper.getInstance().isLogin()) {
            // Signed-out users get no edit icon, invitation code, points row or first banner;
            // userInfoResult shows the edit icon again, and the first banner for userIdentity 2.
            mineEditIv.setVisibility(View.GONE);
            invitationCodeTv.setVisibility(View.GONE);
            scoreLl.setVisibility(View.GONE);
            mineBanner1Iv.setVisibility(View.GONE);
        }
        //下拉刷新
        refreshLayout.setColorSchemeResources(R.color.theme_color);
    }

    private void initEvent() {
        mineAttentionTv.setOnClickListener(v -> {
            // Each gated action runs only when checkLogin() returns true.
            if (checkLogin()) {
                startActivity(MineAttentionActivity.class);
            }
        });
        mineOrderTv.setOnClickListener(v -> {
            if (checkLogin()) {
                startActivity(OrderListActivity.class);
            }
        });
        mineEditIv.setOnClickListener(v -> {
            if (checkLogin()) {
                // The detail screen is filled from the last userInfoResult; without that data a
                // toast is shown instead.
                if (userContentBean == null) {
                    ToastUtil.show(getActivity(), "获取用户信息失败");
                    return;
                }
                Intent intent = new Intent(getActivity(), MineDetailActivity.class);
                intent.putExtra("userInfo", userContentBean);
                // Request code 10005 pairs with onActivityResult, where a 10006 result reloads the
                // profile.
                startActivityForResult(intent, 10005);
            }
        });
        mineBanner1Iv.setOnClickListener(view -> {
            if (checkLogin()) {
                // Type 1 reloads user info and then, in userInfoResult, routes by audit state to
                // the detail or apply result screen instead of only refreshing.
                mPresenter.getUserInfo(1);
            }
        });
        //分享
        mineBanner2Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkLogin()) {
                    // The identity code is passed as both of the dialog's last two arguments.
                    new ShareDialog(getBaseActivity(), 4, AppHelper.getInstance().getUserInfo().getIdentityCode(), AppHelper.getInstance().getUserInfo().getIdentityCode()).show();
                }

            }
        });

        shuXiuTv.setOnClickListener(view -> {
            if (checkLogin()) {
                if (userContentBean == null) {
                    ToastUtil.show(getActivity(), "获取用户信息失败");
                    return;
                }
                Intent intent = new Intent(getActivity(), WalletActivity.class);
                // The wallet receives only the nested UserInfo, not the whole content bean.
                intent.putExtra("userInfo", userContentBean.getUserInfo());
                startActivity(intent);
            }
        });
        //积分兑换
        scoreLl.setOnClickListener(view -> {
            if (checkLogin()) {
                startActivity(CreditsExchangeActivity.class);
            }
        });
        memberTv.setOnClickListener(view -> {
        });
        //服务费说明
        feeDescriptionTv.setOnClickListener(view -> startActivity(FeeDescriptionActivity.class));
        //退出
        mineLogoutIv.setOnClickListener(v -> {
            // Sign-out clears the stored user and the in-memory info, replaces the host activity
            // with the login screen, then stops the background call service and push delivery.
            AppHelper.getInstance().clearUser(getActivity());
            AppHelper.getInstance().setUserInfo(null);
            startActivity(new Intent(getActivity(), LoginRegisterActivity.class));
            getActivity().finish();

            //停止后台
            CallService.stop(getContext());
            JPushInterface.stopPush(getActivity());
        });

        cutIv.setOnClickListener(view -> {
            // Asks for the opposite identity: 1 while normal, 0 otherwise; the local flag itself
            // is flipped in switchIdentity().
            if (MainApplication.Identity.equals("normal")) {
                mPresenter.switchIdentity(1);
            } else {
                mPresenter.switchIdentity(0);
            }
        });
        //服务者电话
        mineServiceTelTv.setOnClickListener(view -> {
            Intent dialIntent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:00000000000");
            dialIntent.setData(data);
            startActivity(dialIntent);
        });
        //设置
        mineSettingTv.setOnClickListener(v -> startActivity(new Intent(getActivity(), SettingActivity.class)));
        //刷新
        refreshLayout.setOnRefreshListener(() -> {
            // A refresh while signed out does nothing, and the spinner stops at once rather than
            // when the data arrives.
            if (AppHelper.getInstance().isLogin()) {
                initData();
            }
            refreshLayout.setRefreshing(false);
        });

        mineHeadIv.setOnClickListener(v -> {
            // Taps here only run checkLogin(), and its result is ignored.
            checkLogin();
        });

        loginLl.setOnClickListener(v -> {
            checkLogin();
        });

    }

    int position = 0;

    private void initData() {
        // Signed in: ask the presenter for type 0, a plain refresh. Signed out: show the default
        // avatar.
        if (AppHelper.getInstance().isLogin()) {
            mPresenter.getUserInfo(0);
        } else {
            GlideUtils.loadHeadImage(getBaseActivity(), R.mipmap.default_head_icon, mineHeadIv);
        }

        // "answer" hides both banners, the service phone row, the fee description and the wallet
        // row, while "normal" hides only the phone and fee rows; both show settings and attention,
        // and any other value leaves the layout as inflated.
        if (MainApplication.Identity.equals("answer")) {
            mineBanner1Iv.setVisibility(View.GONE);
            mineBanner2Iv.setVisibility(View.GONE);
            mineSettingTv.setVisibility(View.VISIBLE);
            mineServiceTelTv.setVisibility(View.GONE);
            feeDescriptionTv.setVisibility(View.GONE);
            mineAttentionTv.setVisibility(View.VISIBLE);
            shuXiuTv.setVisibility(View.GONE);

        } else {
            if (MainApplication.Identity.equals("normal")) {
                mineSettingTv.setVisibility(View.VISIBLE);
                mineServiceTelTv.setVisibility(View.GONE);
                feeDescriptionTv.setVisibility(View.GONE);

                mineAttentionTv.setVisibility(View.VISIBLE);
            }
        }

        //复制邀请码
        invitationCodeTv.setOnClickListener(view -> {
            // Copying needs a loaded user with an identity code, otherwise the tap is ignored.
            // This listener is set again on every initData call, replacing the previous one.
            if (userContentBean != null && userContentBean.getUserInfo() != null && userContentBean.getUserInfo().getIdentityCode() != null) {
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Label", userContentBean.getUserInfo().getIdentityCode());
                cmb.setPrimaryClip(clipData);
                ToastUtil.show(getActivity(), "复制成功！");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void userInfoResult(UserContentBean userContentBean, int type) {
        // Cached for the edit, wallet and copy handlers.
        this.userContentBean = userContentBean;

        // Receiving data means the user is signed in, so the login prompt row is swapped for the
        // message row.
        loginLl.setVisibility(View.GONE);
        msgLl.setVisibility(View.VISIBLE);

        mineEditIv.setVisibility(View.VISIBLE);
        //显示用户信息
        UserInfo userInfo = userContentBean.getUserInfo();
        GlideUtils.loadHeadImage(getActivity(), userInfo.getHeadPic(), mineHeadIv);

        invitationCodeTv.setText(getResources().getString(R.string.my_invitation_code, userContentBean.getUserInfo().getIdentityCode()));
        // Saves the latest nickname into the stored user record.
        UserBean user = AppHelper.getInstance().getUser();
        user.setUserName(userInfo.getNickName());
        AppHelper.getInstance().saveUser(user, getContext());

        // userIdentity 2 gets the first banner and a summary built from qualificationsId and
        // mobile: "1", "2" or "3" pick a rank label ending in a space, e.g. "2" with an empty
        // mobile gives the middle label plus a trailing space, and other ids give only the mobile.
        if (userInfo.getUserIdentity() == 2) {
            mineBanner1Iv.setVisibility(View.VISIBLE);
            mineNameTv.setText(CommonUtils.getStr(userInfo.getNickName()));
            String introduction = "";
            if ("1".equals(userInfo.getQualificationsId())) {
                introduction = "初级教师 ";
            } else if ("2".equals(userInfo.getQualificationsId())) {
                introduction = "中级教师 ";
            } else if ("3".equals(userInfo.getQualificationsId())) {
                introduction = "高级教师 ";
            }
            if (!TextUtils.isEmpty(userInfo.getMobile())) {
                introduction += userInfo.getMobile();
            }
            briefIntroductionTv.setText(introduction);
        } else {
            // Other users get the nickname or a fallback string, and a summary of grade name, a
            // space and mobile, with each part skipped when empty.
            mineBanner1Iv.setVisibility(View.GONE);
            mineNameTv.setText(userInfo.getNickName() != null ? userInfo.getNickName() : (getResources().getString(R.string.unknow_nick_name)));
            String introduction = "";
            if (!TextUtils.isEmpty(userInfo.getGradeName())) {
                introduction = userInfo.getGradeName() + " ";
            }
            if (!TextUtils.isEmpty(userInfo.getMobile())) {
                introduction += userInfo.getMobile();
            }
            briefIntroductionTv.setText(introduction);
        }

        // The member label follows the local identity flag, not the server's userIdentity.
        if (MainApplication.Identity.equals("normal")) {
            memberTv.setText(R.string.normal_member);
        } else {
            memberTv.setText(R.string.answer_people);
        }

        //用户积分
        scoreTv.setText(getResources().getString(R.string.integral, "" + userInfo.getIntegral()));

        // Audits equal to "1" after trimming keeps the switch button, and empty or any other value
        // hides it. When it is "1" and the identity is still normal, a long toast asks the user to
        // log in again.
        if (TextUtils.isEmpty(userContentBean.getAudits()) || !userContentBean.getAudits().trim().equals("1")) {
            cutIv.setVisibility(View.GONE);
        } else {
            if (MainApplication.Identity.equals("normal")) {
                ToastUtil.show(getActivity(), "您的解答人申请已审核通过，请重新登录", Toast.LENGTH_LONG);
            }
        }

        // Only type 1 continues into the apply flow: null audits open the detail screen in mode
        // 10007, exactly "1" shows a toast, and any other value, including an empty string, opens
        // the apply result screen with that value. Both screens use request 10005.
        if (type == 1) {
            if (userContentBean.getAudits() == null) {
                Intent intent = new Intent(getActivity(), MineDetailActivity.class);
                intent.putExtra("userInfo", userContentBean);
                intent.putExtra("type", 10007);
                startActivityForResult(intent, 10005);
            } else if (userContentBean.getAudits().equals("1")) {
                ToastUtil.show(getActivity(), "您已经是解答人了！");
            } else {
                //申请解答
                Intent intent = new Intent(getActivity(), ApplyResultActivity.class);
                intent.putExtra("Audits", userContentBean.getAudits());
                intent.putExtra("userInfo", userContentBean);
                startActivityForResult(intent, 10005);
            }
        }

    }

    @Subscribe
    public void onEvent(MineEvent event) {
        // Any MineEvent triggers a plain type 0 reload.
        mPresenter.getUserInfo(0);
    }

    /**
     * 切换身份
     */
    @Override
    public void switchIdentity() {
        // Flips the global flag, so any value other than "normal" becomes "normal". The flag must
        // change before MainActivity starts so the new screens read the new identity;
        // WebSocketEvent is posted afterwards for its subscribers.
        if (MainApplication.Identity.equals("normal")) {
            MainApplication.Identity = "answer";
        } else {
            MainApplication.Identity = "normal";
        }
        getActivity().finish();
        startActivity(MainActivity.class);
        EventBus.getDefault().post(new WebSocketEvent());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 10005 returning result 10006 reloads; any other result, including cancel,
        // leaves the screen unchanged.
        if (requestCode == 10005) {
            if (resultCode == 10006) {
                //获取用户信息
                mPresenter.getUserInfo(0);
            }
        }
    }
}
