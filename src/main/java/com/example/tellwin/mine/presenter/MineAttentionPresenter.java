/*
 * Loads the user's followed questions and followed teachers as two independent paged lists, each
 * with its own page number, page count and no-more flag. A refresh resets its list to page 1. A
 * load-more either returns, shows none_data once the last known page is reached, or requests the
 * next page. Each reply overwrites the page number and page count with the server's values, and an
 * empty page marks that list as finished.
 */
package com.example.tellwin.mine.presenter;

import com.example.tellwin.MainApplication;
import com.example.tellwin.R;
import com.example.tellwin.api.TwjfApi;
import com.example.tellwin.base.RxPresenter;
import com.example.tellwin.base.SimpleCallback;
import com.example.tellwin.mine.bean.AttentionQuestionContentBean;
import com.example.tellwin.mine.bean.AttentionTeacherContentBean;
import com.example.tellwin.mine.contract.MineAttentionContract;
import com.example.tellwin.utils.ToastUtil;

import javax.inject.Inject;

public class MineAttentionPresenter extends RxPresenter<MineAttentionContract.View> implements MineAttentionContract.Presenter<MineAttentionContract.View> {

    private TwjfApi mApi;

    /**
     * Shared by both lists and sent as the string "10".
     */
    public final int pageSize = 10;
    private int questionPageNum;
    private int questionPages;
    /**
     * Starts false, so a load-more before any refresh is allowed. With the page number at 0 and
     * the page count at 0, it requests page 1.
     */
    private boolean isNotMoreQuestion ;

    private int teacherPageNum;
    private int teacherPages;
    private boolean isNotMoreTeacher ;

    @Inject
    public MineAttentionPresenter(TwjfApi api){
        this.mApi = api;
    }

    @Override
    public void getAttentionQuestionList(final boolean isLoadMore) {
        if (isLoadMore){
            if (isNotMoreQuestion){
                return;
            }else if (questionPages!=0 && questionPageNum==questionPages){
                ToastUtil.show(MainApplication.getCurActivity(),R.string.none_data);
                isNotMoreQuestion = true;
                return;
            }else{
                questionPageNum ++;
            }
        }else{
            questionPageNum = 1;
            questionPages =0;
            isNotMoreQuestion = false;
        }

        mApi.getAttentionQuestionList("1", questionPageNum+"", pageSize+"", new SimpleCallback<AttentionQuestionContentBean>(mView) {
            @Override
            public void onSuccess(AttentionQuestionContentBean resultBean) {
                // The server's page number replaces the local one, so the next load-more counts on
                // from the page actually returned.
                questionPageNum = resultBean.getPageNum();
                questionPages = resultBean.getPages();
                // A null or empty page also ends the list. The view is not called, so the rows
                // already shown remain.
                if (resultBean.getMyFollowList()==null || resultBean.getMyFollowList().size()==0){
                    ToastUtil.show(MainApplication.getCurActivity(), R.string.none_data);
                    isNotMoreQuestion = true;
                    return;
                }
                mView.attentionQuestionListResult(isLoadMore,resultBean.getMyFollowList());
            }

            @Override
            public void onFail(String msg) {
                // A failed page is asked for again by the next load-more.
                if (isLoadMore) questionPageNum--;
            }
        });
    }

    @Override
    public void getAttentionTeacherList(final boolean isLoadMore) {
        if (isLoadMore){
            if (isNotMoreTeacher){
                return;
            }else if (teacherPages!=0 && teacherPageNum==teacherPages){
                ToastUtil.show(MainApplication.getCurActivity(),R.string.none_data);
                isNotMoreTeacher = true;
                return;
            }else{
                teacherPageNum ++;
            }
        }else{
            teacherPageNum = 1;
            teacherPages =0;
            isNotMoreTeacher = false;
        }

        // The same steps as the question list, using the teacher counters and "2" as the first
        // argument where the question list passes "1".
        mApi.getAttentionTeacherList("2", teacherPageNum+"", pageSize+"", new SimpleCallback<AttentionTeacherContentBean>(mView) {
            @Override
            public void onSuccess(AttentionTeacherContentBean resultBean) {
                teacherPageNum = resultBean.getPageNum();
                teacherPages = resultBean.getPages();
                if (resultBean.getMyFollowList()==null || resultBean.getMyFollowList().size()==0){
                    ToastUtil.show(MainApplication.getCurActivity(), R.string.none_data);
                    isNotMoreTeacher = true;
                    return;
                }
                mView.attentionTeacherListResult(isLoadMore,resultBean.getMyFollowList());
            }

            @Override
            public void onFail(String msg) {
                if (isLoadMore) teacherPageNum--;
            }
        });
    }
}
