/*
 * Dagger factory that builds the NotificationUiModule through the module. On each get() it pulls a
 * Context and a NotificationPreferenceRepository from their providers. The static
 * providesNotificationUiModule does the same with values already in hand.
 */
package com.fensanix.notifications.di;

import android.content.Context;

import com.fensanix.notifications.api.repository.NotificationPreferenceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NotificationModule_ProvidesNotificationUiModuleFactory implements Factory<NotificationUiModule> {
  private final NotificationModule module;

  /**
   * These are held as providers rather than values, so the dependencies are resolved only when
   * get() runs, not when the factory is created.
   */
  private final Provider<Context> contextProvider;

  private final Provider<NotificationPreferenceRepository> repositoryProvider;

  private NotificationModule_ProvidesNotificationUiModuleFactory(NotificationModule module, Provider<Context> contextProvider, Provider<NotificationPreferenceRepository> repositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NotificationUiModule get() {
    return providesNotificationUiModule(module, contextProvider.get(), repositoryProvider.get());
  }

  public static NotificationModule_ProvidesNotificationUiModuleFactory create(NotificationModule module, Provider<Context> contextProvider, Provider<NotificationPreferenceRepository> repositoryProvider) {
    return new NotificationModule_ProvidesNotificationUiModuleFactory(module, contextProvider, repositoryProvider);
  }

  public static NotificationUiModule providesNotificationUiModule(NotificationModule instance, Context context, NotificationPreferenceRepository repository) {
    // Fails with a NullPointerException if the module method returns null; with the shown module
    // it returns a new TravelUpdatesUiModule.
    return Preconditions.checkNotNullFromProvides(instance.providesNotificationUiModule(context, repository));
  }
}
