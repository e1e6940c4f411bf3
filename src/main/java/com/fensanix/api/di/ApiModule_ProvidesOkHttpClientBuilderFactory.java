/*
 * Supplies the OkHttpClient.Builder that both API clients start from. Each get fetches the Context
 * and then the interceptor list, and passes both to the module's providesOkHttpClientBuilder,
 * which adds each interceptor to a new builder. The HAL and JSON:API client methods each build a
 * client from it and copy that client's settings before adding their own Accept header, so the two
 * headers stay apart.
 */
package com.fensanix.api.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class ApiModule_ProvidesOkHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  private final Provider<List<Interceptor>> interceptorsProvider;

  private ApiModule_ProvidesOkHttpClientBuilderFactory(ApiModule module,
      Provider<Context> contextProvider, Provider<List<Interceptor>> interceptorsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.interceptorsProvider = interceptorsProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    return providesOkHttpClientBuilder(module, contextProvider.get(), interceptorsProvider.get());
  }

  public static ApiModule_ProvidesOkHttpClientBuilderFactory create(ApiModule module,
      Provider<Context> contextProvider, Provider<List<Interceptor>> interceptorsProvider) {
    return new ApiModule_ProvidesOkHttpClientBuilderFactory(module, contextProvider, interceptorsProvider);
  }

  public static OkHttpClient.Builder providesOkHttpClientBuilder(ApiModule instance,
      Context context, List<Interceptor> interceptors) {
    // A null builder from a subclass module throws here.
    return Preconditions.checkNotNullFromProvides(instance.providesOkHttpClientBuilder(context, interceptors));
  }
}
