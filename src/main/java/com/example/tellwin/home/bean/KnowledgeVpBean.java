/*
 * Holds a title and content text pair, both read-only, with no setters.
 */
package com.example.tellwin.home.bean;

public class KnowledgeVpBean {
    private String title;//标题
    private String content;//内容

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
