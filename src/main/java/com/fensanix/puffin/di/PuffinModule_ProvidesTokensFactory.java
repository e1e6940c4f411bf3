/*
 * Supplies the map from ConfigTokenKey to String by passing the map from tokensProvider through
 * PuffinModule.providesTokens. Each get() fetches the input again and calls the module method
 * again, keeping nothing between calls. A null result from the module method is rejected with a
 * NullPointerException by checkNotNullFromProvides.
 */
package com.fensanix.puffin.di;

import com.fensanix.config.api.ConfigTokenKey;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

public final class PuffinModule_ProvidesTokensFactory implements Factory<Map<ConfigTokenKey, String>> {
  private final PuffinModule module;

  private final Provider<Map<ConfigTokenKey, String>> tokensProvider;

  private PuffinModule_ProvidesTokensFactory(PuffinModule module,
      Provider<Map<ConfigTokenKey, String>> tokensProvider) {
    this.module = module;
    this.tokensProvider = tokensProvider;
  }

  @Override
  public Map<ConfigTokenKey, String> get() {
    return providesTokens(module, tokensProvider.get());
  }

  public static PuffinModule_ProvidesTokensFactory create(PuffinModule module,
      Provider<Map<ConfigTokenKey, String>> tokensProvider) {
    return new PuffinModule_ProvidesTokensFactory(module, tokensProvider);
  }

  /**
   * Static entry that callers can use without building a factory; it applies the same null check
   * as get().
   */
  public static Map<ConfigTokenKey, String> providesTokens(PuffinModule instance,
      Map<ConfigTokenKey, String> tokens) {
    return Preconditions.checkNotNullFromProvides(instance.providesTokens(tokens));
  }
}
