/*
 * Fills the application's WorkerFactory field once the object exists: create stores a provider,
 * and each injectMembers call asks it for a factory and writes that into workerInjectorFactory.
 * The static setter assigns the field directly, without a provider.
 */
package com.fensanix;

import androidx.work.WorkerFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BaseOperatorApplication_MembersInjector implements MembersInjector<BaseOperatorApplication> {
  private final Provider<WorkerFactory> workerInjectorFactoryProvider;

  private BaseOperatorApplication_MembersInjector(Provider<WorkerFactory> workerInjectorFactoryProvider) {
    this.workerInjectorFactoryProvider = workerInjectorFactoryProvider;
  }

  public static MembersInjector<BaseOperatorApplication> create(Provider<WorkerFactory> workerInjectorFactoryProvider) {
    return new BaseOperatorApplication_MembersInjector(workerInjectorFactoryProvider);
  }

  @Override
  public void injectMembers(BaseOperatorApplication instance) {
    // get() runs on every injection, so whether two injections share one WorkerFactory depends on
    // the provider given to create.
    injectWorkerInjectorFactory(instance, workerInjectorFactoryProvider.get());
  }

  public static void injectWorkerInjectorFactory(BaseOperatorApplication instance,
      WorkerFactory workerInjectorFactory) {
    instance.workerInjectorFactory = workerInjectorFactory;
  }
}
