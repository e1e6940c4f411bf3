/*
 * Dagger factory for the journey API binding. get takes a Retrofit from its provider and passes
 * it, with the module, to provideJourneyApiService. It caches nothing itself, so each get calls
 * the module again.
 */
package com.fensanix.features.linejourney.di;

import com.fensanix.api.features.network.linejourney.JourneyApiService;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LineJourneyModule_ProvideJourneyApiServiceFactory implements Factory<JourneyApiService> {
  private final LineJourneyModule module;

  private final Provider<Retrofit> retrofitProvider;

  private LineJourneyModule_ProvideJourneyApiServiceFactory(LineJourneyModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public JourneyApiService get() {
    return provideJourneyApiService(module, retrofitProvider.get());
  }

  public static LineJourneyModule_ProvideJourneyApiServiceFactory create(LineJourneyModule module, Provider<Retrofit> retrofitProvider) {
    return new LineJourneyModule_ProvideJourneyApiServiceFactory(module, retrofitProvider);
  }

  public static JourneyApiService provideJourneyApiService(LineJourneyModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, because
    // the binding is not @Nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideJourneyApiService(retrofit));
  }
}
