/*
 * Dagger factory for PuffinWorkerRepository: get() pulls a Context from its provider and passes it
 * to the constructor through newInstance.
 */
package com.fensanix.puffin.api.repository;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PuffinWorkerRepository_Factory implements Factory<PuffinWorkerRepository> {
  private final Provider<Context> contextProvider;

  private PuffinWorkerRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PuffinWorkerRepository get() {
    // No instance is kept here, so each get() constructs a new repository.
    return newInstance(contextProvider.get());
  }

  public static PuffinWorkerRepository_Factory create(Provider<Context> contextProvider) {
    return new PuffinWorkerRepository_Factory(contextProvider);
  }

  public static PuffinWorkerRepository newInstance(Context context) {
    return new PuffinWorkerRepository(context);
  }
}
