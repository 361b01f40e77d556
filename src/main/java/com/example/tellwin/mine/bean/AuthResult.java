/*
 * Turns an authorization result map into three top-level status fields, then pulls three more
 * values out of the result string's key=value pairs.
 */
package com.example.tellwin.mine.bean;

import java.util.Map;

/**
 * 支付宝授权结果（authV2返回的map），result形如 k1=v1&k2=v2
 */
public class AuthResult {
    private String resultStatus;//结果码（9000：成功）
    private String result;//授权结果信息
    private String memo;//描述
    private String resultCode;//result_code（200：授权成功）
    private String authCode;//auth_code
    private String alipayOpenId;//alipay_open_id

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves every field null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        // Without a result string, only resultStatus, result and memo are set, and the three
        // parsed fields stay null.
        if (result == null) {
            return;
        }
        // Each pair is split at its first '=', so a value may itself contain '='; for example,
        // auth_code=ab=c gives ab=c. Pairs without '=' are skipped, and so is an empty result,
        // which splits into one empty pair.
        for (String pair : result.split("&")) {
            int index = pair.indexOf('=');
            if (index < 0) {
                continue;
            }
            String key = pair.substring(0, index);
            String value = pair.substring(index + 1);
            // removeBrackets strips the quotes a value may be wrapped in: result_code="200"
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            // Keys other than these three are ignored; if a key repeats, the later pair overwrites
            // the earlier one.
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            } else if ("alipay_open_id".equals(key)) {
                alipayOpenId = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getAlipayOpenId() {
        return alipayOpenId;
    }
}
