/*
 * RxJava observer that unwraps BaseResponse results, forwards them to an optional SimpleCallback
 * and shows toasts for failures. onSubscribe signals loading, and onNext sends each response to
 * onSuccees or onCodeError depending on isSuccess. onError maps the exception type to a message.
 * RxJava ends a stream with either onError or onComplete, never both, so onError calls the
 * callback's onComplete itself and the loading UI closes in both cases. With the no-argument
 * constructor only the toasts and the logout handling run.
 */
package com.example.tellwin.base;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.apkfuns.logutils.LogUtils;
import com.example.tellwin.AppHelper;
import com.example.tellwin.CallService;
import com.example.tellwin.MainApplication;
import com.example.tellwin.R;
import com.example.tellwin.mine.act.LoginRegisterActivity;
import com.example.tellwin.utils.NetUtil;
import com.example.tellwin.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.EOFException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;

/**
 * 网络请求回调 Observer
 * <p>
 * HttpCallback
 */
public class BaseObserver<T> implements Observer<BaseResponse<T>>{

    private SimpleCallback<T> simpleCallback;

    public BaseObserver(SimpleCallback simpleCallback){
        this.simpleCallback = simpleCallback;
    }

    public BaseObserver (){

    }
    /**
     * 所有的http请求都会执行的方法
     * @param d
     */
    @Override
    public void onSubscribe(Disposable d) {
        if (simpleCallback != null){
            simpleCallback.onLoading();
        }
    }

    /**
     * 在onNext里面可以根据状态码来改变 retrofit是根据http请求的最终状态如200，404来执行的
     * @param baseResponse
     */
    @Override
    public void onNext(BaseResponse<T> baseResponse) {
        // Exceptions thrown by either handler, including ones raised inside callback code, are
        // printed and swallowed here, so they never reach onError.
        if (baseResponse.isSuccess()) {
            try {
                onSuccees(baseResponse);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            try {
                LogUtils.e(baseResponse);
                onCodeError(baseResponse);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 所有的异常都会执行的方法
     *
     * @param e
     */
    @Override
    public void onError(Throwable e) {
        dismissDialog();
        e.printStackTrace();
        // Connectivity is checked before the exception type, so while offline even a timeout shows
        // the no-network message.
        if (NetUtil.getNetWorkStatus(MainApplication.getContext()) == NetUtil.NETWORK_NONE) {
            ToastUtil.show(MainApplication.getContext(), R.string.currently_no_network);
        } else if (e instanceof SocketTimeoutException) {//请求超时
            ToastUtil.show(MainApplication.getContext(), R.string.timeout);
        } else if (e instanceof ConnectException) {//网络连接超时
            ToastUtil.show(MainApplication.getContext(), R.string.network_interruption);
        } else if (e instanceof EOFException) {
            // An EOFException skips the toast and onHttpError, and the callback is only told that
            // the request completed.
            if (simpleCallback != null) {
                simpleCallback.onComplete();
            }
            return;
        } else {
            ToastUtil.show(MainApplication.getContext(), e.getMessage());
        }
        //关闭loadingUI
        if (simpleCallback != null) {
            simpleCallback.onHttpError(e.getMessage());
        }
        if (simpleCallback != null) {
            simpleCallback.onComplete();
        }

    }

    /**
     * 所有的解析完和异常完都要执行的方法
     */
    @Override
    public void onComplete() {
        if (simpleCallback != null) {
            simpleCallback.onComplete();
        }
        dismissDialog();
    }

    /**
     * 在onNext里面可以根据状态码来改变
     *
     * @param baseResponse
     * @throws Exception
     */
    protected void onSuccees(BaseResponse<T> baseResponse) throws Exception {
        dismissDialog();
        if (simpleCallback != null) {
            // content takes precedence over data. When both are null, onSuccess is not called at
            // all.
            if (baseResponse.content != null){
                simpleCallback.onSuccess(baseResponse.content);
            }else if (baseResponse.data != null) {
                simpleCallback.onSuccess(baseResponse.data);
            }
        }

    }

    /**
     * 在onNext里面可以根据状态码来改变
     *
     * @param baseResponse
     * @throws Exception
     */
    protected void onCodeError(BaseResponse<T> baseResponse) throws Exception {
        dismissDialog();
        if (simpleCallback != null) {
            simpleCallback.onFail(baseResponse.message);
        }
        //登录已失效
        if (!TextUtils.isEmpty(baseResponse.message)) {
            // A message equal to the expired-login text triggers a full logout. The push alias
            // keyed by the user's phone number as an int is removed, the stored user is cleared,
            // and every activity in the application's list is finished.
            if (baseResponse.message.equals("登录失效,请重新登录")) {
                //注销推送
                JPushInterface.deleteAlias(MainApplication.getContext(), AppHelper.getInstance().getUser().getPhone().intValue());
                //清理用户登录
                AppHelper.getInstance().clearUser(MainApplication.getCurActivity());
                List<Activity> actList = MainApplication.getActivityList();
                // LoginRegisterActivity is started from the last activity in the list just before
                // that activity finishes. An empty list finishes nothing and opens no login
                // screen.
                for (int i = 0 ; i < actList.size() ; i++){
                    if (i == actList.size() - 1){
                        Intent intent = new Intent(actList.get(i), LoginRegisterActivity.class);
                        actList.get(i).startActivity(intent);
                    }
                    actList.get(i).finish();
                }
                JPushInterface.stopPush(MainApplication.getContext());
                //清除用户信息
                AppHelper.getInstance().clearUser(MainApplication.getContext());
                AppHelper.getInstance().setUserInfo(null);
                //关闭通话
                CallService.stop(MainApplication.getContext());
            }
            // The server message is shown whenever it is non-empty, including after a logout.
            ToastUtil.show(MainApplication.getContext(), baseResponse.message);
        } else if (!TextUtils.isEmpty(baseResponse.msg)) {
            // When message is empty, msg is shown after the error-code label. For example, code
            // 401 with msg "denied" produces the label followed by "401-denied".
            ToastUtil.show(MainApplication.getContext(), "错误码:"+baseResponse.code+"-"+baseResponse.msg);
        }
    }

    private void dismissDialog() {
    }
}
