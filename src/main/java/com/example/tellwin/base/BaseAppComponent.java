/*
 * Dagger component that combines both base modules to supply the TwjfApi client and a Context.
 */
package com.example.tellwin.base;

import android.content.Context;

import com.example.tellwin.api.TwjfApi;

import dagger.Component;

@Component(modules = {BaseAppModule.class, BaseApiModule.class})
public interface BaseAppComponent {
    TwjfApi getKPApi();
    Context getContext();
}
