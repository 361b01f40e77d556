package com.example.tellwin.mine.bean;

import com.google.gson.annotations.SerializedName;

public class WeChatPayBean {
    /**
     * prepayid : PREPAY_ID_PLACEHOLDER
     * sign : SIGN_PLACEHOLDER
     * partnerid : PARTNER_ID_PLACEHOLDER
     * appid : APP_ID_PLACEHOLDER
     * noncestr : NONCE_STR_PLACEHOLDER
     * timestamp : 1490178420
     * package : Sign=WXPay
     * return_code : SUCCESS
     * return_msg : OK
     * result_code : SUCCESS
     */


    public String prepayid;
    public String sign;
    public String signType;
    public String partnerid;
    public String appid;
    public String noncestr;
    public String timestamp;
    @SerializedName("package")
    public String packageVaule;

}
