/*
 * Lists the teachers the user follows, loading them through an injected presenter and showing them
 * in a vertical RecyclerView. onCreateRootView binds the layout and then runs setup, listener
 * wiring and the first request in that order. The result callbacks either append to the list of
 * beans or replace it, and a cancel-follow result removes one row. Tapping a row opens the
 * teacher's detail screen.
 */
package com.example.tellwin.mine.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.tellwin.MainApplication;
import com.example.tellwin.R;
import com.example.tellwin.base.CpBaseFragment;
import com.example.tellwin.base.DaggerRxComponent;
import com.example.tellwin.home.act.TeacherDetailActivity;
import com.example.tellwin.mine.adapter.TeacherAdapter;
import com.example.tellwin.mine.bean.AttentionTeacherBean;
import com.example.tellwin.mine.contract.AttentionTeacherContract;
import com.example.tellwin.mine.presenter.AttentionTeacherPresenter;
import com.example.tellwin.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AttentionTeacherFragment extends CpBaseFragment implements AttentionTeacherContract.View {

    /**
     * Only valid between ButterKnife.bind in onCreateRootView and unbind in onDestroyView, which
     * nulls it.
     */
    @BindView(R.id.teacher_rv)
    RecyclerView teacherRv;

    Unbinder unbinder;
    @Inject
    AttentionTeacherPresenter mPresenter;

    private TeacherAdapter teacherAdapter;
    /**
     * The positions in the attention callback index into this list.
     */
    private List<AttentionTeacherBean> teacherBeans = new ArrayList<>();

    @Override
    public View onCreateRootView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_attention_teacher, container,false);
        // initView needs teacherRv bound, initEvent needs the adapter and presenter from initView,
        // and initData needs the presenter attached.
        unbinder = ButterKnife.bind(this,view);
        initView();
        initEvent();
        initData();
        return view;
    }

    private void initView() {
        // Must run before attachView, since mPresenter is null until this inject call.
        DaggerRxComponent.builder()
                .baseAppComponent(MainApplication.getAppComponent())
                .build().inject(this);
        mPresenter.attachView(this);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        teacherRv.setLayoutManager(manager);
        teacherRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Using dp_15 above the first row and below every row gives the same gap at the
                // top of the list as between rows.
                if (parent.getChildAdapterPosition(view) == 0){
                    outRect.top = getResources().getDimensionPixelOffset(R.dimen.dp_15);
                }
                outRect.bottom = getResources().getDimensionPixelOffset(R.dimen.dp_15);

            }
        });
        teacherAdapter = new TeacherAdapter();
        teacherRv.setAdapter(teacherAdapter);

    }

    private void initEvent() {
        teacherRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (CommonUtils.isSlideToBottom(teacherRv)){
                    // Requests with the load-more flag true; initData passes false.
                    mPresenter.getAttentionTeacherList(true);
                }
            }
        });
        teacherAdapter.setOnTeacherItemClickListener(new TeacherAdapter.OnTeacherItemClickListener() {
            @Override
            public void onItemClick(int position, AttentionTeacherBean teacherBean) {
                Intent intent = new Intent(getActivity(), TeacherDetailActivity.class);
                // TeacherDetailActivity gets the teacher's user id and real name under teacher_id
                // and teacher_name.
                intent.putExtra("teacher_id",teacherBean.getUserId());
                intent.putExtra("teacher_name",teacherBean.getRealName());
                startActivity(intent);
            }

            @Override
            public void onItemCancelAttentionClick(int position, AttentionTeacherBean teacherBean) {
                // Only asks the presenter to unfollow; the row leaves the list when the presenter
                // calls attention back.
                mPresenter.attention(position,teacherBean.getUserId());
            }
        });
    }

    private void initData() {
        mPresenter.getAttentionTeacherList(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void attentionTeacherListResult(boolean isLoadMore, List<AttentionTeacherBean> teacherBeans) {
        // Load-more results are appended. Otherwise the field is rebound to the received list
        // without copying, and that same object is handed to the adapter.
        if (isLoadMore){
            this.teacherBeans.addAll(teacherBeans);
            teacherAdapter.notifyDataSetChanged();
        }else {
            this.teacherBeans = teacherBeans;
            teacherAdapter.setTeacherBeans(this.teacherBeans);
        }
    }

    @Override
    public void attention(int position, String userId) {

        // Drops the row at position and redraws; rows after it move up one index.
        teacherBeans.remove(position);
        teacherAdapter.notifyDataSetChanged();
    }
}
