/*
 * Supplies a HeartbeatRepository to a Dagger graph. It resolves heartbeat preferences, the config
 * repository and a coroutine scope from their providers, then passes them to
 * PuffinModule.providesHeartbeatRepository. The factory only holds the module and the three
 * providers, so building it resolves nothing; all work happens in get().
 */
package com.fensanix.puffin.di;

import com.fensanix.api.preference.HeartbeatPreferences;
import com.fensanix.api.repository.HeartbeatRepository;
import com.fensanix.config.api.ConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class PuffinModule_ProvidesHeartbeatRepositoryFactory implements Factory<HeartbeatRepository> {
  private final PuffinModule module;

  private final Provider<HeartbeatPreferences> prefsProvider;

  private final Provider<ConfigRepository> configProvider;

  private final Provider<CoroutineScope> appScopeProvider;

  private PuffinModule_ProvidesHeartbeatRepositoryFactory(PuffinModule module, Provider<HeartbeatPreferences> prefsProvider, Provider<ConfigRepository> configProvider, Provider<CoroutineScope> appScopeProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
    this.configProvider = configProvider;
    this.appScopeProvider = appScopeProvider;
  }

  @Override
  public HeartbeatRepository get() {
    // Each call reads every provider once, in argument order, and calls the module method again,
    // so nothing is cached by this factory.
    return providesHeartbeatRepository(module, prefsProvider.get(), configProvider.get(), appScopeProvider.get());
  }

  public static PuffinModule_ProvidesHeartbeatRepositoryFactory create(PuffinModule module, Provider<HeartbeatPreferences> prefsProvider, Provider<ConfigRepository> configProvider, Provider<CoroutineScope> appScopeProvider) {
    return new PuffinModule_ProvidesHeartbeatRepositoryFactory(module, prefsProvider, configProvider, appScopeProvider);
  }

  /**
   * Static, so the repository can be built from values that are already resolved, without a
   * factory instance. If the module method returns null, Dagger's precondition throws instead of
   * handing null on.
   */
  public static HeartbeatRepository providesHeartbeatRepository(PuffinModule instance, HeartbeatPreferences prefs, ConfigRepository config, CoroutineScope appScope) {
    return Preconditions.checkNotNullFromProvides(instance.providesHeartbeatRepository(prefs, config, appScope));
  }
}
