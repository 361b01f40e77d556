/*
 * Holds one banner's picture and link, both as read-only strings.
 */
package com.example.tellwin.home.bean;

public class BannerBean {
    private String bannerPic;//图片
    private String bannerUrl;//链接

    public String getBannerPic() {
        return bannerPic;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }
}
