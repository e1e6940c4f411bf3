/*
 * Dagger factory for the TicketsDatabaseSource, which the module opens from a Context. get() takes
 * the Context from its provider each time and calls providesTicketsDataSource again, caching
 * nothing.
 */
package com.fensanix.core.data.di;

import android.content.Context;

import com.fensanix.core.data.source.TicketsDatabaseSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CoreDataModule_ProvidesTicketsDataSourceFactory implements Factory<TicketsDatabaseSource> {
  private final CoreDataModule module;

  private final Provider<Context> contextProvider;

  private CoreDataModule_ProvidesTicketsDataSourceFactory(CoreDataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TicketsDatabaseSource get() {
    return providesTicketsDataSource(module, contextProvider.get());
  }

  public static CoreDataModule_ProvidesTicketsDataSourceFactory create(CoreDataModule module,
      Provider<Context> contextProvider) {
    return new CoreDataModule_ProvidesTicketsDataSourceFactory(module, contextProvider);
  }

  /**
   * Static form that accepts the Context directly, so a caller can build the source without a
   * factory object; the module's result must be non-null or this throws.
   */
  public static TicketsDatabaseSource providesTicketsDataSource(CoreDataModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesTicketsDataSource(context));
  }
}
