/*
 * Dagger factory for the DeparturesApiService: get() fetches a Retrofit from its provider and
 * passes it to the module's providesDeparturesApiService. No service is stored here, so a second
 * get() reaches the module a second time.
 */
package com.fensanix.core.data.di;

import com.fensanix.api.features.network.departures.DeparturesApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class CoreDataModule_ProvidesDeparturesApiServiceFactory implements Factory<DeparturesApiService> {
  private final CoreDataModule module;

  private final Provider<Retrofit> retrofitProvider;

  private CoreDataModule_ProvidesDeparturesApiServiceFactory(CoreDataModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DeparturesApiService get() {
    return providesDeparturesApiService(module, retrofitProvider.get());
  }

  public static CoreDataModule_ProvidesDeparturesApiServiceFactory create(CoreDataModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CoreDataModule_ProvidesDeparturesApiServiceFactory(module, retrofitProvider);
  }

  /**
   * Also used directly with a ready Retrofit; Preconditions turns a null from the module into an
   * error.
   */
  public static DeparturesApiService providesDeparturesApiService(CoreDataModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesDeparturesApiService(retrofit));
  }
}
