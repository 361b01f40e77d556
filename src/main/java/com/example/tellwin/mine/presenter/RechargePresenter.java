/*
 * Starts a recharge and checks payment results, passing the payment data to the view. chargeMoney
 * posts the amount and pay type. For pay type 1 it hands the view the pay id and the getWxPayMap()
 * parameters. For pay type 2 it hands the view the data string from getZfbPayMap(). For any other
 * type the view gets no call. payQuery reports success to the view only for pay type 1 when the
 * result map says success.
 */
package com.example.tellwin.mine.presenter;

import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.example.tellwin.MainApplication;
import com.example.tellwin.api.TwjfApi;
import com.example.tellwin.base.RxPresenter;
import com.example.tellwin.base.SimpleCallback;
import com.example.tellwin.home.bean.ContentBean;
import com.example.tellwin.mine.bean.WeChatPayBean;
import com.example.tellwin.mine.contract.RechargeContract;
import com.example.tellwin.utils.HttpUtils;
import com.example.tellwin.utils.ToastUtil;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class RechargePresenter extends RxPresenter<RechargeContract.View> implements RechargeContract.Presenter<RechargeContract.View> {


    private TwjfApi mApi;

    private final int pageSize = 10;

    private int pageNum;
    private int pages;
    private boolean isNotMore = true;

    @Inject
    public RechargePresenter(TwjfApi api) {
        this.mApi = api;
    }

    @Override
    public void chargeMoney(String rechargeMoney, final int payType) {
        // Both values go in the body as strings; for example, payType 2 becomes "2".
        RequestBody requestBody = HttpUtils.getRequestBody("rechargeMoney", rechargeMoney,
                "payType", payType + "");
        mApi.recharge(requestBody, new SimpleCallback<ContentBean>(mView) {

            @Override
            public void onSuccess(ContentBean contentBean) {
                // payType is final so the callback can read the value given to this call.
                if(payType == 1) {
                    WeChatPayBean weChatPayBean = contentBean.getWxPayMap();
                    LogUtils.e(weChatPayBean);
                    // A missing WeChat map shows a toast and stops, so the view never gets a null
                    // bean.
                    if(weChatPayBean == null) {
                        ToastUtil.show(MainApplication.getContext(), "获取微信参数失败");
                        return;
                    }
                    mView.chargeMoneyWeChat(contentBean.getPayId(), weChatPayBean);
                }
                else if(payType == 2) {
                    // Either a null map or an empty or null data string counts as failure, and a
                    // toast is shown.
                    if(contentBean.getZfbPayMap() == null || TextUtils.isEmpty(contentBean.getZfbPayMap().data)) {
                        ToastUtil.show(MainApplication.getContext(), "获取支付宝参数失败");
                        return;
                    }
                    mView.chargeMoneyAli(contentBean.getZfbPayMap().data);
                }
            }

            @Override
            public void onFail(String errorMessage) {

            }
        });
    }

    @Override
    public void payQuery(String payId, final int payType) {
        mApi.payQuery(payId, payType + "", new SimpleCallback<ContentBean>(mView) {
            @Override
            public void onSuccess(ContentBean contentBean) {
                // The view is called only for pay type 1; for other types, or when the result map
                // is absent or not successful, nothing happens.
                if(payType == 1 && contentBean.getResultMap() != null
                        && contentBean.getResultMap().isSuccess())
                    mView.payQuerySuccess();
            }

            @Override
            public void onFail(String errorMessage) {

            }
        });
    }

}
