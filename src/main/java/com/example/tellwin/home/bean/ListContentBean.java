/*
 * Holds one page of answer list results: the current page, the total pages, and that page's
 * AnswerQuestionBean entries.
 */
package com.example.tellwin.home.bean;

import java.util.List;

public class ListContentBean {
    private int pageNum;//当前页
    private int pages;//总页数
    private List<AnswerQuestionBean> answerList;

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }

    public List<AnswerQuestionBean> getAnswerList() {
        return answerList;
    }
}
