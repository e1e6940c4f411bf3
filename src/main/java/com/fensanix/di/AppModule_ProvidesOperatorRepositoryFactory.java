/*
 * Builds the operator repository on top of the operator API service. get fetches the service from
 * its provider and providesOperatorRepository on AppModule wraps it.
 */
package com.fensanix.di;

import com.fensanix.api.features.common.OperatorApiService;
import com.fensanix.core.data.repository.OperatorRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesOperatorRepositoryFactory implements Factory<OperatorRepository> {
  private final AppModule module;

  private final Provider<OperatorApiService> apiProvider;

  private AppModule_ProvidesOperatorRepositoryFactory(AppModule module, Provider<OperatorApiService> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public OperatorRepository get() {
    // The API service is requested on every call, so resolving the repository also resolves the
    // service and, through it, whatever that provider depends on.
    return providesOperatorRepository(module, apiProvider.get());
  }

  public static AppModule_ProvidesOperatorRepositoryFactory create(AppModule module, Provider<OperatorApiService> apiProvider) {
    return new AppModule_ProvidesOperatorRepositoryFactory(module, apiProvider);
  }

  public static OperatorRepository providesOperatorRepository(AppModule instance, OperatorApiService api) {
    // Throws NullPointerException if the module returns a null repository, keeping the non-null
    // guarantee for callers.
    return Preconditions.checkNotNullFromProvides(instance.providesOperatorRepository(api));
  }
}
