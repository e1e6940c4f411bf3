/*
 * Supplies the WorkManager WorkerFactory straight from AppModule.providesWorkerFactory; it needs
 * no other dependency, so get only delegates to the static helper.
 */
package com.fensanix.di;

import androidx.work.WorkerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesWorkerFactoryFactory implements Factory<WorkerFactory> {
  private final AppModule module;

  private AppModule_ProvidesWorkerFactoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public WorkerFactory get() {
    return providesWorkerFactory(module);
  }

  public static AppModule_ProvidesWorkerFactoryFactory create(AppModule module) {
    return new AppModule_ProvidesWorkerFactoryFactory(module);
  }

  public static WorkerFactory providesWorkerFactory(AppModule instance) {
    // Throws NullPointerException when the module yields no factory.
    return Preconditions.checkNotNullFromProvides(instance.providesWorkerFactory());
  }
}
