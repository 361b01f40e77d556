/*
 * Description of one uploaded file: type and URL fixed at construction, with the size added later
 * through a setter.
 */
package com.example.tellwin.question.bean;

public class UploadFileBean {
    private String fileType;//文件类型（1：图片 2：语音）
    private String fileUrl;//文件地址
    private String fileSize;//文件大小（语音为秒数）

    /**
     * fileSize stays null until setFileSize is called.
     */
    public UploadFileBean(String fileType, String fileUrl) {
        this.fileType = fileType;
        this.fileUrl = fileUrl;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }
}
