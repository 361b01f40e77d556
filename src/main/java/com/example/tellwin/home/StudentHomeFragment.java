/*
 * Builds and runs the student home screen: a banner, a horizontal teacher strip, a horizontal
 * activity strip, and a tabbed question list whose first question is shown as a header card above
 * the rest. Setup binds the views, injects and attaches two presenters, sends the load requests,
 * then wires the listeners. The presenters answer through the Result callbacks, each of which
 * fills an adapter, and most of which stop the pull-to-refresh spinner. columnBeans is the shared
 * per-tab cache: selecting a tab reads it, question results write into it, and likes flip flags
 * inside it before redrawing. A sticky EventBus event supplies the two counters.
 */
package com.example.tellwin.home;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.apkfuns.logutils.LogUtils;
import com.example.tellwin.AppHelper;
import com.example.tellwin.MainApplication;
import com.example.tellwin.R;
import com.example.tellwin.base.CpBaseFragment;
import com.example.tellwin.base.DaggerRxComponent;
import com.example.tellwin.home.act.ActDetailActivity;
import com.example.tellwin.home.act.HuoDongListActivity;
import com.example.tellwin.home.act.QuestionDetailActivity;
import com.example.tellwin.home.act.SearchActivity;
import com.example.tellwin.home.act.TeacherDetailActivity;
import com.example.tellwin.home.adpater.BannerAdapter;
import com.example.tellwin.home.adpater.KnowledgeAdapter;
import com.example.tellwin.home.adpater.PopularActivitiesAdapter;
import com.example.tellwin.home.adpater.TeactherTeamAdpater;
import com.example.tellwin.home.bean.ActivitiesBean;
import com.example.tellwin.home.bean.BannerBean;
import com.example.tellwin.home.bean.ColumnBean;
import com.example.tellwin.home.bean.HomeNumberBean;
import com.example.tellwin.home.bean.KnowdegeBean;
import com.example.tellwin.home.bean.QuestionBean;
import com.example.tellwin.home.bean.TeactherTeamBean;
import com.example.tellwin.home.contract.NormalHomeContract;
import com.example.tellwin.home.presenter.NormalHomePresenter;
import com.example.tellwin.mine.bean.UserBean;
import com.example.tellwin.mine.bean.UserContentBean;
import com.example.tellwin.mine.contract.MineContract;
import com.example.tellwin.mine.presenter.MinePresenter;
import com.example.tellwin.utils.ToastUtil;
import com.example.tellwin.view.ShareDialog;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudentHomeFragment extends CpBaseFragment implements OnBannerListener, NormalHomeContract.View, MineContract.View {

    @BindView(R.id.home_search_ll)
    LinearLayout homeSearchLl;
    @BindView(R.id.home_banner)
    Banner homeBanner;
    @BindView(R.id.teacther_team_rv)
    RecyclerView teactherTeamRv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.activities_more_tv)
    TextView activitiesMoreTv;
    @BindView(R.id.popular_activities_rv)
    RecyclerView popularActivitiesRv;
    @BindView(R.id.onlne_teacher_number_tv)
    TextView onlneTeacherNumberTv;
    @BindView(R.id.asking_question_number_tv)
    TextView askingQuestionNumberTv;
    @BindView(R.id.like_iv)
    ImageView likeIv;
    @BindView(R.id.popular_knowledge_rv)
    RecyclerView popularKnowledgeRv;
    @Inject
    NormalHomePresenter mPresenter;
    @Inject
    MinePresenter minePresenter;
    @BindView(R.id.knowledge_tab_layout)
    CommonTabLayout knowledgeTabLayout;
    @BindView(R.id.scrollvew)
    NestedScrollView scrollView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.share_iv)
    ImageView shareIv;
    @BindView(R.id.home_search_tv)
    TextView homeSearchTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.item_popluar_knowdege_view)
    RelativeLayout itemPopluarKnowdegeView;
    @BindView(R.id.asking_question_ll)
    LinearLayout askingQuestionLl;
    @BindView(R.id.onlne_teacher_ll)
    LinearLayout onlneTeacherLl;
    private Unbinder unbinder;
    private TeactherTeamAdpater teactherTeamAdpater;
    private List<BannerBean> bannerBeans = new ArrayList<>();
    private List<TeactherTeamBean> teactherTeamBeans = new ArrayList<>();
    private List<ActivitiesBean> activitiesBeans = new ArrayList<>();
    private PopularActivitiesAdapter popularActivitiesAdapter;
    private KnowledgeAdapter knowledgeAdapter;
    private List<KnowdegeBean> knowdegeBeans = new ArrayList<>();
    /**
     * One entry per knowledge tab, in tab order. Once a tab's question list has loaded, it is
     * cached inside that tab's entry, so switching back to the tab reuses it instead of requesting
     * it again.
     */
    private List<ColumnBean> columnBeans = new ArrayList<>();
    /**
     * The tab a like was sent from; likeQuestionResult edits that tab's list.
     */
    private int likeTab;
    private int curPage = 0;
    private int pageSize = 20;
    private int total = 1;

    @Override
    public View onCreateRootView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Views must be bound before initView touches them.
        unbinder = ButterKnife.bind(this, view);
        // This registration is undone in onDestroyView. Because the subscriber is sticky, it
        // receives the last posted counters as soon as it registers.
        EventBus.getDefault().register(this);
        // Order matters: initView injects and attaches the presenters and creates the adapters,
        // which both initData's requests and initEvent's listeners depend on.
        initView(view);
        initData();
        initEvent();
        return view;
    }

    @Override
    public void switchIdentity() {

    }

    private void initView(View view) {
        // Injection has to come before attachView below, because both presenter fields are null
        // until then.
        DaggerRxComponent.builder()
                .baseAppComponent(MainApplication.getAppComponent())
                .build()
                .inject(this);
        mPresenter.attachView(this);
        minePresenter.attachView(this);
        teactherTeamAdpater = new TeactherTeamAdpater();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        teactherTeamRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // The first item gets the dp_15 gap on its left. The last gets dp_10 on the left
                // plus dp_15 on the right to close the row, and the others get dp_10 on the left.
                // With a single teacher, position 0 is also the last, but the first branch wins,
                // so no right gap is added.
                if (position == 0) {
                    outRect.left = getResources().getDimensionPixelOffset(R.dimen.dp_15);
                } else if (position == teactherTeamBeans.size() - 1) {
                    outRect.left = getResources().getDimensionPixelOffset(R.dimen.dp_10);
                    outRect.right = getResources().getDimensionPixelOffset(R.dimen.dp_15);
                } else {
                    outRect.left = getResources().getDimensionPixelOffset(R.dimen.dp_10);
                }
            }
        });
        teactherTeamRv.setLayoutManager(linearLayoutManager);
        teactherTeamRv.setAdapter(teactherTeamAdpater);

        LinearLayoutManager popularActivitiesLayoutManager = new LinearLayoutManager(getContext());
        popularActivitiesLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        popularActivitiesRv.setLayoutManager(popularActivitiesLayoutManager);
        popularActivitiesRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                outRect.left = getResources().getDimensionPixelOffset(R.dimen.dp_15);
                // Every activity gets the dp_15 left gap. Only the last one, judged against
                // activitiesBeans, also gets a right gap, so that list has to match what the
                // adapter holds.
                if (position == activitiesBeans.size() - 1) {
                    outRect.right = getResources().getDimensionPixelOffset(R.dimen.dp_15);
                }
            }
        });
        popularActivitiesAdapter = new PopularActivitiesAdapter();
        popularActivitiesRv.setAdapter(popularActivitiesAdapter);

        LinearLayoutManager knowledgeLayoutManager = new LinearLayoutManager(getContext());
        knowledgeLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        popularKnowledgeRv.setLayoutManager(knowledgeLayoutManager);
        popularKnowledgeRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // Spacing goes between rows only, so the first row sits flush at the top.
                if (position != 0) {
                    outRect.top = getResources().getDimensionPixelOffset(R.dimen.dp_15);
                }
            }
        });

        knowledgeAdapter = new KnowledgeAdapter();
        popularKnowledgeRv.setAdapter(knowledgeAdapter);
        refreshLayout.setColorSchemeResources(R.color.theme_color);

    }

    private void initData() {
        // The four home requests always go out, and the user-info request goes out only when
        // logged in. This method is also the pull-to-refresh action, so each refresh re-requests
        // everything.
        mPresenter.homeBanner();
        mPresenter.homeColumn();
        mPresenter.getTeacherTeam();
        mPresenter.getActiviteList();
        if (AppHelper.getInstance().isLogin()) {
            minePresenter.getUserInfo(0);
        }
    }

    private void initEvent() {
        teactherTeamAdpater.setOnTeacherItemClickListener((position, teactherTeamBean) -> {
            // The teacher detail screen opens only when checkLogin returns true; otherwise the tap
            // does nothing here.
            if (checkLogin()) {
                Intent intent = new Intent(getActivity(), TeacherDetailActivity.class);
                intent.putExtra("teacher_id", teactherTeamBean.getUserId());
                intent.putExtra("teacher_name", teactherTeamBean.getRealName());
                startActivity(intent);
            }
        });
        homeSearchLl.setOnClickListener(v -> {
            startActivity(SearchActivity.class);
        });
        popularActivitiesAdapter.setItemPopularActivitiesClickListener((position, activitiesBean) -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("activity", activitiesBean);
            startActivity(bundle, ActDetailActivity.class);
        });

        knowledgeTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab that already holds questions is drawn from the cache, without a request.
                // An unloaded or empty tab triggers a request, and its answer comes back through
                // indexQuestionListResult with the same position.
                ColumnBean columnBean = columnBeans.get(position);
                if (columnBean.getContentBean() != null && columnBean.getContentBean().getQuestionList() != null
                        && columnBean.getContentBean().getQuestionList().size() > 0) {
                    setQuestionData(columnBean.getContentBean().getQuestionList());
                } else {
                    mPresenter.indexQuestionList(position, columnBeans.get(position));
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (columnBeans != null && columnBeans.size() > 0) {
                    // The bottom is reached when the scroll offset equals content height minus
                    // viewport height, e.g. 2400 - 1600 = 800. The exact comparison fires only at
                    // that offset. It re-requests the current tab's list and passes the tab index,
                    // so the answer is routed back to that entry.
                    if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                        LogUtils.e("滚动到底部");
                        mPresenter.indexQuestionList(knowledgeTabLayout.getCurrentTab(), columnBeans.get(knowledgeTabLayout.getCurrentTab()));
                    }
                }
            }
        });

        knowledgeAdapter.setKnowledgeListener(new KnowledgeAdapter.KnowledgeListener() {
            @Override
            public void onItemLikeClick(int position, QuestionBean bean) {
                // Adapter rows exclude the header question, so row n is index n + 1 in the tab's
                // full list; e.g. the third row (position 2) sends 3. The tab is recorded because
                // the user may switch tabs before the result arrives.
                likeTab = knowledgeTabLayout.getCurrentTab();
                mPresenter.likeQuestion(bean.getQuestionId(), position + 1);
            }

            @Override
            public void onItemShareClick(int position, QuestionBean bean) {
                ShareDialog shareDialog = new ShareDialog(getContext(), 2, bean.getQuestionId(), bean.getQuestionName());
                shareDialog.show();
            }

            @Override
            public void onItemClick(int position, QuestionBean bean) {
                Intent intent = new Intent(getActivity(), QuestionDetailActivity.class);
                intent.putExtra("question", bean.getQuestionId());
                startActivity(intent);
            }
        });

        likeIv.setOnClickListener(v -> {
            if (checkLogin()) {
                // The header card's question is held in titleTv's tag, and its full-list index is
                // 0. A null tag means no header is shown, so nothing is sent.
                if (titleTv.getTag() != null) {
                    QuestionBean questionBean = (QuestionBean) titleTv.getTag();
                    likeTab = knowledgeTabLayout.getCurrentTab();
                    mPresenter.likeQuestion(questionBean.getQuestionId(), 0);
                }
            }
        });

        shareIv.setOnClickListener(v -> {
            QuestionBean questionBean = (QuestionBean) titleTv.getTag();
            ShareDialog shareDialog = new ShareDialog(getContext(), 2, questionBean.getQuestionId(), questionBean.getQuestionName());
            shareDialog.show();
        });

        itemPopluarKnowdegeView.setOnClickListener(v -> {
            // An empty tab clears the tag, so taps on the hidden header do nothing.
            if (titleTv.getTag() != null) {
                QuestionBean questionBean = (QuestionBean) titleTv.getTag();
                Intent intent = new Intent(getActivity(), QuestionDetailActivity.class);
                intent.putExtra("question", questionBean.getQuestionId());
                startActivity(intent);
            }
        });

        refreshLayout.setOnRefreshListener(() -> {
            initData();
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(HomeNumberBean bean) {
        // Online counts of 100 or less are shown with 100 added, and larger ones unchanged: 30
        // shows 130, 150 shows 150.
        int onlineNum = bean.userCount > 100 ? bean.userCount : bean.userCount + 100;
        onlneTeacherNumberTv.setText(onlineNum + "人");
        // The question count uses a cutoff of 50 but still adds 100: 20 shows 120 and 50 shows
        // 150, while 51 shows 51.
        int askingNum = bean.questionsNum > 50 ? bean.questionsNum : bean.questionsNum + 100;
        askingQuestionNumberTv.setText(askingNum + "单");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // These calls pair with the bind and register in onCreateRootView, so no event is
        // delivered to the views once they are unbound.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void OnBannerClick(Object data, int position) {
        BannerBean bannerBean = (BannerBean) data;
        try {
            String url = bannerBean.getBannerUrl();
            if (!TextUtils.isEmpty(url)) {
                Uri uri;
                if (!url.contains("http")) {
                    uri = Uri.parse("http://" + url);
                } else {
                    uri = Uri.parse(url);
                }
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show(getContext(), "网址有误:" + bannerBean.getBannerUrl());
        }
    }

    @Override
    public void homeBannerResult(List<BannerBean> beans) {
        bannerBeans = beans;
        BannerAdapter bannerAdapter = new BannerAdapter(beans);
        homeBanner.setAdapter(bannerAdapter);
        homeBanner.setIndicator(new CircleIndicator(getContext()));
        homeBanner.setIndicatorNormalColor(getResources().getColor(R.color.home_banner_normal_indictor));
        homeBanner.setIndicatorSelectedColor(getResources().getColor(R.color.home_banner_selected_indictor));
        homeBanner.setOnBannerListener(this);
        // Each of the result callbacks calls this, so during a refresh the spinner stops at
        // whichever answer arrives first.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void homeColumnResult(List<ColumnBean> beans) {
        this.columnBeans = beans;
        // Building this list requires ColumnBean to be a CustomTabEntity; each column becomes one
        // tab.
        ArrayList<CustomTabEntity> customTabEntityList = new ArrayList<>(beans);
        knowledgeTabLayout.setTabData(customTabEntityList);
        // Only the first tab's questions are requested up front; other tabs load when they are
        // selected.
        if (beans != null && beans.size() > 0) {
            mPresenter.indexQuestionList(0, beans.get(0));
        }
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void indexQuestionListResult(int position, ColumnBean columnBean) {
        // The answer is cached even if the user has moved on, but drawn only while its tab is
        // still current. A late reply for tab 2 therefore never replaces tab 0's list on screen.
        columnBeans.set(position, columnBean);
        if (position != knowledgeTabLayout.getCurrentTab()) return;
        if (columnBean.getContentBean() != null && columnBean.getContentBean().getQuestionList() != null
                && columnBean.getContentBean().getQuestionList().size() > 0) {
            itemPopluarKnowdegeView.setVisibility(View.VISIBLE);
            setQuestionData(columnBean.getContentBean().getQuestionList());
        } else {
            // An empty tab clears the header, including its tag so the like and open taps stay
            // inert, and empties the list below it.
            titleTv.setText("");
            contentTv.setText("");
            titleTv.setTag(null);
            itemPopluarKnowdegeView.setVisibility(View.GONE);
            knowledgeAdapter.setKnowdegeBeans(new ArrayList<>());
        }
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void teacherTeamResult(List<TeactherTeamBean> list) {
        // keep the list the item decoration measures against in step with the adapter
        if (list != null) {
            teactherTeamBeans = list;
        }
        teactherTeamAdpater.setBeans(list);
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void activiteListResult(List<ActivitiesBean> activiteList) {
        // activitiesBeans is what the decoration checks for the last item; a null result leaves
        // the previous list there.
        if (activiteList != null) {
            activitiesBeans = activiteList;
        }
        popularActivitiesAdapter.setBeans(activiteList);
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void likeQuestionResult(int position) {
        // The position indexes the full list of the tab the like was sent from, with 0 for the
        // header. The like flag flips between 1 and 0 in place in the cached list, and the view is
        // redrawn from it when that tab is still shown.
        List<QuestionBean> questionBeans = columnBeans.get(likeTab).getContentBean().getQuestionList();
        // The flag flips: 0 becomes 1 and 1 becomes 0, while any other value becomes 0.
        int isLike = questionBeans.get(position).getIsLike() == 0 ? 1 : 0;
        questionBeans.get(position).setIsLike(isLike);
        if (likeTab == knowledgeTabLayout.getCurrentTab()) {
            setQuestionData(questionBeans);
        }
    }

    @Override
    public void onFail() {
        refreshLayout.setRefreshing(false);
    }

    private void setQuestionData(List<QuestionBean> questionBeans) {
        // Working on a copy keeps the header in the cached list in columnBeans, which
        // likeQuestionResult indexes with the header at 0.
        List<QuestionBean> copyOfBeans = new ArrayList<>(questionBeans);
        LogUtils.e(copyOfBeans);
        // The list must be non-empty, because remove(0) throws on an empty one. The first question
        // becomes the header card and the rest go to the adapter, which is why adapter positions
        // are off by one.
        QuestionBean titleQuestionBean = copyOfBeans.remove(0);
        itemPopluarKnowdegeView.setVisibility(View.VISIBLE);
        titleTv.setText(titleQuestionBean.getQuestionName());
        contentTv.setText(titleQuestionBean.getIndexContent());
        // Only isLike == 1 shows the like icon as selected.
        likeIv.setSelected(titleQuestionBean.getIsLike() == 1);
        titleTv.setTag(titleQuestionBean);
        knowledgeAdapter.setKnowdegeBeans(copyOfBeans);
    }


    @OnClick({R.id.activities_more_tv, R.id.onlne_teacher_ll, R.id.asking_question_ll})
    public void onViewClicked(View view) {
        // Of the three bound views, only the activities link starts a screen; taps on the other
        // two reach here and do nothing further.
        if (view.getId() == R.id.activities_more_tv) {
            startActivity(HuoDongListActivity.class);
        }
    }

    @Override
    public void userInfoResult(UserContentBean bean, int flag) {
        // Copies the fetched nickname into the stored user's name field and saves it; the flag
        // argument is not used.
        UserBean userBean = AppHelper.getInstance().getUser();
        userBean.setUserName(bean.getUserInfo().getNickName());
        AppHelper.getInstance().saveUser(userBean, getContext());
    }
}
