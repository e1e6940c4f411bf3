/*
 * Supplies the interceptor list by passing the provided Context to the module's
 * providesInterceptors. That method builds the user-agent interceptor from the screen density, the
 * OS release, the app name and the build name. Because the method is open, a subclass module can
 * return another list through this same factory.
 */
package com.fensanix.api.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.List;

import okhttp3.Interceptor;

public final class ApiModule_ProvidesInterceptorsFactory implements Factory<List<Interceptor>> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  private ApiModule_ProvidesInterceptorsFactory(ApiModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public List<Interceptor> get() {
    // The Context is fetched from its provider on each get.
    return providesInterceptors(module, contextProvider.get());
  }

  public static ApiModule_ProvidesInterceptorsFactory create(ApiModule module,
      Provider<Context> contextProvider) {
    return new ApiModule_ProvidesInterceptorsFactory(module, contextProvider);
  }

  public static List<Interceptor> providesInterceptors(ApiModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesInterceptors(context));
  }
}
