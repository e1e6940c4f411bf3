/*
 * Supplies the base URL by calling the module's providesApiUrl on each get, which returns the
 * companion's apiUrl.
 */
package com.fensanix.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvidesApiUrlFactory implements Factory<String> {
  private final ApiModule module;

  private ApiModule_ProvidesApiUrlFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providesApiUrl(module);
  }

  public static ApiModule_ProvidesApiUrlFactory create(ApiModule module) {
    return new ApiModule_ProvidesApiUrlFactory(module);
  }

  public static String providesApiUrl(ApiModule instance) {
    // Each call here reads the module's current value, and nothing is cached at this level; a null
    // result throws.
    return Preconditions.checkNotNullFromProvides(instance.providesApiUrl());
  }
}
