/*
 * Supplies a SubscriptionsUiModule by resolving a Context and the UserRepository and passing both
 * to PuffinModule.providesSubscriptionsUiModule. The factory stores the module and the two
 * providers. It reads the providers only inside get(), so creating the factory does not resolve
 * either dependency.
 */
package com.fensanix.puffin.di;

import android.content.Context;

import com.fensanix.core.data.repository.UserRepository;
import com.fensanix.features.subscriptions.di.SubscriptionsUiModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PuffinModule_ProvidesSubscriptionsUiModuleFactory implements Factory<SubscriptionsUiModule> {
  private final PuffinModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private PuffinModule_ProvidesSubscriptionsUiModuleFactory(PuffinModule module, Provider<Context> contextProvider, Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SubscriptionsUiModule get() {
    // The context is resolved before the user repository on every call, and any work the providers
    // do runs in that order.
    return providesSubscriptionsUiModule(module, contextProvider.get(), userRepositoryProvider.get());
  }

  public static PuffinModule_ProvidesSubscriptionsUiModuleFactory create(PuffinModule module, Provider<Context> contextProvider, Provider<UserRepository> userRepositoryProvider) {
    return new PuffinModule_ProvidesSubscriptionsUiModuleFactory(module, contextProvider, userRepositoryProvider);
  }

  public static SubscriptionsUiModule providesSubscriptionsUiModule(PuffinModule instance, Context context, UserRepository userRepository) {
    // Rejects a null from the module method with an exception.
    return Preconditions.checkNotNullFromProvides(instance.providesSubscriptionsUiModule(context, userRepository));
  }
}
