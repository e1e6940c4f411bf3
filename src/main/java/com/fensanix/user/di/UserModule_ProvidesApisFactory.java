/*
 * Dagger factory for the API map binding. get() pulls a map from the supplied provider and passes
 * it through UserModule.providesApis on every call, caching nothing. The component also calls the
 * static providesApis directly.
 */
package com.fensanix.user.di;

import com.fensanix.config.api.ConfigApiKey;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserModule_ProvidesApisFactory implements Factory<Map<ConfigApiKey, String>> {
  private final UserModule module;

  private final Provider<Map<ConfigApiKey, String>> apisProvider;

  private UserModule_ProvidesApisFactory(UserModule module,
      Provider<Map<ConfigApiKey, String>> apisProvider) {
    this.module = module;
    this.apisProvider = apisProvider;
  }

  @Override
  public Map<ConfigApiKey, String> get() {
    return providesApis(module, apisProvider.get());
  }

  public static UserModule_ProvidesApisFactory create(UserModule module,
      Provider<Map<ConfigApiKey, String>> apisProvider) {
    return new UserModule_ProvidesApisFactory(module, apisProvider);
  }

  public static Map<ConfigApiKey, String> providesApis(UserModule instance,
      Map<ConfigApiKey, String> apis) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesApis(apis));
  }
}
