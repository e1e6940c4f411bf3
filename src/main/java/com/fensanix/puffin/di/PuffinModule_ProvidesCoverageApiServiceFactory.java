/*
 * Supplies a CoverageApiService through the module's providesCoverageApiService, feeding it a
 * Retrofit fetched from the held provider at request time rather than at construction. The factory
 * stores only the module and provider, so building it through create calls neither.
 */
package com.fensanix.puffin.di;

import com.fensanix.api.features.ticketing.coverage.CoverageApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class PuffinModule_ProvidesCoverageApiServiceFactory implements Factory<CoverageApiService> {
  private final PuffinModule module;

  private final Provider<Retrofit> retrofitProvider;

  private PuffinModule_ProvidesCoverageApiServiceFactory(PuffinModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CoverageApiService get() {
    return providesCoverageApiService(module, retrofitProvider.get());
  }

  public static PuffinModule_ProvidesCoverageApiServiceFactory create(PuffinModule module, Provider<Retrofit> retrofitProvider) {
    return new PuffinModule_ProvidesCoverageApiServiceFactory(module, retrofitProvider);
  }

  /**
   * Used by get and by callers with their own Retrofit; both paths throw a NullPointerException if
   * the module returns null.
   */
  public static CoverageApiService providesCoverageApiService(PuffinModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesCoverageApiService(retrofit));
  }
}
