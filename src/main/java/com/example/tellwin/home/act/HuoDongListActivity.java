/*
 * Lists activities in a vertical RecyclerView and opens ActDetailActivity for a tapped item.
 * initViews injects the presenter through Dagger and attaches this view to it, so it must run
 * before initEvents and initDatas, which both call the presenter. initDatas requests the first
 * list, and a scroll listener requests another whenever the list is judged to be at the bottom.
 * Each result arrives in activiteListResult, which appends it to the shared activitiesBeans list
 * and hands the whole list to the adapter.
 */
package com.example.tellwin.home.act;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.example.tellwin.MainApplication;
import com.example.tellwin.R;
import com.example.tellwin.base.CpBaseActivity;
import com.example.tellwin.base.DaggerRxComponent;
import com.example.tellwin.home.adpater.HuoDongListAdapter;
import com.example.tellwin.home.bean.ActivitiesBean;
import com.example.tellwin.home.contract.ActivityListContract;
import com.example.tellwin.home.presenter.ActivityListPresenter;
import com.example.tellwin.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HuoDongListActivity extends CpBaseActivity implements ActivityListContract.View{
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.act_title_tv)
    TextView actTitleTv;
    @BindView(R.id.huo_dong_rv)
    RecyclerView huoDongRv;
    HuoDongListAdapter huoDongListAdapter;
    @Inject
    ActivityListPresenter mPresenter;
    /**
     * Accumulates every page received; nothing in this class clears it, so it grows with each
     * result.
     */
    List<ActivitiesBean> activitiesBeans=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hd_list);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initDatas();

    }

    @Override
    protected void initViews() {
        // Dagger fills mPresenter here, so nothing earlier in onCreate may use it.
        DaggerRxComponent.builder().baseAppComponent(MainApplication.getAppComponent()).build().inject(this);
        mPresenter.attachView(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        huoDongRv.setLayoutManager(linearLayoutManager);
        huoDongRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Only the first item gets a top gap, while every item gets a bottom gap, so
                // adjacent items are separated by one dp_15 space, not two.
                if (parent.getChildAdapterPosition(view)==0){
                    outRect.top=getResources().getDimensionPixelOffset(R.dimen.dp_15);
                }
                outRect.bottom=getResources().getDimensionPixelOffset(R.dimen.dp_15);
            }
        });
        huoDongListAdapter=new HuoDongListAdapter();
        huoDongRv.setAdapter(huoDongListAdapter);
    }

    @Override
    protected void initEvents() {
        // The detail screen receives only the clicked bean's activity id, under the key
        // "activity_id".
        huoDongListAdapter.setOnItemClickListener((position,activitiesBean)->{
            Intent intent=new Intent(this, ActDetailActivity.class);
            Bundle bundle=new Bundle();
            bundle.putSerializable("activity_id",activitiesBean.getActivityId());
            intent.putExtras(bundle);
            startActivity(intent);
        });
        huoDongRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LogUtils.d(CommonUtils.isSlideToBottom(huoDongRv));
                // The check runs on every scroll callback, and each callback in which the list is
                // judged at the bottom issues a new list request.
                if (CommonUtils.isSlideToBottom(huoDongRv)){
                    mPresenter.getActiviteList();
                }
            }
        });
    }

    @Override
    protected void initDatas() {
        setTitle(R.string.act_list);
        mPresenter.getActiviteList();
    }

    @Override
    public void activiteListResult(List<ActivitiesBean> activitiesBeanList) {
        // Appends rather than replaces, so the bottom-scroll requests extend the list; setBeans
        // receives the same list object each time.
        activitiesBeans.addAll(activitiesBeanList);
        huoDongListAdapter.setBeans(activitiesBeans);
    }

    @OnClick(R.id.back_iv)
    public void onViewClicked() {
    }
}
