/*
 * Pages through the teachers the user follows and sends follow requests for one teacher at a time.
 * getAttentionTeacherList keeps a page number, a page count and an end flag across calls,
 * restarting at page 1 on refresh and advancing one page per load-more. On success it overwrites
 * the number and count with the values the server reports.
 */
package com.example.tellwin.mine.presenter;

import com.example.tellwin.api.TwjfApi;
import com.example.tellwin.base.RxPresenter;
import com.example.tellwin.base.SimpleCallback;
import com.example.tellwin.mine.bean.AttentionTeacherContentBean;
import com.example.tellwin.mine.contract.AttentionTeacherContract;
import com.example.tellwin.utils.HttpUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class AttentionTeacherPresenter extends RxPresenter<AttentionTeacherContract.View>
        implements AttentionTeacherContract.Presenter<AttentionTeacherContract.View> {

    private TwjfApi mApi;
    private boolean isNotMoreTeacher;
    private int teacherPages;
    private int teacherPageNum;
    private boolean isNotMoreQuestion;
    private int questionPages;
    private int questionPageNum;
    private final int pageSize = 10;

    @Inject
    public AttentionTeacherPresenter(TwjfApi api) {
        this.mApi = api;
    }

    @Override
    public void getAttentionTeacherList(boolean isLoadMore) {
        if (isLoadMore) {
            if (isNotMoreTeacher) return;
            // A page count of 0 means none has been received yet; with 4 pages, after page 4 loads
            // the next load-more only sets the end flag and issues no request.
            if (teacherPages != 0 && teacherPageNum == teacherPages) {
                isNotMoreTeacher = true;
                return;
            }
            teacherPageNum++;
        } else {
            // Resetting here lets a refresh recover from an earlier end-of-list state.
            teacherPageNum = 1;
            teacherPages = 0;
            isNotMoreTeacher = false;
        }
        mApi.getAttentionTeacherList("2", teacherPageNum + "", pageSize + "", new SimpleCallback<AttentionTeacherContentBean>(mView) {
            @Override
            public void onSuccess(AttentionTeacherContentBean bean) {
                // Taking the server's page number keeps the next increment in step with the page
                // actually delivered.
                teacherPageNum = bean.getPageNum();
                teacherPages = bean.getPages();
                // An empty or null list sets the end flag, blocking later load-more requests until
                // a refresh; on a refresh the view is still handed the empty list.
                if (bean.getMyFollowList() != null && bean.getMyFollowList().size() != 0) {
                    mView.attentionTeacherListResult(isLoadMore, bean.getMyFollowList());
                } else {
                    isNotMoreTeacher = true;
                    if (!isLoadMore) mView.attentionTeacherListResult(false, new ArrayList<>());
                }
            }

            @Override
            public void onFail(String msg) {
                // A failed page is asked for again by the next load-more.
                if (isLoadMore) teacherPageNum--;
            }
        });
    }

    @Override
    public void attention(int pos, String teacherId) {
        // Same follow request shape as the question presenter's attention call, except that
        // relationType is 1 instead of 0; on success the view gets the position and teacher id
        // back.
        RequestBody body = HttpUtils.getRequestBody("followType", "1", "relationId", teacherId, "relationType", "1");
        mApi.follow(body, new SimpleCallback<Object>(mView) {
            @Override
            public void onSuccess(Object object) {
                mView.attention(pos, teacherId);
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }
}
