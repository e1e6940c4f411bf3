/*
 * Supplies a ServicesRepository that MooseModule's providesServicesRepository builds from a
 * ServicesApiService and a CoroutineScope. Each get() takes the service first, then the scope,
 * from their providers and passes both to the module.
 */
package com.fensanix.moose.di;

import com.fensanix.api.features.network.services.ServicesApiService;
import com.fensanix.features.services.api.repository.ServicesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class MooseModule_ProvidesServicesRepositoryFactory implements Factory<ServicesRepository> {
  private final MooseModule module;

  private final Provider<ServicesApiService> servicesApiProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private MooseModule_ProvidesServicesRepositoryFactory(MooseModule module, Provider<ServicesApiService> servicesApiProvider, Provider<CoroutineScope> scopeProvider) {
    this.module = module;
    this.servicesApiProvider = servicesApiProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public ServicesRepository get() {
    return providesServicesRepository(module, servicesApiProvider.get(), scopeProvider.get());
  }

  /**
   * Stores the providers without calling them, so nothing is built until get().
   */
  public static MooseModule_ProvidesServicesRepositoryFactory create(MooseModule module, Provider<ServicesApiService> servicesApiProvider, Provider<CoroutineScope> scopeProvider) {
    return new MooseModule_ProvidesServicesRepositoryFactory(module, servicesApiProvider, scopeProvider);
  }

  public static ServicesRepository providesServicesRepository(MooseModule instance, ServicesApiService servicesApi, CoroutineScope scope) {
    // A null repository from the module throws here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providesServicesRepository(servicesApi, scope));
  }
}
