/*
 * Pages through the user's followed questions and sends follow actions for single questions.
 * getAttentionQuestionList keeps paging state between calls: a refresh restarts at page 1, a
 * load-more moves one page on, and each success copies the page number and page count reported by
 * the server back into the fields. likeQuestion and attention post the same follow request with a
 * different followType, and on success report back to the view only the list position, plus the id
 * for attention.
 */
package com.example.tellwin.mine.presenter;

import com.example.tellwin.api.TwjfApi;
import com.example.tellwin.base.RxPresenter;
import com.example.tellwin.base.SimpleCallback;
import com.example.tellwin.mine.bean.AttentionQuestionContentBean;
import com.example.tellwin.mine.contract.AttentionQuestionContract;
import com.example.tellwin.utils.HttpUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class AttentionQuestionPresenter extends RxPresenter<AttentionQuestionContract.View>
        implements AttentionQuestionContract.Presenter<AttentionQuestionContract.View> {

    private TwjfApi mApi;
    private boolean isNotMoreTeacher;
    private int teacherPages;
    private int teacherPageNum;
    private boolean isNotMoreQuestion;
    private int questionPages;
    private int questionPageNum;
    private final int pageSize = 10;

    @Inject
    public AttentionQuestionPresenter(TwjfApi api) {
        this.mApi = api;
    }

    @Override
    public void getAttentionQuestionList(boolean isLoadMore) {

        if (isLoadMore) {
            if (isNotMoreQuestion) return;
            // A questionPages of 0 means no count has arrived yet, so the check is skipped; with a
            // count of 3, once page 3 has loaded the next load-more sets the end flag and sends
            // nothing.
            if (questionPages != 0 && questionPageNum == questionPages) {
                isNotMoreQuestion = true;
                return;
            }
            questionPageNum++;
        } else {
            // A refresh clears the end flag and the page count, so a list that had reached its end
            // can be loaded again from page 1.
            questionPageNum = 1;
            questionPages = 0;
            isNotMoreQuestion = false;
        }
        mApi.getAttentionQuestionList("1", questionPageNum + "", pageSize + "", new SimpleCallback<AttentionQuestionContentBean>(mView) {
            @Override
            public void onSuccess(AttentionQuestionContentBean bean) {
                // The server's page number replaces the local one, so the next load-more
                // increments from the page that was actually returned.
                questionPageNum = bean.getPageNum();
                questionPages = bean.getPages();
                // An empty or missing list marks the end, so further load-more calls return at
                // once; on a refresh the view is still handed the empty list.
                if (bean.getMyFollowList() != null && bean.getMyFollowList().size() != 0) {
                    mView.attentionQuestionListResult(isLoadMore, bean.getMyFollowList());
                } else {
                    isNotMoreQuestion = true;
                    if (!isLoadMore) mView.attentionQuestionListResult(false, new ArrayList<>());
                }
            }

            @Override
            public void onFail(String msg) {
                // A failed page is asked for again by the next load-more.
                if (isLoadMore) questionPageNum--;
            }
        });
    }

    @Override
    public void likeQuestion(String questionId, int pos) {
        // followType 0 with relationType 0 is sent here, while attention below sends followType 1
        // for the same kind of target.
        RequestBody body = HttpUtils.getRequestBody("followType", "0", "relationId", questionId, "relationType", "0");
        mApi.follow(body, new SimpleCallback<Object>(mView) {
            @Override
            public void onSuccess(Object bean) {
                mView.likeQuestionResult(pos);
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    @Override
    public void attention(int pos, String questionId) {
        RequestBody body = HttpUtils.getRequestBody("followType", "1", "relationId", questionId, "relationType", "0");
        mApi.follow(body, new SimpleCallback<Object>(mView) {
            @Override
            public void onSuccess(Object contentBean) {
                mView.attention(pos, questionId);
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }
}
