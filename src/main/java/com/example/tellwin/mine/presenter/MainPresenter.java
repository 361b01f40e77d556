/*
 * Sends regId to the server and calls bindResult on success. getOrderStatus asks canAddOrderV2 for
 * a MemberBean, fills in its expiry message and trial or member flags, stores it in AppHelper and
 * reports success. A null bean or a failed call reports failure instead.
 */
package com.example.tellwin.mine.presenter;

import com.example.tellwin.AppHelper;
import com.example.tellwin.api.TwjfApi;
import com.example.tellwin.base.RxPresenter;
import com.example.tellwin.base.SimpleCallback;
import com.example.tellwin.home.bean.ContentBean;
import com.example.tellwin.mine.bean.MemberBean;
import com.example.tellwin.mine.contract.MainContract;

import javax.inject.Inject;

public class MainPresenter extends RxPresenter<MainContract.View> implements MainContract.Presenter<MainContract.View> {

    private TwjfApi mApi;

    @Inject
    public MainPresenter(TwjfApi api){
        this.mApi = api;
    }

    @Override
    public void bindRegId(String regId) {
        mApi.bindRegId(regId, new SimpleCallback<ContentBean>(mView) {
            @Override
            public void onSuccess(ContentBean resultBean) {
                mView.bindResult();
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    @Override
    public void getOrderStatus(){
        mApi.canAddOrderV2( new SimpleCallback<MemberBean>(mView) {
            @Override
            public void onSuccess(MemberBean memberData) {
                if (memberData!=null){
                    if (memberData.isCanAddOrder()){
                        // When both dates are present, the member message wins because it is
                        // written second, and both flags end up true. With neither date set, the
                        // message is left as the server sent it.
                        if(memberData.getProbationDate()!=null){
                            memberData.setExpireDateMsg("剩余试用时间："+memberData.getProbationDate());
                            memberData.setProbation(true);
                        }
                        if (memberData.getMemberExpireDate()!=null){
                            memberData.setExpireDateMsg("VIP到期时间："+memberData.getMemberExpireDate());
                            memberData.setMember(true);
                        }
                    }
                    // The bean is stored even when isCanAddOrder is false, so canAddOrderSuccess
                    // means a reply arrived, not that an order may be added.
                    AppHelper.getInstance().setMemberBean(memberData);
                    mView.canAddOrderSuccess();
                }else{
                    mView.canAddOrderFailure();
                }
            }

            @Override
            public void onFail(String msg) {
                mView.canAddOrderFailure();
            }
        });
    }
}
