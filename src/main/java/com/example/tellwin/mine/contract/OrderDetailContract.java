/*
 * Drives one order from its detail screen: the presenter loads, creates, cancels, sends, accepts,
 * explains, urges payment, appeals, evaluates and sets the answer type, each with a matching view
 * callback. Payment is two steps: orderPay leads to a balance payment, an Alipay pay string or a
 * WeChat pay id with parameters, and payQuery confirms it via payQuerySuccess.
 */
package com.example.tellwin.mine.contract;

import com.example.tellwin.base.BaseContract;
import com.example.tellwin.mine.bean.OrderDetailBean;
import com.example.tellwin.mine.bean.WeChatPayBean;

public interface OrderDetailContract {
    interface View extends BaseContract.BaseView {
        void orderDetailResult(OrderDetailBean detail);

        void orderEvaluateSuccess();

        void newOrderSuccess(String orderId);

        void cancelOrderSuccess();

        void sendOrderResult();

        void meetOrderResult();

        void analyzeOrderResult();

        void urgePayOrderSuccess();

        void orderAppealSuccess();

        /**
         * Hands back the answerType sent to selectAnswerType.
         */
        void selectAnswerTypeResult(int answerType);

        void onCanOrder();

        void onNotOrder();
        void onBalancePay();
        void onAliPay(String payInfo);
        /**
         * payId is the value later given to payQuery along with the pay type.
         */
        void onWeChatPay(String payId,WeChatPayBean weChatPayInfo);
        void payQuerySuccess();
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getOrderDetail(String orderId);
        // 新建订单
        void newOrder(String orderId);

        void orderEvaluate(String orderNo, String content, String isSatisfied, String score);

        void cancelOrder(String orderNo);

        void sendOrder(String orderNo);

        void meetOrder(String orderNo);

        void analyzeOrder(String orderNo, String explainTime);

        void urgePay(String orderNo);

        void orderAppeal(String orderNo);

        void selectAnswerType(String orderNo, int answerType);

        /**
         * Answers through onCanOrder or onNotOrder.
         */
        void canOrder(String userId);
        //支付
        void orderPay(String orderNo,int payType);
        //支付查询
        void payQuery(String payId,int payType);
    }
}
