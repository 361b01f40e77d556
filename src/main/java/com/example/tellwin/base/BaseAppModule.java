/*
 * Dagger module that keeps the Context given to its constructor and returns that same object for
 * every Context request.
 */
package com.example.tellwin.base;

import android.content.Context;

import dagger.Provides;

@dagger.Module
public class BaseAppModule {

    private Context context;

    public BaseAppModule(Context context) {
        this.context = context;
    }

    @Provides
    public Context provideContext() {
        return context;
    }
}
