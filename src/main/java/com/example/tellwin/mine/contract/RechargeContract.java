/*
 * Top-up flow: chargeMoney with an amount string and pay type returns either a WeChat order id
 * with its pay parameters or an Alipay order string; payQuery with that order id and the same pay
 * type then confirms the payment through payQuerySuccess.
 */
package com.example.tellwin.mine.contract;

import com.example.tellwin.base.BaseContract;
import com.example.tellwin.mine.bean.WeChatPayBean;

public interface RechargeContract {
    interface View extends BaseContract.BaseView{
        /**
         * 充值 微信
         */
        void chargeMoneyWeChat(String orderId,WeChatPayBean payBean);
        /**
         * 充值 支付宝
         */
        void chargeMoneyAli(String orderInfo);
        void payQuerySuccess();
    }
    interface Presenter <T> extends BaseContract.BasePresenter<T>{
        /**
         * 充值
         */
        void chargeMoney(String money,int payType);

        /**
         * 支付查询
         * @param orderNo 订单Id
         * @param payType 支付方式
         */
        void payQuery(String orderNo,int payType);
    }
}
