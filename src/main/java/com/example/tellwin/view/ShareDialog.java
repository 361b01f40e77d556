/*
 * Bottom sheet that sends a web page link through the WeChat SDK in one of two scenes and then
 * records the share with the server. The constructor fixes the share type, the related id and the
 * description text. A button tap builds the link from type and id and sends it. While attached,
 * the dialog listens on EventBus: a ShareEvent closes it and, on success, asks the presenter to
 * record the share for logged-in users. The presenter's success callback makes the dialog post a
 * MineEvent.
 */
package com.example.tellwin.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.tellwin.AppHelper;
import com.example.tellwin.MainApplication;
import com.example.tellwin.R;
import com.example.tellwin.base.BaseDialog;
import com.example.tellwin.base.DaggerRxComponent;
import com.example.tellwin.event.MineEvent;
import com.example.tellwin.event.ShareEvent;
import com.example.tellwin.utils.CommonUtils;
import com.example.tellwin.utils.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShareDialog extends BaseDialog implements ShareContract.View {
    @Inject
    SharePresenter mPresenter;
    private TextView wechatTv;
    private TextView pengyouquanTv;
    private TextView cancelTv;
    private IWXAPI api;
    /**
     * Base address; share builds the link from this, then one of the path fragments below, then
     * id.
     */
    private String url = "https://edu-portal.example/app-";
    private String active = "active/?id=";
    private String question = "share/?id=";
    private String order = "orderDetail/?id=";
    private String invitation = "invitation/?id=";
    /**
     * Selects the link path in share and the server share type in sendShareHttp. Values 1, 2, 3
     * and 4 pick the active, question, order and invitation fragments.
     */
    private int type = 0;
    private String id;
    private String content;


    /**
     * 分享类型first
     * 活动：active,
     * 问卷: share,
     * 订单： orderDetail
     * 邀请： invitation
     */
    public ShareDialog(@NonNull Context context, int type, String id, String content) {
        super(context, R.style.ActionSheetDialogStyle);
        this.type = type;
        this.id = id;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        //设置弹出动画
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        //设置对话框大小
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        initView();
        initEvent();
        intiData();
        // The API is created after the listeners are set; this works because share only runs on a
        // tap, after onCreate has returned.
        api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with unregister in onDetachedFromWindow, so ShareEvent only reaches the dialog
        // while it is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        // Injection has to happen before attachView, since mPresenter is null until the injector
        // assigns it.
        DaggerRxComponent.builder()
                .baseAppComponent(MainApplication.getAppComponent())
                .build().inject(this);
        mPresenter.attachView(this);

        wechatTv = findViewById(R.id.wechat_tv);
        pengyouquanTv = findViewById(R.id.pengyouquan_tv);
        cancelTv = findViewById(R.id.cancel_tv);
    }

    private void initEvent() {
        cancelTv.setOnClickListener(view -> {
            dismiss();
        });
        wechatTv.setOnClickListener(view -> {
            share(0);
        });

        pengyouquanTv.setOnClickListener(view -> {
            share(1);
        });
    }

    private void intiData() {

    }

    private void share(int scene) {
        // If WeChat is not installed, the dialog shows a toast and closes without sending
        // anything.
        if (!api.isWXAppInstalled()) {
            ToastUtil.show(getContext(), getContext().getResources().getString(R.string.wx_not_install));
            dismiss();
            return;
        }
        WXWebpageObject webpageObject = new WXWebpageObject();
        // For type 2 and id 42, the link is url followed by the question fragment and 42.
        if (type == 1) {
            webpageObject.webpageUrl = this.url + active + id;
        } else if (type == 2) {
            webpageObject.webpageUrl = this.url + question + id;
        } else if (type == 3) {
            webpageObject.webpageUrl = this.url + order + id;
        } else if (type == 4) {
            webpageObject.webpageUrl = this.url + invitation + id;
        }

        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = getContext().getResources().getString(R.string.main_app_name);
        msg.description = content;
        Bitmap thumb = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.app_icon);
        // The icon bitmap is turned into bytes by CommonUtils.bmpToByteArray for the message
        // thumbnail.
        msg.thumbData = CommonUtils.bmpToByteArray(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // The tap handlers pass 0 for wechatTv and 1 for pengyouquanTv, and the value goes into
        // the request unchanged.
        req.scene = scene;
        req.userOpenId = "";
        api.sendReq(req);
    }

    /**
     * 发送份分享接口
     */
    private void sendShareHttp() {
        String shareType = "";
        // Maps the dialog type to the server share type: 1 gives "3", 2 gives "1" and 3 gives "2".
        // Type 4 returns without any request.
        if (type == 1) {
            //活动
            shareType = "3";
        } else if (type == 2) {
            //问卷
            shareType = "1";
        } else if (type == 3) {
            //订单
            shareType = "2";
        } else if (type == 4) {
            //邀请
            return;
        }
        // Nothing is sent when the user is not logged in.
        if (AppHelper.getInstance().isLogin()) {
            mPresenter.share(shareType, id);
        }
    }

    private String buildTransaction(final String type) {
        // A null prefix gives just the current milliseconds; otherwise the prefix is prepended, so
        // "webpage" at 1234 ms gives "webpage1234".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Subscribe
    public void onEvent(ShareEvent event) {
        if (event.isSuccess) {
            sendShareHttp();
        }
        dismiss();
    }

    @Override
    public void complete() {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void share() {
        EventBus.getDefault().post(new MineEvent());
    }
}
