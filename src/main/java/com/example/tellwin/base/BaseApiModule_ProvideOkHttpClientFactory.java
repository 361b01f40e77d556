/*
 * Supplies the OkHttpClient built by BaseApiModule to the injection graph. get calls the module on
 * every request, and the static proxy does the same without the null check.
 */
package com.example.tellwin.base;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class BaseApiModule_ProvideOkHttpClientFactory
    implements Factory<OkHttpClient> {
  private final BaseApiModule module;
  public BaseApiModule_ProvideOkHttpClientFactory(BaseApiModule module) {
    this.module = module;
  }
  @Override public OkHttpClient get() {
    // A null from the module throws NullPointerException here instead of reaching an injected
    // field.
    return Preconditions.checkNotNull(module.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<OkHttpClient> create(BaseApiModule module) {  
    return new BaseApiModule_ProvideOkHttpClientFactory(module);
  }
  /** Proxies {@link BaseApiModule#provideOkHttpClient()}. */
  public static OkHttpClient proxyProvideOkHttpClient(BaseApiModule instance) {  
    return instance.provideOkHttpClient();
  }
}
