/*
 * Screen for searching questions: the user types or taps a keyword, the presenter runs the search,
 * and results fill a list that asks for more pages when scrolled to the bottom. Keywords sent with
 * the search button are stored locally as SearchHistoryBean rows, and the history labels are
 * rebuilt newest first after every change. The presenter answers through the SearchContract.View
 * callbacks, which switch between the normal, result and empty panels. onCreate binds views before
 * initViews, which injects the presenter and builds the adapter that initEvents then uses.
 */
package com.example.tellwin.home.act;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.donkingliang.labels.LabelsView;
import com.example.tellwin.MainApplication;
import com.example.tellwin.R;
import com.example.tellwin.base.CpBaseActivity;
import com.example.tellwin.base.DaggerRxComponent;
import com.example.tellwin.db.DBUtil;
import com.example.tellwin.home.adpater.KnowledgeAdapter;
import com.example.tellwin.home.bean.HistoryBean;
import com.example.tellwin.home.bean.HotSearchBean;
import com.example.tellwin.home.bean.QuestionBean;
import com.example.tellwin.home.bean.SearchHistoryBean;
import com.example.tellwin.home.contract.SearchContract;
import com.example.tellwin.home.presenter.SearchPresenter;
import com.example.tellwin.utils.CommonUtils;
import com.example.tellwin.utils.ToastUtil;
import com.example.tellwin.view.ShareDialog;
import com.litesuits.orm.db.assit.QueryBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class SearchActivity extends CpBaseActivity implements SearchContract.View {

    @BindView(R.id.search_btn)
    TextView searchBtn;

    @BindView(R.id.search_rv)
    RecyclerView searchRv;

    @BindView(R.id.search_resutl_ll)
    LinearLayout searchResutlLl;

    @BindView(R.id.history_record_lv)
    LabelsView historyRecordLv;


    @BindView(R.id.hot_search_lv)
    LabelsView hotSearchLv;

    @BindView(R.id.normal_ll)
    LinearLayout normalLl;

    @BindView(R.id.none_data_ll)
    LinearLayout noneDataLl;

    @BindView(R.id.tv_delete_record)
    TextView tvDeleteRecord;


    @Inject
    SearchPresenter mPresenter;

    KnowledgeAdapter knowledgeAdapter;

    /**
     * Current result list: searchResult replaces it, loadMoreResult appends to it, and
     * likeQuestionResult indexes into it by adapter position.
     */
    List<QuestionBean> questionBeans = new ArrayList<>();

    /**
     * Label data for the history view; the index from a label click is looked up here, so it must
     * match the order passed to setLabels.
     */
    List<HistoryBean> historys = new ArrayList<>();

    List<HotSearchBean> hotSearchBeans = new ArrayList<>();

    @BindView(R.id.search_et)
    EditText searchEt;

    /**
     * Rejects an edit when the inserted text contains any character outside ASCII letters, digits,
     * underscore and the range U+4E00 to U+9FA5.
     */
    private InputFilter inputFilter = new InputFilter() {
        Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_]");

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // find() runs over the whole source, so one bad character drops the entire insertion:
            // pasting "ab c" is refused because of the space, while "abc" passes. Returning null
            // keeps the text as typed; returning "" replaces it with nothing.
            if (!pattern.matcher(source).find()) {
                return null;
            } else {
                ToastUtil.show(SearchActivity.this, R.string.just_input_chinese_english_number);
                return "";
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        // Injection happens here, before attachView and before initEvents or initDatas touch
        // mPresenter.
        DaggerRxComponent.builder()
                .baseAppComponent(MainApplication.getAppComponent())
                .build().inject(this);
        mPresenter.attachView(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        searchRv.setLayoutManager(linearLayoutManager);
        // Adds a dp_15 gap below every item, including the last.
        searchRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.bottom = getResources().getDimensionPixelOffset(R.dimen.dp_15);
            }
        });
        knowledgeAdapter = new KnowledgeAdapter();
        searchRv.setAdapter(knowledgeAdapter);
        searchEt.setFilters(new InputFilter[]{inputFilter});
        // Deletes every stored history row, then reloads so the label view shows the empty list.
        tvDeleteRecord.setOnClickListener(view -> {
            DBUtil.getInstance(this).delete(SearchHistoryBean.class);
            getSearchDataList();
        });
    }

    @Override
    protected void initEvents() {
        // The label position selects the entry from historys; setSearchEt fills the box and
        // searches, but does not write to the stored history.
        historyRecordLv.setOnLabelClickListener((label, data, position) -> {
            setSearchEt(historys.get(position).getSearchName());
        });
        hotSearchLv.setOnLabelClickListener((label, data, position) -> {
            setSearchEt(hotSearchBeans.get(position).getSearchName());
        });
        knowledgeAdapter.setKnowledgeListener(new KnowledgeAdapter.KnowledgeListener() {
            @Override
            public void onItemLikeClick(int position, QuestionBean questionBean) {
                mPresenter.likeQuestion(questionBean.getQuestionId(), position);
            }

            @Override
            public void onItemShareClick(int position, QuestionBean questionBean) {
                ShareDialog shareDialog = new ShareDialog(SearchActivity.this, 2, questionBean.getQuestionId(), questionBean.getQuestionName());
                shareDialog.show();
            }

            @Override
            public void onItemClick(int position, QuestionBean questionBean) {
                Intent intent = new Intent(SearchActivity.this, QuestionDetailActivity.class);
                intent.putExtra("question", questionBean.getQuestionId());
                startActivity(intent);
            }

        });
        // Every scroll event that leaves the list at its bottom calls loadMore, so it can fire
        // more than once while at the end; new pages arrive in loadMoreResult.
        searchRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (CommonUtils.isSlideToBottom(searchRv)) {
                    mPresenter.loadMore();
                }
            }
        });
    }

    @Override
    protected void initDatas() {
        getSearchDataList();
        mPresenter.hotSearch();
    }

    private void setSearchEt(String searchEtCharSequence) {
        searchEt.setText(searchEtCharSequence);
        mPresenter.search(searchEtCharSequence);
    }

    /**
     * Empty input only shows the hint toast; otherwise the search starts and the keyword is
     * written to history.
     */
    @OnClick(R.id.search_btn)
    public void onViewClicked() {
        String searchEtCharSequence = searchEt.getText().toString();
        if (searchEtCharSequence.length() == 0) {
            ToastUtil.show(this, R.string.home_search_hint);
        } else {
            mPresenter.search(searchEtCharSequence);
            setHistoryRecordList(searchEtCharSequence);
        }
    }

    /**
     * Keeps one row per keyword: an existing row for the key only gets its recordDate refreshed,
     * which moves it to the front of the history order, and a new key gets a fresh row. Searching
     * "math" twice leaves one "math" row dated at the second search.
     */
    private void setHistoryRecordList(String keyWord) {
        QueryBuilder<SearchHistoryBean> qb = new QueryBuilder<>(SearchHistoryBean.class)
                .whereEquals("searchKey", keyWord)
                .appendOrderDescBy("recordDate");
        ArrayList<SearchHistoryBean> list = DBUtil.getInstance(this).query(qb);
        if (list == null || list.isEmpty()) {
            SearchHistoryBean searchHistoryBean = new SearchHistoryBean();
            searchHistoryBean.setRecordDate(new Date());
            searchHistoryBean.setSearchKey(keyWord);
            DBUtil.getInstance(this).save(searchHistoryBean);
        } else {
            SearchHistoryBean searchHistoryBean = list.get(0);
            searchHistoryBean.setRecordDate(new Date());
            DBUtil.getInstance(this).update(searchHistoryBean);
        }
        getSearchDataList();
    }


    /**
     * Rebuilds historys from all stored rows, newest recordDate first, and pushes it to the label
     * view; a null or empty query result leaves an empty list.
     */
    private void getSearchDataList() {
        QueryBuilder<SearchHistoryBean> qb = new QueryBuilder<>(SearchHistoryBean.class)
                .appendOrderDescBy("recordDate");
        ArrayList<SearchHistoryBean> list = DBUtil.getInstance(this).query(qb);
        if (list == null || list.isEmpty()) {
            historys.clear();
        } else {
            historys.clear();
            for (SearchHistoryBean bean : list) {
                HistoryBean historyBean = new HistoryBean();
                historyBean.setSearchName(bean.getSearchKey());
                historys.add(historyBean);
            }
        }
        historyRecordLv.setLabels(historys, (label, index, data) -> data.getSearchName());
    }

    @Override
    public void historySearchResult(List<HistoryBean> historys) {
        // Replaces the list object itself, so later history label clicks index into the list the
        // presenter supplied.
        this.historys = historys;
        historyRecordLv.setLabels(this.historys, (label, index, data) -> data.getSearchName());
    }

    @Override
    public void hotSearchResult(List<HotSearchBean> hotSearchBeans) {
        // Stored so hot label clicks can map an index back to its search name.
        this.hotSearchBeans = hotSearchBeans;
        hotSearchLv.setLabels(hotSearchBeans, (label, index, data) -> data.getSearchName());
    }

    @Override
    public void searchResult(List<QuestionBean> questionBeans) {
        // Shows only the result panel before handing the new list to the adapter.
        normalLl.setVisibility(View.GONE);
        searchResutlLl.setVisibility(View.VISIBLE);
        noneDataLl.setVisibility(View.GONE);
        this.questionBeans = questionBeans;
        knowledgeAdapter.setKnowdegeBeans(this.questionBeans);
    }

    @Override
    public void searchFail() {
        // Shows the empty panel and hides the normal and result ones.
        noneDataLl.setVisibility(View.VISIBLE);
        normalLl.setVisibility(View.GONE);
        searchResutlLl.setVisibility(View.GONE);
    }

    @Override
    public void searchNotMoreData() {

    }

    @Override
    public void loadMoreResult(List<QuestionBean> questionBeans) {
        // Appends the new page to questionBeans and asks the adapter to redraw.
        this.questionBeans.addAll(questionBeans);
        knowledgeAdapter.notifyDataSetChanged();
    }

    @Override
    public void likeQuestionResult(int pos) {
        // Flips the like flag locally once the presenter reports success: 0 becomes 1, and any
        // other value becomes 0.
        int isLike = questionBeans.get(pos).getIsLike() == 0 ? 1 : 0;
        questionBeans.get(pos).setIsLike(isLike);
        knowledgeAdapter.notifyDataSetChanged();
    }
}
