/*
 * Supplies LocationRepository through MappingModule. create pairs a module instance with a Context
 * provider, and get fetches a Context and calls the module's provides method through the static
 * helper, which the holder class can also call directly.
 */
package com.fensanix.mapping.di;

import android.content.Context;
import com.fensanix.mapping.api.repository.LocationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MappingModule_ProvidesLocationRepositoryFactory implements Factory<LocationRepository> {
  private final MappingModule module;

  private final Provider<Context> contextProvider;

  private MappingModule_ProvidesLocationRepositoryFactory(MappingModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationRepository get() {
    return providesLocationRepository(module, contextProvider.get());
  }

  public static MappingModule_ProvidesLocationRepositoryFactory create(MappingModule module,
      Provider<Context> contextProvider) {
    return new MappingModule_ProvidesLocationRepositoryFactory(module, contextProvider);
  }

  public static LocationRepository providesLocationRepository(MappingModule instance, Context context) {
    // checkNotNullFromProvides throws if the module method returns null, so a null repository
    // never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesLocationRepository(context));
  }
}
