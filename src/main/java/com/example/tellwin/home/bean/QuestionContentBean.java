/*
 * Holds one page of questions with its page number and page count. questionList and searchList are
 * separate lists, and only questionList has a setter, so it alone can be replaced after reading.
 */
package com.example.tellwin.home.bean;

import java.util.List;

public class QuestionContentBean {
    private int pageNum;//当前页
    private int pages;//总页数
    private List<QuestionBean> questionList;//首页问题
    private List<QuestionBean> searchList;//搜索结果

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }

    public List<QuestionBean> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<QuestionBean> questionList) {
        this.questionList = questionList;
    }

    public List<QuestionBean> getSearchList() {
        return searchList;
    }
}
