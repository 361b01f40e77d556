/*
 * Shows the user's wallet: a balance, membership or payout options, and a paged list of expense or
 * income records. onCreate binds views and registers on EventBus. initViews then injects both
 * presenters and builds the list, initEvents adds load-on-scroll, and initDatas requests records
 * and user info and shapes the screen by MainApplication.Identity. Record pages arrive in
 * walletDetailResult and loadMoreResult, and both drop records with audit status 2. Either
 * userInfoResult overload refreshes the balance. An ExpenseCalendarEvent triggers a reload, and
 * onDestroy unregisters from EventBus.
 */
package com.example.tellwin.mine.act;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tellwin.AppHelper;
import com.example.tellwin.MainApplication;
import com.example.tellwin.R;
import com.example.tellwin.base.CpBaseActivity;
import com.example.tellwin.base.DaggerRxComponent;
import com.example.tellwin.event.ExpenseCalendarEvent;
import com.example.tellwin.mine.adapter.ExpenseRecordAdapter;
import com.example.tellwin.mine.bean.ExpenseRecordBean;
import com.example.tellwin.mine.bean.UserContentBean;
import com.example.tellwin.mine.bean.UserInfo;
import com.example.tellwin.mine.contract.MineContract;
import com.example.tellwin.mine.contract.WalletContract;
import com.example.tellwin.mine.presenter.MinePresenter;
import com.example.tellwin.mine.presenter.WalletPresenter;
import com.example.tellwin.utils.CommonUtils;
import com.example.tellwin.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WalletActivity extends CpBaseActivity implements WalletContract.View, MineContract.View {
    @BindView(R.id.answer_wallet_rl)
    RelativeLayout answerWalletRl;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.balance_tv)
    TextView balanceTv;
    @BindView(R.id.expense_record_rv)
    RecyclerView expenseRecordRv;
    @BindView(R.id.mine_ali_tv)
    TextView mineAliTv;
    @BindView(R.id.mine_band_card_tv)
    TextView mineBandCardTv;
    @BindView(R.id.pay_msg)
    TextView payMsg;
    @BindView(R.id.recharge_tv)
    TextView rechargeTv;
    @BindView(R.id.balance_vip)
    TextView balanceVip;
    @BindView(R.id.record_text)
    TextView recordText;


    ExpenseRecordAdapter expenseRecordAdapter;
    /**
     * Holds the rows on screen. walletDetailResult replaces this list and loadMoreResult appends
     * to it.
     */
    List<ExpenseRecordBean> expenseRecordBeans = new ArrayList<>();

    @Inject
    WalletPresenter mPresenter;
    @Inject
    MinePresenter minePresenter;
    /**
     * Starts as the "userInfo" intent extra and is replaced whenever a presenter returns user
     * info. The binding buttons pass it on to BindActivity.
     */
    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        ButterKnife.bind(this);
        // Stays registered until onDestroy, so onEvent can run at any point in between.
        EventBus.getDefault().register(this);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        // Sets both mPresenter and minePresenter. Each is then attached so it can call back
        // through its own contract.
        DaggerRxComponent.builder()
                .baseAppComponent(MainApplication.getAppComponent())
                .build().inject(this);
        mPresenter.attachView(this);
        minePresenter.attachView(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        expenseRecordRv.setLayoutManager(linearLayoutManager);
        // Adds a bottom gap of the dp_7 dimension below every row.
        expenseRecordRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

                outRect.bottom = getResources().getDimensionPixelOffset(R.dimen.dp_7);
            }
        });

        expenseRecordAdapter = new ExpenseRecordAdapter();
        expenseRecordRv.setAdapter(expenseRecordAdapter);
    }

    @Override
    protected void initEvents() {
        expenseRecordRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (CommonUtils.isSlideToBottom(expenseRecordRv)) {
                    mPresenter.loadMore();
                }
            }
        });
    }

    @Override
    protected void initDatas() {
        setTitle(R.string.shu_xiu);
        // The "normal" branch below reads this intent value for the balance at once.
        // userInfoResult later overwrites that text with the result of getUserInfo(0).
        userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
        mPresenter.getWalletDetail();
        minePresenter.getUserInfo(0);


        // For "normal" users this hides the answerer block, uses expense and recharge labels, and
        // shows the balance and a payment note. A trial membership swaps the note for its expiry
        // message. A full membership shows the VIP label, puts the expiry message in the balance
        // label, and hides the amount and the note. For "answer" users it shows the answerer
        // block, uses income and withdrawal labels, and hides the note. Any other identity keeps
        // the layout defaults.
        if (MainApplication.Identity.equals("normal")) {

            answerWalletRl.setVisibility(View.GONE);

            recordText.setText(R.string.expense_record);
            rechargeTv.setText(R.string.recharge);
            balanceTv.setText(userInfo.getBalance() + "");
            balance.setText(R.string.balance);
            payMsg.setVisibility(View.VISIBLE);
            payMsg.setText(R.string.pay_msg);

            balanceVip.setVisibility(View.GONE);

            if (AppHelper.getInstance().getMemberBean().isProbation()) {
                payMsg.setText(AppHelper.getInstance().getMemberBean().getExpireDateMsg());
            }

            if (AppHelper.getInstance().getMemberBean().isMember()) {
                balanceVip.setVisibility(View.VISIBLE);
                balanceVip.setText(R.string.vip_msg);
                balance.setText(AppHelper.getInstance().getMemberBean().getExpireDateMsg());
                balanceTv.setVisibility(View.GONE);
                payMsg.setVisibility(View.GONE);
            }

        } else if (MainApplication.Identity.equals("answer")) {
            answerWalletRl.setVisibility(View.VISIBLE);

            recordText.setText(R.string.income_record);
            rechargeTv.setText("提现");

            payMsg.setVisibility(View.GONE);

        }
    }

    /**
     * The card button opens BindActivity with type 0 and the ali button opens it with type 1, both
     * passing the current userInfo. The recharge button opens recharge for "normal" users. Other
     * users get withdrawal only once they have a nickname; otherwise a toast is shown and nothing
     * opens.
     */
    @OnClick({R.id.mine_band_card_tv, R.id.recharge_tv, R.id.mine_ali_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_band_card_tv:
                startActivity(new Intent(this, BindActivity.class).putExtra("type", 0).putExtra("userInfo", userInfo));
                break;
            case R.id.recharge_tv:
                if (MainApplication.Identity.equals("normal")) {
                    startActivity(new Intent(this, RechargeActivity.class));
                } else {

                    if (TextUtils.isEmpty(AppHelper.getInstance().getUser().getUserName())) {
                        ToastUtil.show(this, R.string.please_set_user_nickname_first);
                        return;
                    }

                    startActivity(new Intent(this, WithdrawMoneyActivity.class));
                }
                break;
            case R.id.mine_ali_tv:
                startActivity(new Intent(this, BindActivity.class).putExtra("type", 1).putExtra("userInfo", userInfo));
                break;
        }
    }

    @Override
    public void walletDetailResult(List<ExpenseRecordBean> expenseRecordBeans) {
        // Keeps records whose audit status is not 2. For example, statuses 0, 2 and 1 leave the 0
        // and 1 records. The filtered list then replaces the current rows.
        List<ExpenseRecordBean> temp = new ArrayList<>();
        for (ExpenseRecordBean bean : expenseRecordBeans) {
            if (bean.getAuditStatus() != 2) {
                temp.add(bean);
            }
        }

        this.expenseRecordBeans = temp;
        expenseRecordAdapter.setExpenseRecordBeans(this.expenseRecordBeans);
    }

    @Override
    public void loadMoreResult(List<ExpenseRecordBean> expenseRecordBeans) {
        // Applies the same status-2 filter, appends the remaining records to the current rows and
        // redraws the whole list.
        List<ExpenseRecordBean> temp = new ArrayList<>();
        for (ExpenseRecordBean bean : expenseRecordBeans) {
            if (bean.getAuditStatus() != 2) {
                temp.add(bean);
            }
        }
        this.expenseRecordBeans.addAll(temp);
        expenseRecordAdapter.notifyDataSetChanged();

    }

    @Override
    public void userInfoResult(UserContentBean user) {
        userInfo = user.getUserInfo();
        balanceTv.setText(userInfo.getBalance() + "");
    }

    /**
     * Refetches the first page of records and asks the wallet presenter for user info. Under
     * EventBus's default mode this runs on the posting thread.
     */
    @Subscribe
    public void onEvent(ExpenseCalendarEvent event) {
        mPresenter.getWalletDetail();
        mPresenter.getUserInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Does the same as the one-argument overload and ignores the flag.
     */
    @Override
    public void userInfoResult(UserContentBean user, int flag) {
        userInfo = user.getUserInfo();
        balanceTv.setText(userInfo.getBalance() + "");
    }

    /**
     * Left empty, so this screen takes no action when asked to switch identity.
     */
    @Override
    public void switchIdentity() {

    }
}
