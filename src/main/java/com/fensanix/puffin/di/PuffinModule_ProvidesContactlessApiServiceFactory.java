/*
 * Supplies a ContactlessApiService each time get is called, built by the module's
 * providesContactlessApiService from a Retrofit the held provider returns. create builds the
 * factory, while the static providesContactlessApiService does the same work for a caller that
 * already holds a module and a Retrofit.
 */
package com.fensanix.puffin.di;

import com.fensanix.api.features.ticketing.contactless.ContactlessApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class PuffinModule_ProvidesContactlessApiServiceFactory implements Factory<ContactlessApiService> {
  private final PuffinModule module;

  private final Provider<Retrofit> retrofitProvider;

  private PuffinModule_ProvidesContactlessApiServiceFactory(PuffinModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ContactlessApiService get() {
    return providesContactlessApiService(module, retrofitProvider.get());
  }

  public static PuffinModule_ProvidesContactlessApiServiceFactory create(PuffinModule module, Provider<Retrofit> retrofitProvider) {
    return new PuffinModule_ProvidesContactlessApiServiceFactory(module, retrofitProvider);
  }

  public static ContactlessApiService providesContactlessApiService(PuffinModule instance, Retrofit retrofit) {
    // A null return from the module throws a NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.providesContactlessApiService(retrofit));
  }
}
