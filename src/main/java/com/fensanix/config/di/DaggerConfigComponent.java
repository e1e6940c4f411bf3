/*
 * Builds the configuration dependency graph. A builder collects a required Android Context and an
 * optional module. The component then wires factories so that the base URL, HTTP client, Retrofit,
 * API service, loader and coroutine scope all feed a single ConfigRepository. Most graph nodes are
 * wrapped so each is created once per component, so repeated accessor calls share the same
 * repository. The map and flag accessors instead call the module on every request, reading from
 * that shared repository.
 */
package com.fensanix.config.di;

import android.content.Context;

import com.fensanix.config.api.ConfigApiKey;
import com.fensanix.config.api.ConfigApiService;
import com.fensanix.config.api.ConfigFeatureKey;
import com.fensanix.config.api.ConfigLoader;
import com.fensanix.config.api.ConfigRepository;
import com.fensanix.config.api.ConfigSettingModuleKey;
import com.fensanix.config.api.ConfigSettingsKey;
import com.fensanix.config.api.ConfigTokenKey;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerConfigComponent {
  private DaggerConfigComponent() {
  }

  public static ConfigComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements ConfigComponent.Builder {
    private ConfigModule configModule;

    private Context context;

    @Override
    public Builder context(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder config(ConfigModule config) {
      this.configModule = Preconditions.checkNotNull(config);
      return this;
    }

    @Override
    public ConfigComponent build() {
      // Throws IllegalStateException when context() was never called; unlike the module, the
      // Context has no default.
      Preconditions.checkBuilderRequirement(context, Context.class);
      // A missing module falls back to a default-constructed one, so calling config() is optional.
      if (configModule == null) {
        this.configModule = new ConfigModule();
      }
      return new ConfigComponentImpl(configModule, context);
    }
  }

  private static final class ConfigComponentImpl implements ConfigComponent {
    private final ConfigModule configModule;

    private final ConfigComponentImpl configComponentImpl = this;

    Provider<ConfigApiService> providesConfigApiServiceProvider;

    Provider<OkHttpClient.Builder> providesOkHttpClientBuilderProvider;

    Provider<ConfigLoader> providesConfigLoaderProvider;

    Provider<ConfigRepository> providesConfigRepositoryProvider;

    Provider<String> providesConfigApiProvider;

    Provider<OkHttpClient> providesOkHttpClientProvider;

    Provider<Retrofit.Builder> providesRetrofitBuilderProvider;

    Provider<Retrofit> providesRetrofitProvider;

    Provider<CoroutineScope> providesConfigScopeProvider;

    Provider<Context> contextProvider;

    /**
     * Keeps the module for the accessors below, which call it directly rather than going through
     * cached providers.
     */
    ConfigComponentImpl(ConfigModule configModuleParam, Context contextParam) {
      this.configModule = configModuleParam;
      initialize(configModuleParam, contextParam);

    }

    /**
     * Order matters here. Each create call captures the provider fields handed to it at that
     * moment, so a provider must be assigned before any line that passes it on. Moving a line up
     * would give a factory a null field, and it would fail on its first get().
     */
    private void initialize(final ConfigModule configModuleParam,
        final Context contextParam) {
      // DoubleCheck caches the first result, so each of these values is made once per component
      // instance however many dependents ask for it.
      this.providesConfigApiProvider = DoubleCheck.provider(ConfigModule_ProvidesConfigApiFactory.create(configModuleParam));
      // The Context is wrapped as a constant provider so factories can take it like any other
      // dependency.
      this.contextProvider = InstanceFactory.create(contextParam);
      this.providesOkHttpClientBuilderProvider = DoubleCheck.provider(ConfigModule_ProvidesOkHttpClientBuilderFactory.create(configModuleParam, contextProvider));
      this.providesOkHttpClientProvider = DoubleCheck.provider(ConfigModule_ProvidesOkHttpClientFactory.create(configModuleParam, providesOkHttpClientBuilderProvider));
      this.providesRetrofitBuilderProvider = DoubleCheck.provider(ConfigModule_ProvidesRetrofitBuilderFactory.create(configModuleParam));
      // Retrofit is assembled from three cached inputs: the config base URL, the built OkHttp
      // client and the Retrofit builder.
      this.providesRetrofitProvider = DoubleCheck.provider(ConfigModule_ProvidesRetrofitFactory.create(configModuleParam, providesConfigApiProvider, providesOkHttpClientProvider, providesRetrofitBuilderProvider));
      this.providesConfigApiServiceProvider = DoubleCheck.provider(ConfigModule_ProvidesConfigApiServiceFactory.create(configModuleParam, providesRetrofitProvider));
      this.providesConfigLoaderProvider = DoubleCheck.provider(ConfigModule_ProvidesConfigLoaderFactory.create(configModuleParam));
      this.providesConfigScopeProvider = DoubleCheck.provider(ConfigModule_ProvidesConfigScopeFactory.create(configModuleParam));
      // The repository depends on the API service, loader and scope, all assigned above. Because
      // it is cached, every accessor below shares this one instance.
      this.providesConfigRepositoryProvider = DoubleCheck.provider(ConfigModule_ProvidesConfigRepositoryFactory.create(configModuleParam, providesConfigApiServiceProvider, providesConfigLoaderProvider, providesConfigScopeProvider));
    }

    @Override
    public ConfigRepository configRepository() {
      return providesConfigRepositoryProvider.get();
    }

    @Override
    public ConfigLoader configLoader() {
      return providesConfigLoaderProvider.get();
    }

    /**
     * Not cached: each call asks the module again for the preview flag, using the shared
     * repository.
     */
    @Override
    public boolean isInPreview() {
      return configModule.providesPreview(providesConfigRepositoryProvider.get());
    }

    /**
     * Goes through the factory's static helper, so a null result still raises
     * NullPointerException, without keeping a provider field for this map.
     */
    @Override
    public Map<ConfigApiKey, String> apis() {
      return ConfigModule_ProvidesConfigApisFactory.providesConfigApis(configModule, providesConfigRepositoryProvider.get());
    }

    @Override
    public Map<ConfigTokenKey, String> tokens() {
      return ConfigModule_ProvidesConfigTokensFactory.providesConfigTokens(configModule, providesConfigRepositoryProvider.get());
    }

    @Override
    public Map<ConfigFeatureKey, Boolean> features() {
      return ConfigModule_ProvidesConfigFeaturesFactory.providesConfigFeatures(configModule, providesConfigRepositoryProvider.get());
    }

    @Override
    public Map<String, Boolean> experiments() {
      return ConfigModule_ProvidesConfigExperimentsFactory.providesConfigExperiments(configModule, providesConfigRepositoryProvider.get());
    }

    @Override
    public Map<ConfigSettingModuleKey, Map<ConfigSettingsKey, Object>> settings() {
      return ConfigModule_ProvidesConfigSettingsFactory.providesConfigSettings(configModule, providesConfigRepositoryProvider.get());
    }
  }
}
