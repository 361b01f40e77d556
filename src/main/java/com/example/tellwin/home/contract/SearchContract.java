/*
 * Pairs a search screen with its presenter: history, hot terms, keyword search with further pages
 * and liking a result each have a request, and the view has separate callbacks for a first result
 * list, an appended page, no further data, failure and a liked position.
 */
package com.example.tellwin.home.contract;

import com.example.tellwin.base.BaseContract;
import com.example.tellwin.home.bean.HistoryBean;
import com.example.tellwin.home.bean.HotSearchBean;
import com.example.tellwin.home.bean.QuestionBean;

import java.util.List;

public interface SearchContract {

    interface View extends  BaseContract.BaseView{
        void historySearchResult(List<HistoryBean> list);

        void hotSearchResult(List<HotSearchBean> list);

        void searchResult(List<QuestionBean> list);

        void loadMoreResult(List<QuestionBean> list);

        void searchNotMoreData();

        void searchFail();

        /**
         * Carries the position passed to likeQuestion, not the question id.
         */
        void likeQuestionResult(int position);
    }

    interface Presenter<T> extends  BaseContract.BasePresenter<T>{

        /**
         * 搜索历史
         */
        void historySearch();

        /**
         * 搜索热点
         */
        void hotSearch();

        /**
         * 搜索
         * @param keyWord
         */
        void search(String keyWord);

        /**
         * 加载更多
         */
        void loadMore();

        /**
         * 点赞
         * @param questionId
         * @param position
         */
        void likeQuestion(String questionId,int position);
    }

}
