/*
 * Shows the user's orders on five pages, each an OrderListAdapter inside a ViewPager2, with a tab
 * strip kept on the same index as the pager. getStatusToPosition turns page positions into order
 * status codes before the activity asks OrderListPresenter for data. The presenter answers through
 * orderListResult or loadMoreResult with that same status, which picks the adapter to fill. Tab
 * labels, and the meaning of the second page, depend on whether the identity is "normal". Reloads
 * come from pull-to-refresh, a page scrolled to its bottom, a return from the order detail screen,
 * and two EventBus events received between onCreate and onDestroy.
 */
package com.example.tellwin.mine.act;

import android.content.Intent;
import android.os.Bundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.tellwin.MainApplication;
import com.example.tellwin.R;
import com.example.tellwin.base.CpBaseActivity;
import com.example.tellwin.base.DaggerRxComponent;
import com.example.tellwin.event.CallEvent;
import com.example.tellwin.event.OrderListEvent;
import com.example.tellwin.mine.adapter.OrderListAdapter;
import com.example.tellwin.mine.adapter.OrderListPagerAdpater;
import com.example.tellwin.mine.bean.OrderBean;
import com.example.tellwin.mine.bean.OrderListTabBean;
import com.example.tellwin.mine.contract.OrderListContract;
import com.example.tellwin.mine.presenter.OrderListPresenter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view and as the item click listener for all five adapters, so taps on
 * every page reach the same handler.
 */
public class OrderListActivity extends CpBaseActivity implements OrderListContract.View, OrderListAdapter.OrderItemClickListener {

    //全部 未接单 已完成 已付款 已评价

    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager2 viewpager;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    /**
     * The two label arrays differ only at index 1: the second page reads cancelled for the
     * "normal" identity and not yet accepted otherwise. Both must keep five entries to match the
     * five adapters.
     */
    String[] tabStrs = {"全部", "未接单", "已完成", "已付款", "已评价"};
    String[] tabNormalStrs = {"全部", "已取消", "已完成", "已付款", "已评价"};

    @Inject
    OrderListPresenter mPresenter;

