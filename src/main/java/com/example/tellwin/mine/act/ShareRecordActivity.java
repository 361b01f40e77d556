/*
 * Shows a scrolling list of the user's share records and opens a detail screen when one is tapped.
 * onCreate binds views and then runs initViews, initEvents and initDatas in that order. initViews
 * injects and attaches the presenter and sets up the list, initEvents adds load-on-scroll, and
 * initDatas asks for the first page. The presenter answers through shareRecordResult, which
 * replaces the rows, and loadMoreResult, which appends to them. The order matters because
 * initEvents and initDatas both call the presenter that initViews injects.
 */
package com.example.tellwin.mine.act;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.tellwin.MainApplication;
import com.example.tellwin.R;
import com.example.tellwin.base.CpBaseActivity;
import com.example.tellwin.base.DaggerRxComponent;
import com.example.tellwin.home.act.ActDetailActivity;
import com.example.tellwin.home.act.QuestionDetailActivity;
import com.example.tellwin.mine.adapter.ShareRecordAdapter;
import com.example.tellwin.mine.bean.ShareRecordBean;
import com.example.tellwin.mine.contract.ShareRecordContract;
import com.example.tellwin.mine.presenter.ShareRecordPresenter;
import com.example.tellwin.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ShareRecordActivity extends CpBaseActivity implements ShareRecordContract.View {

    @BindView(R.id.share_record_rv)
    RecyclerView shareRecordRv;

    private ShareRecordAdapter shareRecordAdapter;
    private List<ShareRecordBean> shareRecordBeans = new ArrayList<>();

    @Inject
    ShareRecordPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_record);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initDatas();

    }

    @Override
    protected void initViews() {
        // Injection fills mPresenter, and attachView must follow so the presenter has this view to
        // call back.
        DaggerRxComponent.builder()
                .baseAppComponent(MainApplication.getAppComponent())
                .build().inject(this);
        mPresenter.attachView(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        shareRecordRv.setLayoutManager(linearLayoutManager);
        shareRecordAdapter = new ShareRecordAdapter();
        shareRecordRv.setAdapter(shareRecordAdapter);


        // Routes by share type. Type 1 opens question detail with the relation id under
        // "question", type 2 opens order detail under "order", and type 3 opens activity detail
        // under "activity_id". Any other type does nothing.
        shareRecordAdapter.setItemClickListener((position, bean) -> {
            switch (bean.getShareType()) {
                case 1:
                    Intent intentQa = new Intent(getBaseContext(), QuestionDetailActivity.class);
                    intentQa.putExtra("question", bean.getRelationId());
                    startActivity(intentQa);
                    break;
                case 2:
                    Intent intent = new Intent(getBaseContext(), OrderDetailActivity.class);
                    intent.putExtra("order", bean.getRelationId());
                    startActivity(intent);
                    break;
                case 3:
                    Intent intent1 = new Intent(getBaseContext(), ActDetailActivity.class);
                    intent1.putExtra("activity_id", bean.getRelationId());
                    startActivity(intent1);
                    break;
            }
        });
    }

    @Override
    protected void initEvents() {
        shareRecordRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fires on every scroll event that ends at the bottom, so several loadMore calls
                // can follow one another. This listener does not check whether a load is already
                // running.
                if (CommonUtils.isSlideToBottom(shareRecordRv)) {
                    mPresenter.loadMore();
                }
            }
        });

    }

    @Override
    protected void initDatas() {
        setTitle(R.string.share_record_);
        mPresenter.getShareRecord();
    }

    @Override
    public void shareRecordResult(List<ShareRecordBean> shareRecordBeans) {
        // The first page replaces the whole list, so earlier rows are dropped.
        this.shareRecordBeans = shareRecordBeans;
        shareRecordAdapter.setShareRecordBeans(this.shareRecordBeans);
    }

    @Override
    public void loadMoreResult(List<ShareRecordBean> shareRecordBeans) {
        // Appends the next page to the current list and redraws every row, not just the new ones.
        this.shareRecordBeans.addAll(shareRecordBeans);
        shareRecordAdapter.notifyDataSetChanged();
    }
}
