/*
 * Dagger factory for TwjfApi. Each get() asks the OkHttpClient provider for a client and then
 * calls BaseApiModule.provideITService with it, keeping no cached result, so every call repeats
 * both steps.
 */
package com.example.tellwin.base;

import com.example.tellwin.api.TwjfApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class BaseApiModule_ProvideITServiceFactory
    implements Factory<TwjfApi> {
  private final BaseApiModule module;
  private final Provider<OkHttpClient> okHttpClientProvider;
  public BaseApiModule_ProvideITServiceFactory(BaseApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }
  @Override public TwjfApi get() {
    // checkNotNull turns a null result from the module into a NullPointerException carrying this
    // message, so callers never receive null.
    return Preconditions.checkNotNull(module.provideITService(okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<TwjfApi> create(BaseApiModule module, Provider<OkHttpClient> okHttpClientProvider) {  
    return new BaseApiModule_ProvideITServiceFactory(module, okHttpClientProvider);
  }
  /** Proxies {@link BaseApiModule#provideITService(OkHttpClient)}. */
  public static TwjfApi proxyProvideITService(BaseApiModule instance, OkHttpClient okHttpClient) {  
    // Calls the module directly, without a provider and without the null check that get() applies.
    return instance.provideITService(okHttpClient);
  }
}
