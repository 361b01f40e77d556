/*
 * Holds an upload reply: a message plus a nested DataBean that carries src. data is null if it was
 * never set, so check it before reading src.
 */
package com.example.tellwin.home.bean;

public class UploadFileResultBean {
    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String src;//文件地址

        public String getSrc() {
            return src;
        }
    }
}
