/*
 * Feeds the normal home screen: each public method sends one TwjfApi request and forwards the
 * result to its own view method, and every onFail calls the shared mView.onFail. The class keeps
 * no paging state of its own; paging for question lists lives in each ColumnBean, whose
 * QuestionContentBean is replaced after every page so the next call knows where it left off. Lists
 * that come back null are either swapped for an empty list or only logged, depending on the
 * method.
 */
package com.example.tellwin.home.presenter;

import com.apkfuns.logutils.LogUtils;
import com.example.tellwin.MainApplication;
import com.example.tellwin.R;
import com.example.tellwin.api.TwjfApi;
import com.example.tellwin.base.RxPresenter;
import com.example.tellwin.base.SimpleCallback;
import com.example.tellwin.home.bean.ActivitiesBean;
import com.example.tellwin.home.bean.ActivityContentBean;
import com.example.tellwin.home.bean.ColumnBean;
import com.example.tellwin.home.bean.ContentBean;
import com.example.tellwin.home.bean.QuestionBean;
import com.example.tellwin.home.bean.QuestionContentBean;
import com.example.tellwin.home.bean.TeactherTeamBean;
import com.example.tellwin.home.contract.NormalHomeContract;
import com.example.tellwin.utils.HttpUtils;
import com.example.tellwin.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class NormalHomePresenter extends RxPresenter<NormalHomeContract.View>
        implements NormalHomeContract.Presenter<NormalHomeContract.View> {

    private TwjfApi mApi;
    /**
     * Page size for column question lists only; getActiviteList asks for 5.
     */
    private final int pageSize = 10;

    @Inject
    public NormalHomePresenter(TwjfApi mApi) {
        this.mApi = mApi;
    }

    @Override
    public void homeBanner() {
        mApi.homeBanner(new SimpleCallback<ContentBean>(mView) {
            @Override
            public void onSuccess(ContentBean bean) {
                // A null banner list is only logged and the view gets no call.
                if (bean.getBannerList() != null) {
                    mView.homeBannerResult(bean.getBannerList());
                } else {
                    LogUtils.d("数据为空");
                }
            }

            @Override
            public void onFail(String message) {
                mView.onFail();
            }
        });

    }

    @Override
    public void homeColumn() {
        mApi.homeColumn(new SimpleCallback<ContentBean>(mView) {
            @Override
            public void onSuccess(ContentBean bean) {
                // As with banners, a null column list is only logged and the view gets no call.
                if (bean.getColumnBeanList() != null) {
                    mView.homeColumnResult(bean.getColumnBeanList());
                } else {
                    LogUtils.d("数据为空");
                }
            }

            @Override
            public void onFail(String message) {
                mView.onFail();
            }
        });
    }

    @Override
    public void indexQuestionList(int position, ColumnBean columnBean) {
        // Page 1 is used when the column has no stored contents yet.
        int pageIndex = 1;

        QuestionContentBean contentBean = columnBean.getContentBean();
        if (contentBean != null) {
            // Example: stored pageNum 2 with pages 2 gives pageIndex 3, which is past the end, so
            // a toast shows and no request is sent.
            pageIndex = contentBean.getPageNum() + 1;
            if (pageIndex > contentBean.getPages()){
                ToastUtil.show(MainApplication.getCurActivity(), R.string.none_data);
                return;
            }
        }

        LogUtils.d(columnBean.getColumnName() +"-"+ pageIndex);

        mApi.indexQuestionList("" + pageIndex, "" + pageSize, columnBean.getColumnId(), new SimpleCallback<QuestionContentBean>(mView) {
            @Override
            public void onSuccess(QuestionContentBean bean) {
                List<QuestionBean> list = new ArrayList<>();
                // Reads the column's stored contents at response time, so questions from earlier
                // pages are kept and put before the new ones.
                if (columnBean.getContentBean() != null && columnBean.getContentBean().getQuestionList() != null) {
                    list = columnBean.getContentBean().getQuestionList();
                }
                if (bean.getQuestionList() != null){
                    // Example: 10 stored questions plus a new page of 10 gives 20, old first; if
                    // the server list is null, the stored list object itself becomes the new
                    // bean's list.
                    bean.getQuestionList().addAll(0, list);
                } else {
                    bean.setQuestionList(list);
                }

                // The new bean replaces the stored one, so its pageNum and pages drive the next
                // call's pageIndex and end check.
                columnBean.setContentBean(bean);

                // The column is changed in place and handed back with the caller's position.
                mView.indexQuestionListResult(position, columnBean);
            }

            @Override
            public void onFail(String message) {
                mView.onFail();
            }
        });
    }

    @Override
    public void getTeacherTeam() {
        mApi.getTeacherTeam(new SimpleCallback<ContentBean>(mView) {
            @Override
            public void onSuccess(ContentBean bean) {
                // A null team list becomes an empty list, so on success the view is never given
                // null.
                List<TeactherTeamBean> list = bean.getFacultyTeamList();
                if (list == null){
                    list = new ArrayList<>();
                }
                mView.teacherTeamResult(list);
            }

            @Override
            public void onFail(String message) {
                mView.onFail();
            }

        });
    }

    @Override
    public void getActiviteList() {
        // Always asks for page 1 with 5 items; no paging state is kept for this list.
        mApi.getActivityList("" + 1, "" + 5, new SimpleCallback<ActivityContentBean>(mView) {
            @Override
            public void onSuccess(ActivityContentBean bean) {
                List<ActivitiesBean> list = bean.getActivityList();
                if (list == null){
                    list = new ArrayList<>();
                }
                mView.activiteListResult(list);
            }

            @Override
            public void onFail(String message) {
                mView.onFail();
            }
        });
    }

    @Override
    public void likeQuestion(String questionId, int position) {
        // Sends a follow request with the question id as relationId and both type fields fixed at
        // "0"; on success only the position comes back to the view.
        RequestBody requestBody = HttpUtils.getRequestBody("followType", "0", "relationId", questionId, "relationType", "0");
        mApi.follow(requestBody, new SimpleCallback<Object>(mView) {
            @Override
            public void onSuccess(Object bean) {
                mView.likeQuestionResult(position);
            }

            @Override
            public void onFail(String message) {
                mView.onFail();
            }
        });
    }
}
