package com.example.tellwin.home.presenter;

import com.example.tellwin.MainApplication;
import com.example.tellwin.R;
import com.example.tellwin.api.TwjfApi;
import com.example.tellwin.base.RxPresenter;
import com.example.tellwin.base.SimpleCallback;
import com.example.tellwin.home.bean.ActivityContentBean;
import com.example.tellwin.home.contract.ActivityListContract;
import com.example.tellwin.utils.ToastUtil;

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
     * advance it.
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
                // Only the first response can set isBottom here: a short first page, for example 3
                // of 10, means no more pages.
                if (pageNum == 0 && bean.getActivityList().size() < 10) {
                    isBottom = true;
                }
                // page holds the current page, pageNum the total page count
                page = bean.getPageNum();
                pageNum = bean.getPages();
                mView.activiteListResult(bean.getActivityList());
            }

            @Override
            public void onFail(String message) {

            }
        });
    }
}
