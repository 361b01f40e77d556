/*
 * Drives one order's steps from its detail screen: loading details, cancelling, meeting and
 * explaining, choosing the explanation type, submitting, paying and checking payment, evaluating,
 * reordering, urging payment, appealing, and checking whether a new order may be placed. Most
 * methods build a body from key/value pairs with HttpUtils.getRequestBody, call one TwjfApi
 * endpoint and on success call one OrderDetailContract view method. The exceptions are orderPay
 * and payQuery, which branch on payType, and canOrder, which may chain a second request through
 * setIMStatus before answering.
 */
package com.example.tellwin.mine.presenter;

import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.example.tellwin.MainApplication;
import com.example.tellwin.R;
import com.example.tellwin.api.TwjfApi;
import com.example.tellwin.base.RxPresenter;
import com.example.tellwin.base.SimpleCallback;
import com.example.tellwin.home.bean.ContentBean;
import com.example.tellwin.home.bean.ContentBean2;
import com.example.tellwin.mine.bean.WeChatPayBean;
import com.example.tellwin.mine.contract.OrderDetailContract;
import com.example.tellwin.utils.HttpUtils;
import com.example.tellwin.utils.ToastUtil;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class OrderDetailPresenter extends RxPresenter<OrderDetailContract.View> implements OrderDetailContract.Presenter<OrderDetailContract.View>{

	/**
	 * The only state the presenter holds; all order data arrives as method arguments.
	 */
	private TwjfApi mApi;

	@Inject
	public OrderDetailPresenter(TwjfApi api) {
		this.mApi = api;
	}

	//获取订单详情
	@Override
	public void getOrderDetail(String orderId) {
		mApi.getOrderDetail(orderId, new SimpleCallback<ContentBean>(mView) {
			@Override
			public void onSuccess(ContentBean data) {
				// Only a null orderDetails is handled here: the none_data toast goes to the
				// current activity and the view is not called.
				if (data.getOrderDetails() == null) {
					ToastUtil.show(MainApplication.getCurActivity(), R.string.none_data);
					return;
				}
				mView.orderDetailResult(data.getOrderDetails());
			}

			@Override
			public void onFail(String msg) {
				
			}
		});
	}

	//取消订单
	@Override
	public void cancelOrder(String orderId) {
		RequestBody body = HttpUtils.getRequestBody("orderId", orderId);
		mApi.cancelOrder(body, new SimpleCallback<Object>(mView) {
			@Override
			public void onSuccess(Object data) {
				mView.cancelOrderSuccess();
			}

			@Override
			public void onFail(String msg) {
				
			}
		});
	}

	//解析订单提交解析
	@Override
	public void analyzeOrder(String orderId, String explainTime) {
		// Posts to the same meetOrder endpoint as meetOrder, adding explainTime and a fixed
		// orderStatus of "7"; keys and values are passed in pairs, all as strings.
		RequestBody body = HttpUtils.getRequestBody("orderId", orderId, "explainTime", explainTime, "orderStatus", "7");
		mApi.meetOrder(body, new SimpleCallback<Object>(mView) {
			@Override
			public void onSuccess(Object data) {
				mView.analyzeOrderResult();
			}

			@Override
			public void onFail(String msg) {

			}
		});
	}

	//立即约见提交解析
	@Override
	public void meetOrder(String orderId) {
		RequestBody body = HttpUtils.getRequestBody("orderId", orderId);
		mApi.meetOrder(body, new SimpleCallback<Object>(mView) {
			@Override
			public void onSuccess(Object data) {
				mView.meetOrderResult();
			}

			@Override
			public void onFail(String msg) {

			}
		});
	}

	//选择讲解方式
	@Override
	public void selectAnswerType(String orderId, int answerType) {
		// answerType is captured so the view gets back the value that was sent, e.g.
		// selectAnswerType(id, 2) ends in selectAnswerTypeResult(2).
		RequestBody body = HttpUtils.getRequestBody("orderId", orderId, "answerType", answerType + "");
		mApi.selectAnswerType(body, new SimpleCallback<Object>(mView) {
			@Override
			public void onSuccess(Object data) {
				mView.selectAnswerTypeResult(answerType);
			}

			@Override
			public void onFail(String msg) {

			}
		});
	}

	//解答后提交订单
	@Override
	public void sendOrder(String orderId) {
		RequestBody body = HttpUtils.getRequestBody("orderId", orderId);
		mApi.sendOrder(body, new SimpleCallback<Object>(mView) {
			@Override
			public void onSuccess(Object data) {
				mView.sendOrderResult();
			}

			@Override
			public void onFail(String msg) {

			}
		});
	}
	
	//payType: 1 微信支付, 2 支付宝支付, 3 余额支付
	@Override
	public void orderPay(String orderId, final int payType) {
		// payType is captured and decides in onSuccess which part of the response is read, so the
		// response is interpreted according to the type that was sent.
		RequestBody body = HttpUtils.getRequestBody("orderId", orderId, "payType", payType + "");
		mApi.orderPay(body, new SimpleCallback<ContentBean>(mView) {
			@Override
			public void onSuccess(ContentBean data) {
				if (payType == 1) {//微信支付
					// WeChat needs the wxPayMap parameters plus the payId, which is what payQuery
					// takes; a null map shows a toast and stops.
					WeChatPayBean bean = data.getWxPayMap();
					LogUtils.e(bean);
					if (bean == null) {
						ToastUtil.show(MainApplication.getContext(), "获取微信参数失败");
						return;
					}
					mView.onWeChatPay(data.getPayId(), bean);
				} else if (payType == 2){//阿里支付
					// Alipay needs a non-empty data string inside zfbPayMap; a missing map or
					// empty string shows a toast and stops.
					if (data.getZfbPayMap() == null || TextUtils.isEmpty(data.getZfbPayMap().data)) {
						ToastUtil.show(MainApplication.getContext(), "获取支付宝参数失败");
						return;
					}
					mView.onAliPay(data.getZfbPayMap().data);
				} else if (payType == 3) {//余额支付
					// Balance payment passes no data on; a payType other than 1, 2 or 3 leads to
					// no view call.
					mView.onBalancePay();
				}
			}

			@Override
			public void onFail(String msg) {

			}
		});
	}	

	//支付结果查询
	@Override
	public void payQuery(String payId, final int payType) {
		mApi.payQuery(payId, payType + "", new SimpleCallback<ContentBean>(mView) {
			@Override
			public void onSuccess(ContentBean data) {
				// Only payType 1 is checked: payQuerySuccess fires when resultMap exists and
				// reports success, and every other case, including other pay types, makes no view
				// call.
				if (payType == 1) {//微信支付
					if (data.getResultMap() != null && data.getResultMap().isSuccess()) {
						mView.payQuerySuccess();
					}
				}
			}

			@Override
			public void onFail(String msg) {

			}
		});
	}

	//订单评价
	@Override
	public void orderEvaluate(String orderId, String content, String isSatisfied, String score) {
		// All four evaluation values are sent as strings under keys of the same names.
		RequestBody body = HttpUtils.getRequestBody("orderId", orderId, "content", content, "isSatisfied", isSatisfied, "score", score);
		mApi.orderEvaluate(body, new SimpleCallback<ContentBean>(mView) {
			@Override
			public void onSuccess(ContentBean data) {
				mView.orderEvaluateSuccess();
			}

			@Override
			public void onFail(String msg) {
				
			}
		});
	}

	//生成新订单
	@Override
	public void newOrder(String orderId) {
		RequestBody body = HttpUtils.getRequestBody("orderId", orderId);
		mApi.newOrder(body, new SimpleCallback<ContentBean>(mView) {
			@Override
			public void onSuccess(ContentBean data) {
				// The view receives the orderId read from the response, not the orderId passed in.
				mView.newOrderSuccess(data.getOrderId());
			}

			@Override
			public void onFail(String msg) {
				
			}
		});
	}

	//提醒订单待支付
	@Override
	public void urgePay(String orderId) {
		// Here the order id goes to the API as a plain argument rather than inside a request body.
		mApi.urgePay(orderId, new SimpleCallback<ContentBean>(mView) {
			@Override
			public void onSuccess(ContentBean data) {
				mView.urgePayOrderSuccess();
			}

			@Override
			public void onFail(String msg) {
				
			}
		});
	}

	//订单申诉
	@Override
	public void orderAppeal(String orderId) {
		RequestBody body = HttpUtils.getRequestBody("orderId", orderId);
		mApi.orderAppeal(body, new SimpleCallback<ContentBean>(mView) {
			@Override
			public void onSuccess(ContentBean data) {
				mView.orderAppealSuccess();
			}

			@Override
			public void onFail(String msg) {
				
			}
		});
	}

	/**
	 * Called only from canOrder after getIMStatus returns null data; it saves status "1" for the
	 * user and only after that save succeeds tells the view an order may be placed.
	 */
	private void setIMStatus(String userId) {
		mApi.saveIMStatus(userId, "1", new SimpleCallback<ContentBean>(mView) {
			@Override
			public void onSuccess(ContentBean data) {
				mView.onCanOrder();
			}

			@Override
			public void onFail(String msg) {
				
			}
		});
	}

	//判断是否可以下单
	@Override
	public void canOrder(final String userId) {
		mApi.getIMStatus(userId, new SimpleCallback<ContentBean2>(mView) {
			@Override
			public void onSuccess(ContentBean2 data) {
				// A null data field leads to setIMStatus, so onCanOrder comes only after a second
				// request; any non-null value ends in onNotOrder with no further request.
				if (data.getData() == null) {
					setIMStatus(userId);
				} else {
					mView.onNotOrder();
				}
			}

			@Override
			public void onFail(String msg) {
				
			}
		});
	}
}
