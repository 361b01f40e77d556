/*
 * Service that cannot be bound, because onBind returns null. Its BaseView methods are all empty,
 * so presenters can report loading, errors or toasts to it with no visible effect.
 */
package com.example.tellwin.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class BaseService extends Service implements BaseContract.BaseView {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void complete() {

    }

    @Override
    public void showError() {

    }


    @Override
    public void showToast(String msg) {

    }

}
