/*
 * Holds three entries read from a string map of payment results, with getters for the status and
 * result text and a toString that also shows the memo.
 */
package com.example.tellwin.mine.bean;

import java.util.Map;

/**
 * 支付宝支付结果（payV2返回的map）
 */
public class PayResult {
    private String resultStatus;//结果码（9000：支付成功）
    private String result;//支付结果信息
    private String memo;//描述

    /**
     * A null map leaves all three fields null, as does any key missing from the map, so callers
     * comparing the status should put the constant first, e.g. "9000".equals(getResultStatus()).
     */
    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    /**
     * The only way memo is exposed, since it has no getter of its own.
     */
    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