    private OrderListPagerAdpater orderListPagerAdpater;
    /**
     * Page order is fixed by the list built in initViews: index 0 all, 1 not accepted or
     * cancelled, 2 completed, 3 paid, 4 evaluated.
     */
    OrderListAdapter allAdapter, noAnswerAdapter, accomplishAdapter, paidAdapter, evaluatedAapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        // Views are bound before initViews runs, because it configures the pager, tabs and refresh
        // layout.
        ButterKnife.bind(this);
        initViews();
        // Registering after initViews, which injects the presenter, since a sticky CallEvent that
        // was already posted is delivered during this call.
        EventBus.getDefault().register(this);
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        // Injection fills mPresenter, so it must come before attachView and before initEvents
        // builds listeners that call the presenter.
        DaggerRxComponent.builder().baseAppComponent(MainApplication.getAppComponent()).build().inject(this);
        mPresenter.attachView(this);
        orderListPagerAdpater = new OrderListPagerAdpater();
        viewpager.setAdapter(orderListPagerAdpater);
        allAdapter = new OrderListAdapter();
        noAnswerAdapter = new OrderListAdapter();
        accomplishAdapter = new OrderListAdapter();
        paidAdapter = new OrderListAdapter();
        evaluatedAapter = new OrderListAdapter();
        ArrayList<CustomTabEntity> customTabEntityList = new ArrayList<>();
        // Both branches build five tabs in the same page order; only the label set differs.
        if (MainApplication.Identity.equals("normal")) {
            for (int i = 0; i < tabNormalStrs.length; i++) {
                OrderListTabBean orderListTabBean = new OrderListTabBean(tabNormalStrs[i], 0, 0);
                customTabEntityList.add(orderListTabBean);
            }
        } else {
            for (int i = 0; i < tabStrs.length; i++) {
                OrderListTabBean orderListTabBean = new OrderListTabBean(tabStrs[i], 0, 0);
                customTabEntityList.add(orderListTabBean);
            }
        }
        tabLayout.setTabData(customTabEntityList);
        List<OrderListAdapter> listAdapters = new ArrayList<>();
        listAdapters.add(allAdapter);
        listAdapters.add(noAnswerAdapter);
        listAdapters.add(accomplishAdapter);
        listAdapters.add(paidAdapter);
        listAdapters.add(evaluatedAapter);
        // The pager adapter receives the five list adapters in this order, which is the order
        // getStatusToPosition and the result methods assume.
        orderListPagerAdpater.setListAdapters(listAdapters);
        refreshLayout.setColorSchemeResources(R.color.theme_color);
    }

    @Override
    protected void initEvents() {
        // Tab taps and page swipes each fetch the chosen page and move the other control, so tabs
        // and pages stay on the same index.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                getTabOrderList(position);
                viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                getTabOrderList(position);
                tabLayout.setCurrentTab(position);
            }
        });
        // Pull-to-refresh reloads the tab now shown and passes true, where tab and page switches
        // pass false.
        refreshLayout.setOnRefreshListener(() -> mPresenter.getOrderList(getStatusToPosition(tabLayout.getCurrentTab()), true));
        //条目底部监听
        orderListPagerAdpater.setItemScrollBottomListener(position -> mPresenter.loadMore(getStatusToPosition(position)));

        allAdapter.setOrderItemClickListener(this);
        noAnswerAdapter.setOrderItemClickListener(this);
        accomplishAdapter.setOrderItemClickListener(this);
        paidAdapter.setOrderItemClickListener(this);
        evaluatedAapter.setOrderItemClickListener(this);

    }

    @Override
    protected void initDatas() {
        setTitle(R.string.mine_order);
        // Status -1 is the all-orders page, which is the page shown first.
        mPresenter.getOrderList(-1, false);
    }

    private void getTabOrderList(int position) {
        mPresenter.getOrderList(getStatusToPosition(position), false);
    }

    // 将标签位置转换为订单状态，-1 表示全部
    private int getStatusToPosition(int position) {
        // Example: position 1 gives status 4 for the "normal" identity and 0 otherwise, and
        // orderListResult sends both to noAnswerAdapter, the second page. Positions 2 to 4 give 1
        // to 3 either way, and any other position, including 0, gives -1.
        if (MainApplication.Identity.equals("normal")) {
            int status = -1;
            if (position == 1) status = 4;//已取消
            else if (position == 2) status = 1;//已完成
            else if (position == 3) status = 2;//已付款
            else if (position == 4) status = 3;//已评价
            return status;
        } else {
            int status = -1;
            if (position == 1) status = 0;//未接单
            else if (position == 2) status = 1;//已完成
            else if (position == 3) status = 2;//已付款
            else if (position == 4) status = 3;//已评价
            return status;
        }
    }

    @Override
    public void orderListResult(List<OrderBean> orderBeans, int status) {
        // Stops the refresh spinner whether or not the result belongs to the page now shown.
        refreshLayout.setRefreshing(false);
        // Routes by status back to the page that asked. Under "normal", status 4 fills the second
        // page and status 0 fills nothing; otherwise 0 fills it and 4 fills nothing. setOrderBeans
        // replaces the page's list.
        if (MainApplication.Identity.equals("normal")) {
            if (status == -1) {//全部
                allAdapter.setOrderBeans(orderBeans);
            } else if (status == 1) {//已完成
                accomplishAdapter.setOrderBeans(orderBeans);
            } else if (status == 2) {//已付款
                paidAdapter.setOrderBeans(orderBeans);
            } else if (status == 3) {//已评价
                evaluatedAapter.setOrderBeans(orderBeans);
            } else if (status == 4) {//已取消
                noAnswerAdapter.setOrderBeans(orderBeans);
            }
        } else {
            if (status == -1) {//全部
                allAdapter.setOrderBeans(orderBeans);
            } else if (status == 0) {//未接单
                noAnswerAdapter.setOrderBeans(orderBeans);
            } else if (status == 1) {//已完成
                accomplishAdapter.setOrderBeans(orderBeans);
            } else if (status == 2) {//已付款
                paidAdapter.setOrderBeans(orderBeans);
            } else if (status == 3) {//已评价
                evaluatedAapter.setOrderBeans(orderBeans);
            }
        }
    }

    @Override
    public void loadMoreResult(List<OrderBean> orderBeans, int status) {
        refreshLayout.setRefreshing(false);
        // Unlike orderListResult, this ignores identity: it accepts both 0 and 4 for the second
        // page, since each identity produces only one of them. It appends to the list rather than
        // replacing it.
        if (status == -1) {//全部
            allAdapter.addOrderBeans(orderBeans);
        } else if (status == 0) {//未接单
            noAnswerAdapter.addOrderBeans(orderBeans);
        } else if (status == 1) {//已完成
            accomplishAdapter.addOrderBeans(orderBeans);
        } else if (status == 2) {//已付款
            paidAdapter.addOrderBeans(orderBeans);
        } else if (status == 3) {//已评价
            evaluatedAapter.addOrderBeans(orderBeans);
        } else if (status == 4) {//已取消
            noAnswerAdapter.addOrderBeans(orderBeans);
        }
    }

    @Override
    public void onOrderItemClick(int position, OrderBean orderBean) {
        Intent intent = new Intent(this, OrderDetailActivity.class);
        // Passes only the order id, under the key "order".
        intent.putExtra("order", orderBean.getOrderId());
        startActivityForResult(intent, 10009);
    }

    //展示订单详情返回数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the screen started with request code 10009 returns result code 10008.
        // It clears the presenter's per-tab state, then fetches all five statuses; tabStrs serves
        // only for its length of five, so the same positions are used under either identity.
        if (requestCode == 10009 && resultCode == 10008) {
            mPresenter.clearOrderTab();
            for (int i = 0; i < tabStrs.length; i++) {
                mPresenter.getOrderList(getStatusToPosition(i), false);
            }
        }
    }

    @Subscribe
    public void onEvent(OrderListEvent event) {
        // Clears presenter tab state and every page, then reloads only the current page. The other
        // pages stay empty until switched to, which triggers their own fetch.
        refreshLayout.setRefreshing(true);
        mPresenter.clearOrderTab();
        allAdapter.clearData();
        noAnswerAdapter.clearData();
        accomplishAdapter.clearData();
        paidAdapter.clearData();
        evaluatedAapter.clearData();
        mPresenter.getOrderList(getStatusToPosition(viewpager.getCurrentItem()), true);
    }

    /**
     * Sticky and delivered on the main thread: the last CallEvent posted before registration is
     * handed over on registration, as are later ones, and each reloads the current tab.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CallEvent event) {
        refreshLayout.setRefreshing(true);
        mPresenter.getOrderList(getStatusToPosition(tabLayout.getCurrentTab()), true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops holding this activity.
        EventBus.getDefault().unregister(this);
    }
}
