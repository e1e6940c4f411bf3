/*
 * Supplies a LinesApiService to Dagger by handing a Retrofit instance to MooseModule's
 * providesLinesApiService. The factory holds only the module and the Retrofit provider. Each get()
 * asks that provider for a Retrofit and calls the module method again, so whether callers share
 * one service is decided by the provider and the module.
 */
package com.fensanix.moose.di;

import com.fensanix.api.features.network.lines.LinesApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class MooseModule_ProvidesLinesApiServiceFactory implements Factory<LinesApiService> {
  private final MooseModule module;

  private final Provider<Retrofit> retrofitProvider;

  private MooseModule_ProvidesLinesApiServiceFactory(MooseModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LinesApiService get() {
    return providesLinesApiService(module, retrofitProvider.get());
  }

  public static MooseModule_ProvidesLinesApiServiceFactory create(MooseModule module, Provider<Retrofit> retrofitProvider) {
    return new MooseModule_ProvidesLinesApiServiceFactory(module, retrofitProvider);
  }

  public static LinesApiService providesLinesApiService(MooseModule instance, Retrofit retrofit) {
    // If the module method returns null, checkNotNullFromProvides throws, so callers never get a
    // null service.
    return Preconditions.checkNotNullFromProvides(instance.providesLinesApiService(retrofit));
  }
}
