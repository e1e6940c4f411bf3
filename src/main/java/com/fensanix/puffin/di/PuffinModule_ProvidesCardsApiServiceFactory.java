/*
 * Supplies a CardsApiService on demand: a Retrofit from the held provider goes to the module's
 * providesCardsApiService, and a null result is rejected. The private constructor leaves create as
 * the only way to build the factory.
 */
package com.fensanix.puffin.di;

import com.fensanix.api.features.ticketing.cards.CardsApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class PuffinModule_ProvidesCardsApiServiceFactory implements Factory<CardsApiService> {
  private final PuffinModule module;

  private final Provider<Retrofit> retrofitProvider;

  private PuffinModule_ProvidesCardsApiServiceFactory(PuffinModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CardsApiService get() {
    // Nothing is cached here; each call asks the provider again, so whether instances are shared
    // depends on that provider and the module.
    return providesCardsApiService(module, retrofitProvider.get());
  }

  public static PuffinModule_ProvidesCardsApiServiceFactory create(PuffinModule module, Provider<Retrofit> retrofitProvider) {
    return new PuffinModule_ProvidesCardsApiServiceFactory(module, retrofitProvider);
  }

  public static CardsApiService providesCardsApiService(PuffinModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesCardsApiService(retrofit));
  }
}
