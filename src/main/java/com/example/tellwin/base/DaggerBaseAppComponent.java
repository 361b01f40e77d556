/*
 * Dagger component implementation. The Builder collects the two modules, initialize creates one
 * provider per binding, and each getter asks its provider for a value. No binding is scoped, so
 * every getKPApi call fetches the OkHttpClient and calls BaseApiModule.provideITService again.
 */
package com.example.tellwin.base;

import android.content.Context;

import com.example.tellwin.api.TwjfApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerBaseAppComponent implements BaseAppComponent {
  private Provider<Context> provideContextProvider;
  private Provider<OkHttpClient> provideOkHttpClientProvider;
  private Provider<TwjfApi> provideITServiceProvider;
  private DaggerBaseAppComponent(Builder builder) {  
    initialize(builder);
  }
  public static Builder builder() {  
    return new Builder();
  }
  
  private void initialize(final Builder builder) {  
    this.provideContextProvider = BaseAppModule_ProvideContextFactory.create(builder.baseAppModule);
    this.provideOkHttpClientProvider = BaseApiModule_ProvideOkHttpClientFactory.create(builder.baseApiModule);
    // The TwjfApi provider receives the OkHttpClient provider, so the client comes from the same
    // BaseApiModule instance.
    this.provideITServiceProvider = BaseApiModule_ProvideITServiceFactory.create(builder.baseApiModule, provideOkHttpClientProvider);
  }
  
  @Override
  public Context getContext() {
    return provideContextProvider.get();
  }

  @Override
  public TwjfApi getKPApi() {
    return provideITServiceProvider.get();
  }

  public static final class Builder {
    private BaseAppModule baseAppModule;
    private BaseApiModule baseApiModule;
    private Builder() {  
    }
    
    public BaseAppComponent build() {  
      // BaseAppModule has no default because it needs a Context, so build fails without it.
      // BaseApiModule has a no-argument constructor and is created here when not supplied.
      if (baseAppModule == null) {
      throw new IllegalStateException(BaseAppModule.class.getCanonicalName() + " must be set");
    }
    if (baseApiModule == null) {
      this.baseApiModule = new BaseApiModule();
    }
      return new DaggerBaseAppComponent(this);
    }
    
    public Builder baseAppModule(BaseAppModule baseAppModule) {  
      // A null module is rejected immediately with NullPointerException.
      this.baseAppModule = Preconditions.checkNotNull(baseAppModule);
      return this;
    }
    
    public Builder baseApiModule(BaseApiModule baseApiModule) {  
      this.baseApiModule = Preconditions.checkNotNull(baseApiModule);
      return this;
    }
  }
}
