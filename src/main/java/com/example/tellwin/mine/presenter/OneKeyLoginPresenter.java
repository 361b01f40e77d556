/*
 * Exchanges a one-key-login token for a user: the token is posted as a plain-text body, and on
 * success the user is saved and the app-wide identity value updated before the view receives the
 * user.
 */
package com.example.tellwin.mine.presenter;

import com.example.tellwin.AppHelper;
import com.example.tellwin.MainApplication;
import com.example.tellwin.api.TwjfApi;
import com.example.tellwin.base.RxPresenter;
import com.example.tellwin.base.SimpleCallback;
import com.example.tellwin.mine.bean.UserBean;
import com.example.tellwin.mine.contract.OneKeyLoginContract;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OneKeyLoginPresenter extends RxPresenter<OneKeyLoginContract.View> implements OneKeyLoginContract.Presenter<OneKeyLoginContract.View> {

	private TwjfApi mApi;

	@Inject
	public OneKeyLoginPresenter(TwjfApi api) {
		this.mApi = api;
	}

	@Override
	public void login(String token) {
		// The token goes as the raw UTF-8 body, not wrapped in JSON or form fields.
		MediaType MEDIA_TYPE = MediaType.parse("text/plain; charset=utf-8");
		mApi.loginByToken(RequestBody.create(MEDIA_TYPE, token), new SimpleCallback<UserBean>(mView) {
			@Override
			public void onSuccess(UserBean userBean) {
				AppHelper.getInstance().saveUser(userBean, MainApplication.getContext());
				// Set after saveUser and before the view callback, so the view already sees
				// "answer" or "normal" matching AppHelper.isAnswer().
				MainApplication.Identity = AppHelper.getInstance().isAnswer() ? "answer" : "normal";
				mView.loginResult(userBean);
			}

			@Override
			public void onFail(String msg) {
				
			}
		});
	}
}
