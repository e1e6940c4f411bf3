/*
 * Supplies a LinesRepository built by MooseModule's providesLinesRepository from a
 * LinesApiService, a ServicesApiService and a CoroutineScope. Each get() pulls all three from
 * their providers in that order and then calls the module, so the factory keeps no built objects,
 * only the module and the three providers.
 */
package com.fensanix.moose.di;

import com.fensanix.api.features.network.lines.LinesApiService;
import com.fensanix.api.features.network.services.ServicesApiService;
import com.fensanix.features.lines.api.repository.LinesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class MooseModule_ProvidesLinesRepositoryFactory implements Factory<LinesRepository> {
  private final MooseModule module;

  private final Provider<LinesApiService> linesApiProvider;

  private final Provider<ServicesApiService> servicesApiProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private MooseModule_ProvidesLinesRepositoryFactory(MooseModule module, Provider<LinesApiService> linesApiProvider, Provider<ServicesApiService> servicesApiProvider, Provider<CoroutineScope> scopeProvider) {
    this.module = module;
    this.linesApiProvider = linesApiProvider;
    this.servicesApiProvider = servicesApiProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public LinesRepository get() {
    return providesLinesRepository(module, linesApiProvider.get(), servicesApiProvider.get(), scopeProvider.get());
  }

  /**
   * create only stores the providers; none of them is asked for a value until get() runs.
   */
  public static MooseModule_ProvidesLinesRepositoryFactory create(MooseModule module, Provider<LinesApiService> linesApiProvider, Provider<ServicesApiService> servicesApiProvider, Provider<CoroutineScope> scopeProvider) {
    return new MooseModule_ProvidesLinesRepositoryFactory(module, linesApiProvider, servicesApiProvider, scopeProvider);
  }

  public static LinesRepository providesLinesRepository(MooseModule instance, LinesApiService linesApi, ServicesApiService servicesApi, CoroutineScope scope) {
    // A null from the module method makes checkNotNullFromProvides throw instead of returning it,
    // so the repository handed out is never null.
    return Preconditions.checkNotNullFromProvides(instance.providesLinesRepository(linesApi, servicesApi, scope));
  }
}
