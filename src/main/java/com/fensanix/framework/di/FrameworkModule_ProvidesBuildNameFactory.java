/*
 * Supplies the build name by calling providesBuildName on the module instance given at creation.
 * An override in the module object passed to the builder therefore decides the value.
 */
package com.fensanix.framework.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FrameworkModule_ProvidesBuildNameFactory implements Factory<String> {
  private final FrameworkModule module;

  private FrameworkModule_ProvidesBuildNameFactory(FrameworkModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providesBuildName(module);
  }

  public static FrameworkModule_ProvidesBuildNameFactory create(FrameworkModule module) {
    return new FrameworkModule_ProvidesBuildNameFactory(module);
  }

  public static String providesBuildName(FrameworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesBuildName());
  }
}
