/*
 * Supplies the TicketsUiModule that PuffinModule builds from a Context, the PuffinWorkerRepository
 * and the tickets NotificationPreferences. The factory keeps the module and one provider for each
 * dependency. It resolves all three only when get() is called, then passes them to the static
 * providesTicketsUiModule, which guards against a null result.
 */
package com.fensanix.puffin.di;

import android.content.Context;

import com.fensanix.features.tickets.api.preferences.NotificationPreferences;
import com.fensanix.features.tickets.di.TicketsUiModule;
import com.fensanix.puffin.api.repository.PuffinWorkerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PuffinModule_ProvidesTicketsUiModuleFactory implements Factory<TicketsUiModule> {
  private final PuffinModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PuffinWorkerRepository> workerRepositoryProvider;

  private final Provider<NotificationPreferences> notificationPreferencesProvider;

  private PuffinModule_ProvidesTicketsUiModuleFactory(PuffinModule module, Provider<Context> contextProvider, Provider<PuffinWorkerRepository> workerRepositoryProvider, Provider<NotificationPreferences> notificationPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.workerRepositoryProvider = workerRepositoryProvider;
    this.notificationPreferencesProvider = notificationPreferencesProvider;
  }

  @Override
  public TicketsUiModule get() {
    // Every call resolves context, worker repository and notification preferences again, in that
    // order, and builds a fresh result through the module; nothing here caches it.
    return providesTicketsUiModule(module, contextProvider.get(), workerRepositoryProvider.get(), notificationPreferencesProvider.get());
  }

  public static PuffinModule_ProvidesTicketsUiModuleFactory create(PuffinModule module, Provider<Context> contextProvider, Provider<PuffinWorkerRepository> workerRepositoryProvider, Provider<NotificationPreferences> notificationPreferencesProvider) {
    return new PuffinModule_ProvidesTicketsUiModuleFactory(module, contextProvider, workerRepositoryProvider, notificationPreferencesProvider);
  }

  public static TicketsUiModule providesTicketsUiModule(PuffinModule instance, Context context, PuffinWorkerRepository workerRepository, NotificationPreferences notificationPreferences) {
    // The argument order matches the module method. A null return throws rather than being passed
    // on to the tickets feature.
    return Preconditions.checkNotNullFromProvides(instance.providesTicketsUiModule(context, workerRepository, notificationPreferences));
  }
}
