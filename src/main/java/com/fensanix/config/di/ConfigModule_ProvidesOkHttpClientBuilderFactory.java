/*
 * Supplies an OkHttpClient.Builder, made by the module's providesOkHttpClientBuilder from an
 * Android Context. get fetches that Context from its provider on every call.
 */
package com.fensanix.config.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class ConfigModule_ProvidesOkHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final ConfigModule module;

  private final Provider<Context> contextProvider;

  private ConfigModule_ProvidesOkHttpClientBuilderFactory(ConfigModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // No builder is held between calls; whether each get yields a fresh builder depends on the
    // module and the binding's scoping.
    return providesOkHttpClientBuilder(module, contextProvider.get());
  }

  public static ConfigModule_ProvidesOkHttpClientBuilderFactory create(ConfigModule module,
      Provider<Context> contextProvider) {
    return new ConfigModule_ProvidesOkHttpClientBuilderFactory(module, contextProvider);
  }

  public static OkHttpClient.Builder providesOkHttpClientBuilder(ConfigModule instance,
      Context context) {
    // A null builder from the module fails with a NullPointerException. A builder is mutable, so
    // later changes to it affect any client built from it afterwards.
    return Preconditions.checkNotNullFromProvides(instance.providesOkHttpClientBuilder(context));
  }
}
