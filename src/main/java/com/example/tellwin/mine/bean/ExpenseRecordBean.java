/*
 * Holds one account record. The amount and time stay strings, while the type and audit status are
 * int codes that read as 0 if never set.
 */
package com.example.tellwin.mine.bean;

public class ExpenseRecordBean {
    private String createTime;//时间
    private String money;//金额
    private int accountType;//类型（1：充值 2：提现 3：消费/收入 4：积分获得 5：积分兑换 6：系统赠送）
    private int auditStatus;//审核状态

    public String getCreateTime() {
        return createTime;
    }

    public String getMoney() {
        return money;
    }

    public int getAccountType() {
        return accountType;
    }

    public int getAuditStatus() {
        return auditStatus;
    }
}
