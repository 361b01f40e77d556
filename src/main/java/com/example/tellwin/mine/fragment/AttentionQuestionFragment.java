/*
 * Shows the user's followed questions in a vertical list and passes list actions to an injected
 * presenter, whose results come back through the three contract callbacks. onCreateRootView
 * inflates and binds the layout, then runs view setup, listener wiring and the first request in
 * that order, because each step uses what the one before created. One list of beans backs the
 * adapter, and the callbacks append to it, replace it, edit an entry or remove one before the
 * adapter redraws. Scrolling to the bottom asks the presenter for more, like and follow taps go to
 * the presenter, and share or open taps start a dialog or another screen.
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
import com.example.tellwin.home.act.QuestionDetailActivity;
import com.example.tellwin.home.adpater.AttentionQuestionAdapter;
import com.example.tellwin.mine.bean.AttentionQuestionBean;
import com.example.tellwin.mine.contract.AttentionQuestionContract;
import com.example.tellwin.mine.presenter.AttentionQuestionPresenter;
import com.example.tellwin.utils.CommonUtils;
import com.example.tellwin.view.ShareDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AttentionQuestionFragment extends CpBaseFragment implements AttentionQuestionContract.View {

    /**
     * Set by ButterKnife.bind in onCreateRootView and set back to null by unbind in onDestroyView,
     * so it is only usable between those two calls.
     */
    @BindView(R.id.attention_questoin_rv)
    RecyclerView attentionQuestoinRv;

    private Unbinder unbinder;
    @Inject
    AttentionQuestionPresenter mPresenter;

    /**
     * Positions given to likeQuestionResult and attention index into this list, so it must match
     * what the adapter shows.
     */
    private List<AttentionQuestionBean> attentionQuestionBeans = new ArrayList<>();
    private AttentionQuestionAdapter attentionQuestionAdapter;

    @Override
    public View onCreateRootView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_attention_question, container,false);
        // Binding must come before initView, which reads attentionQuestoinRv; initEvent needs the
        // adapter and presenter that initView creates, and initData needs the presenter already
        // attached.
        unbinder = ButterKnife.bind(this,view);
        initView(view);
        initEvent();
        initData();
        return view;
    }

    private void initView(View view) {
        // Fills mPresenter; attachView and every later presenter call depend on this running
        // first.
        DaggerRxComponent.builder()
                .baseAppComponent(MainApplication.getAppComponent())
                .build().inject(this);
        mPresenter.attachView(this);
        LinearLayoutManager mManager = new LinearLayoutManager(getContext());
        attentionQuestoinRv.setLayoutManager(mManager);
        attentionQuestoinRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Only adapter position 0 gets the dp_30 top gap, while every item gets dp_15
                // below it, so rows are separated by the bottom offset alone.
                if (parent.getChildAdapterPosition(view) == 0){
                    outRect.top = getResources().getDimensionPixelOffset(R.dimen.dp_30);

                }
                outRect.bottom = getResources().getDimensionPixelOffset(R.dimen.dp_15);

            }
        });
        attentionQuestionAdapter = new AttentionQuestionAdapter();
        attentionQuestoinRv.setAdapter(attentionQuestionAdapter);
    }

    private void initEvent() {
        attentionQuestoinRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (CommonUtils.isSlideToBottom(attentionQuestoinRv)){
                    // Passes true as the load-more flag, where initData passes false for the
                    // initial request.
                    mPresenter.getAttentionQuestionList(true);
                }
            }
        });
        attentionQuestionAdapter.setAttentionQuestionListener(new AttentionQuestionAdapter.AttentionQuestionListener() {
            @Override
            public void onItemLikeClick(int position,AttentionQuestionBean questionBean) {
                mPresenter.likeQuestion(questionBean.getQuestionId(),position);
            }

            @Override
            public void onItemShareClick(int position,AttentionQuestionBean questionBean) {
                // Shares the question identified by its id and name.
                ShareDialog shareDialog = new ShareDialog(getContext(),2,questionBean.getQuestionId(),questionBean.getQuestionName());
                shareDialog.show();
            }

            @Override
            public void onItemClick(int position,AttentionQuestionBean questionBean) {
                Intent intent = new Intent(getActivity(),QuestionDetailActivity.class);
                // QuestionDetailActivity receives the question id under the key question.
                intent.putExtra("question",questionBean.getQuestionId());
                startActivity(intent);
            }

            @Override
            public void onAttentionItemClick(int position, AttentionQuestionBean questionBean) {
                mPresenter.attention(position,questionBean.getQuestionId());
            }
        });
    }

    private void initData() {
        mPresenter.getAttentionQuestionList(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void attentionQuestionListResult(boolean isLoadMore, List<AttentionQuestionBean> questionBeans) {
        // Load-more results are appended. Otherwise the field is rebound to the received list
        // rather than copied, so later appends and removals act on that same object, which is also
        // the one handed to the adapter.
        if (isLoadMore){
            attentionQuestionBeans.addAll(questionBeans);
            attentionQuestionAdapter.notifyDataSetChanged();
        }else {
            attentionQuestionBeans = questionBeans;
            attentionQuestionAdapter.setAttentionQuestionBeans(attentionQuestionBeans);
        }

    }

    @Override
    public void likeQuestionResult(int position) {

        // Toggles the like flag locally once the presenter reports back: "0" becomes "1", and any
        // other value, including "1" or null, becomes "0".
        String isLike = "0".equals(attentionQuestionBeans.get(position).getIsLike()) ? "1" : "0";

        attentionQuestionBeans.get(position).setIsLike(isLike);
        attentionQuestionAdapter.notifyDataSetChanged();
    }

    @Override
    public void attention(int position, String questionId) {

        // Removing shifts later rows down by one; for example, removing position 2 from five rows
        // leaves four, and the old row 3 is now at 2. The whole list is then redrawn.
        attentionQuestionBeans.remove(position);
        attentionQuestionAdapter.notifyDataSetChanged();
    }
}
