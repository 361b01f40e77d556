/*
 * Teacher home screen. onCreateRootView inflates and binds the layout, injects the presenter, and
 * attaches this fragment as its view before any request. refresh asks the presenter for statistics
 * and the first page, which come back through topStatisticsResult and answerQuestionListResult.
 * When a scroll stops at the bottom it asks for the next page, returned through loadMoreResult.
 * questionBeans is the list the adapter shows: a first page replaces it and later pages append.
 * Tearing down the view detaches the presenter and then unbinds the views.
 */
package com.example.tellwin.home;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.tellwin.MainApplication;
import com.example.tellwin.R;
import com.example.tellwin.base.CpBaseFragment;
import com.example.tellwin.base.DaggerRxComponent;
import com.example.tellwin.home.adpater.QuestionAdapter;
import com.example.tellwin.home.bean.AnswerQuestionBean;
import com.example.tellwin.home.bean.AnswerStatisticsBean;
import com.example.tellwin.home.contract.AnswerHomeContract;
import com.example.tellwin.home.presenter.AnwerHomePresenter;
import com.example.tellwin.mine.act.OrderDetailActivity;
import com.example.tellwin.utils.CommonUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 解答者首页：顶部解答统计，下方待解答问题列表（下拉刷新，滑到底部加载更多），点击问题进入订单详情
 */
public class TeacherHomeFragment extends CpBaseFragment implements AnswerHomeContract.View {

    @BindView(R.id.satisfied_count_tv)
    TextView satisfiedCountTv;
    @BindView(R.id.answer_duration_tv)
    TextView answerDurationTv;
    @BindView(R.id.order_count_tv)
    TextView orderCountTv;
    @BindView(R.id.answer_income_tv)
    TextView answerIncomeTv;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.question_rv)
    RecyclerView questionRv;
    @Inject
    AnwerHomePresenter mPresenter;

    private Unbinder unbinder;
    private QuestionAdapter questionAdapter;
    /**
     * Shared with the adapter by reference, so appending here and passing it again shows the new
     * rows.
     */
    private List<AnswerQuestionBean> questionBeans = new ArrayList<>();

    @Override
    public View onCreateRootView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_teacher_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initEvent();
        return view;
    }

    private void initView() {
        // Must run before attachView and before refresh, since mPresenter is null until injection.
        DaggerRxComponent.builder()
                .baseAppComponent(MainApplication.getAppComponent())
                .build()
                .inject(this);
        mPresenter.attachView(this);
        questionRv.setLayoutManager(new LinearLayoutManager(getContext()));
        questionAdapter = new QuestionAdapter();
        questionAdapter.setQuestionBeans(questionBeans);
        questionRv.setAdapter(questionAdapter);
        refreshLayout.setColorSchemeResources(R.color.theme_color);
    }

    private void initEvent() {
        refreshLayout.setOnRefreshListener(this::refresh);
        questionRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                //滑动停止在底部时加载下一页
                if (newState == RecyclerView.SCROLL_STATE_IDLE && CommonUtils.isSlideToBottom(recyclerView)) {
                    // Fires whenever scrolling stops at the bottom; whether another page exists is
                    // left to the presenter.
                    mPresenter.loadMore();
                }
            }
        });
        questionAdapter.setOnQuestionItemClickListener((position, bean) -> {
            Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
            // OrderDetailActivity receives the order id under the key order.
            intent.putExtra("order", bean.getOrderId());
            startActivity(intent);
        });
    }

    /**
     * 刷新统计和第一页问题，由首页切换到此页和定时刷新调用
     */
    public void refresh() {
        // Guards against calls made before onCreateRootView has injected the presenter.
        if (mPresenter == null) {
            return;
        }
        mPresenter.getTopStatistics();
        mPresenter.getAnswerQuestionList();
    }

    @Override
    public void answerQuestionListResult(List<AnswerQuestionBean> beans) {
        // Copied into a new list, so later appends from loadMoreResult never touch the list the
        // presenter passed in.
        questionBeans = new ArrayList<>(beans);
        questionAdapter.setQuestionBeans(questionBeans);
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void loadMoreResult(List<AnswerQuestionBean> beans) {
        questionBeans.addAll(beans);
        questionAdapter.setQuestionBeans(questionBeans);
    }

    @Override
    public void topStatisticsResult(AnswerStatisticsBean bean) {
        // Keeps at most two decimals and drops trailing zeros: 12.5 shows as 12.5, 3.456 as 3.46,
        // and 2.0 as 2.
        DecimalFormat format = new DecimalFormat("0.##");
        satisfiedCountTv.setText(String.valueOf(bean.getSatisfiedCount()));
        answerDurationTv.setText(format.format(bean.getAnswerDuration()));
        orderCountTv.setText(String.valueOf(bean.getOrderCount()));
        answerIncomeTv.setText(format.format(bean.getAnswerIncome()));
    }

    @Override
    public void complete() {
        super.complete();
        // The check covers a call that comes after unbind has cleared the bound fields.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showError() {
        super.showError();
        // Same guard as in complete, for an error that arrives after unbind.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached before the views are cleared, so it stops calling back into
        // views that are about to go.
        mPresenter.detachView();
        unbinder.unbind();
    }
}
