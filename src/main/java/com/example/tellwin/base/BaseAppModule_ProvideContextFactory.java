/*
 * Supplies the Context from BaseAppModule to the injection graph, calling the module on each get.
 * The static proxy skips the null check.
 */
package com.example.tellwin.base;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseAppModule_ProvideContextFactory
    implements Factory<Context> {
  private final BaseAppModule module;
  public BaseAppModule_ProvideContextFactory(BaseAppModule module) {
    this.module = module;
  }
  @Override public Context get() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<Context> create(BaseAppModule module) {  
    return new BaseAppModule_ProvideContextFactory(module);
  }
  /** Proxies {@link BaseAppModule#provideContext()}. */
  public static Context proxyProvideContext(BaseAppModule instance) {  
    return instance.provideContext();
  }
}
