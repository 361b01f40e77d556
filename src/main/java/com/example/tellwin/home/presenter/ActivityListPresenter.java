package com.example.tellwin.home.presenter;

import com.example.tellwin.MainApplication;
import com.example.tellwin.R;
import com.example.tellwin.api.TwjfApi;
import com.example.tellwin.base.RxPresenter;
import com.example.tellwin.base.SimpleCallback;
import com.example.tellwin.home.bean.ActivitiesBean;
import com.example.tellwin.home.bean.ActivityContentBean;
import com.example.tellwin.home.contract.ActivityListContract;
import com.example.tellwin.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Pages through the activity list; each call to getActiviteList requests the next page.
 */
public class ActivityListPresenter extends RxPresenter<ActivityListContract.View>
        implements ActivityListContract.Presenter<ActivityListContract.View> {

    private TwjfApi mApi;
    private int page;
    private int pageNum;
    private final int pageSize = 10;
    boolean isBottom;

    @Inject
    public ActivityListPresenter(TwjfApi mApi) {
        this.mApi = mApi;
    }

    /**
     * page is incremented before the bottom check, so calls made after reaching the bottom still
     * advance it; a failed request takes it back, so the next call asks for that page again.
     */
    @Override
    public void getActiviteList() {
        page++;
        if (isBottom) {
            return;
        }
        // pageNum stays 0 until the first response, so the page limit is only enforced once the
        // total is known.
        if (pageNum != 0 && page > pageNum) {
            ToastUtil.show(MainApplication.getCurActivity(), R.string.none_data);
            isBottom = true;
            return;
        }

        mApi.getActivityList("" + page, "" + pageSize, new SimpleCallback<ActivityContentBean>(mView) {
            @Override
            public void onSuccess(ActivityContentBean bean) {
                // A null list is replaced by an empty one so the view always receives a list.
                List<ActivitiesBean> list = bean.getActivityList();
                if (list == null) {
                    list = new ArrayList<>();
                }
                // Only the first response can set isBottom here: a short first page, for example 3
                // of 10, means no more pages.
                if (pageNum == 0 && list.size() < pageSize) {
                    isBottom = true;
                }
                // page holds the current page, pageNum the total page count
                page = bean.getPageNum();
                pageNum = bean.getPages();
                mView.activiteListResult(list);
            }

            @Override
            public void onFail(String message) {
                page--;
            }
        });
    }
}
