/*
 * Builds the core data dependency graph. A builder collects a Context and an API module, both
 * required, plus optional framework and core data modules. The component wires an HTTP stack into
 * per-feature API services and repositories. One Retrofit instance, built from the API base URL,
 * an OkHttp client carrying the module's interceptors and a Retrofit builder, backs the login,
 * account, favourites, top-ups and tickets services. The user repository is built from the OAuth
 * token preference and the login and account services, and the favourites, top-ups and tickets
 * repositories share it. Accessors return cached instances, so every caller of one component sees
 * the same objects.
 */
package com.fensanix.core.data.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.fensanix.api.di.ApiModule;
import com.fensanix.api.di.ApiModule_ProvidesApiUrlFactory;
import com.fensanix.api.di.ApiModule_ProvidesHalApiOkHttpClientFactory;
import com.fensanix.api.di.ApiModule_ProvidesHalApiRetrofitBuilderFactory;
import com.fensanix.api.di.ApiModule_ProvidesHalApiRetrofitFactory;
import com.fensanix.api.di.ApiModule_ProvidesInterceptorsFactory;
import com.fensanix.api.di.ApiModule_ProvidesOkHttpClientBuilderFactory;
import com.fensanix.api.features.favourites.FavouritesApiService;
import com.fensanix.api.features.ticketing.tickets.TicketsApiService;
import com.fensanix.api.features.ticketing.tickets.TopupsApiService;
import com.fensanix.api.features.user.account.AccountApiService;
import com.fensanix.api.features.user.account.LoginApiService;
import com.fensanix.config.di.ConfigModule;
import com.fensanix.core.data.preferences.FavouritesPreference;
import com.fensanix.core.data.preferences.OAuthTokenPreference;
import com.fensanix.core.data.repository.FavouritesRepository;
import com.fensanix.core.data.repository.TopupsRepository;
import com.fensanix.core.data.repository.TopupsRepository_Factory;
import com.fensanix.core.data.repository.UserRepository;
import com.fensanix.core.data.repository.UserTicketsRepository;
import com.fensanix.core.data.repository.UserTicketsRepository_Factory;
import com.fensanix.core.data.source.TicketsDatabaseSource;
import com.fensanix.framework.di.FrameworkModule;
import com.fensanix.framework.di.FrameworkModule_ProvidesSharedAppScopeFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerCoreDataComponent {
  private DaggerCoreDataComponent() {
  }

  public static CoreDataComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements CoreDataComponent.Builder {
    private FrameworkModule frameworkModule;

    private ApiModule apiModule;

    private CoreDataModule coreDataModule;

    private Context context;

    @Override
    public Builder context(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder framework(FrameworkModule framework) {
      this.frameworkModule = Preconditions.checkNotNull(framework);
      return this;
    }

    @Override
    public Builder api(ApiModule api) {
      this.apiModule = Preconditions.checkNotNull(api);
      return this;
    }

    @Override
    @Deprecated
    public Builder config(ConfigModule config) {
      Preconditions.checkNotNull(config);
      return this;
    }

    @Override
    public Builder coreData(CoreDataModule coreData) {
      this.coreDataModule = Preconditions.checkNotNull(coreData);
      return this;
    }

    @Override
    public CoreDataComponent build() {
      // Context and ApiModule have no defaults, so a missing one throws IllegalStateException. The
      // framework and core data modules are default-constructed when absent.
      Preconditions.checkBuilderRequirement(context, Context.class);
      // A default FrameworkModule is enough here because its only use in this graph is the shared
      // coroutine scope.
      if (frameworkModule == null) {
        this.frameworkModule = new FrameworkModule();
      }
      // Checked after the framework default is filled in, so a missing ApiModule still fails the
      // build. The URL, interceptors and HTTP client all come from this module.
      Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
      if (coreDataModule == null) {
        this.coreDataModule = new CoreDataModule();
      }
      // The Context is passed as given; the component wraps it once so every factory that needs it
      // receives the same instance.
      return new CoreDataComponentImpl(frameworkModule, apiModule, coreDataModule, context);
    }
  }

  private static final class CoreDataComponentImpl implements CoreDataComponent {
    private final CoreDataComponentImpl coreDataComponentImpl = this;

    Provider<OAuthTokenPreference> providesOAuthTokenPreferencesProvider;

    Provider<String> providesApiUrlProvider;

    Provider<List<Interceptor>> providesInterceptorsProvider;

    Provider<OkHttpClient> providesHalApiOkHttpClientProvider;

    Provider<OkHttpClient.Builder> providesOkHttpClientBuilderProvider;

    Provider<Retrofit.Builder> providesHalApiRetrofitBuilderProvider;

    Provider<Retrofit> providesHalApiRetrofitProvider;

    Provider<LoginApiService> providesLoginApiServiceProvider;

    Provider<UserRepository> providesUserRepositoryProvider;

    Provider<SharedPreferences> providesFavouriteSharedPreferencesProvider;

    Provider<FavouritesApiService> providesFavouritesApiServiceProvider;

    Provider<FavouritesPreference> provideFavouritesPreferencesProvider;

    Provider<CoroutineScope> providesSharedAppScopeProvider;

    Provider<FavouritesRepository> providesFavouritesRepositoryProvider;

    Provider<TopupsApiService> providesTopupsApiServiceProvider;

    Provider<TopupsRepository> topupsRepositoryProvider;

    Provider<AccountApiService> providesAccountApiServiceProvider;

    Provider<Context> contextProvider;

    Provider<TicketsDatabaseSource> providesTicketsDataSourceProvider;

    Provider<TicketsApiService> providesTicketsApiServiceProvider;

    Provider<UserTicketsRepository> userTicketsRepositoryProvider;

    /**
     * Modules are not kept as fields; only the factories created in initialize hold on to them.
     */
    CoreDataComponentImpl(FrameworkModule frameworkModuleParam, ApiModule apiModuleParam,
        CoreDataModule coreDataModuleParam, Context contextParam) {
      initialize(frameworkModuleParam, apiModuleParam, coreDataModuleParam, contextParam);

    }

    /**
     * Assignment order follows dependency order. Each create call captures the provider fields
     * given to it right now, so a field must be set before any line that passes it on. Otherwise
     * the factory would hold null and fail on its first get().
     */
    private void initialize(final FrameworkModule frameworkModuleParam,
        final ApiModule apiModuleParam, final CoreDataModule coreDataModuleParam,
        final Context contextParam) {
      // Assigned first because the token preference, interceptors, client builder and tickets data
      // source all take it.
      this.contextProvider = InstanceFactory.create(contextParam);
      // The token preference is built from the Context and cached, so the user repository and
      // oAuthPreference() return the same object.
      this.providesOAuthTokenPreferencesProvider = DoubleCheck.provider(CoreDataModule_ProvidesOAuthTokenPreferencesFactory.create(coreDataModuleParam, contextProvider));
      this.providesApiUrlProvider = DoubleCheck.provider(ApiModule_ProvidesApiUrlFactory.create(apiModuleParam));
      this.providesInterceptorsProvider = DoubleCheck.provider(ApiModule_ProvidesInterceptorsFactory.create(apiModuleParam, contextProvider));
      // The client builder receives the interceptor list, so the interceptors are already in place
      // when the HAL client is built from it on the next line.
      this.providesOkHttpClientBuilderProvider = DoubleCheck.provider(ApiModule_ProvidesOkHttpClientBuilderFactory.create(apiModuleParam, contextProvider, providesInterceptorsProvider));
      this.providesHalApiOkHttpClientProvider = DoubleCheck.provider(ApiModule_ProvidesHalApiOkHttpClientFactory.create(apiModuleParam, providesOkHttpClientBuilderProvider));
      this.providesHalApiRetrofitBuilderProvider = DoubleCheck.provider(ApiModule_ProvidesHalApiRetrofitBuilderFactory.create(apiModuleParam));
      // A single cached Retrofit instance; every API service below is created from it, so they
      // share one base URL and one client.
      this.providesHalApiRetrofitProvider = DoubleCheck.provider(ApiModule_ProvidesHalApiRetrofitFactory.create(apiModuleParam, providesApiUrlProvider, providesHalApiOkHttpClientProvider, providesHalApiRetrofitBuilderProvider));
      this.providesLoginApiServiceProvider = DoubleCheck.provider(CoreDataModule_ProvidesLoginApiServiceFactory.create(coreDataModuleParam, providesHalApiRetrofitProvider));
      this.providesAccountApiServiceProvider = DoubleCheck.provider(CoreDataModule_ProvidesAccountApiServiceFactory.create(coreDataModuleParam, providesHalApiRetrofitProvider));
      // The user repository combines the token preference with the login and account services. It
      // is cached and then handed to the favourites, top-ups and tickets repositories, so they all
      // use one user repository instance.
      this.providesUserRepositoryProvider = DoubleCheck.provider(CoreDataModule_ProvidesUserRepositoryFactory.create(coreDataModuleParam, providesOAuthTokenPreferencesProvider, providesLoginApiServiceProvider, providesAccountApiServiceProvider));
      this.providesFavouritesApiServiceProvider = DoubleCheck.provider(CoreDataModule_ProvidesFavouritesApiServiceFactory.create(coreDataModuleParam, providesHalApiRetrofitProvider));
      // Not wrapped in DoubleCheck, so each get() calls the module again. Its only consumer, the
      // favourites preference below, is cached, so the SharedPreferences are requested once per
      // component.
      this.providesFavouriteSharedPreferencesProvider = CoreDataModule_ProvidesFavouriteSharedPreferencesFactory.create(coreDataModuleParam, contextProvider);
      this.provideFavouritesPreferencesProvider = DoubleCheck.provider(CoreDataModule_ProvideFavouritesPreferencesFactory.create(coreDataModuleParam, providesFavouriteSharedPreferencesProvider));
      // The framework module's only contribution here: a shared coroutine scope, handed to the
      // favourites repository.
      this.providesSharedAppScopeProvider = DoubleCheck.provider(FrameworkModule_ProvidesSharedAppScopeFactory.create(frameworkModuleParam));
      this.providesFavouritesRepositoryProvider = DoubleCheck.provider(CoreDataModule_ProvidesFavouritesRepositoryFactory.create(coreDataModuleParam, providesUserRepositoryProvider, providesFavouritesApiServiceProvider, provideFavouritesPreferencesProvider, providesSharedAppScopeProvider));
      this.providesTopupsApiServiceProvider = DoubleCheck.provider(CoreDataModule_ProvidesTopupsApiServiceFactory.create(coreDataModuleParam, providesHalApiRetrofitProvider));
      // TopupsRepository and UserTicketsRepository come from their own generated factories rather
      // than from module methods, yet they are still cached per component.
      this.topupsRepositoryProvider = DoubleCheck.provider(TopupsRepository_Factory.create(providesUserRepositoryProvider, providesTopupsApiServiceProvider));
      // The tickets database source needs only the Context. It is also exposed directly through
      // ticketsDataSource(), and that returns the same instance the tickets repository receives.
      this.providesTicketsDataSourceProvider = DoubleCheck.provider(CoreDataModule_ProvidesTicketsDataSourceFactory.create(coreDataModuleParam, contextProvider));
      this.providesTicketsApiServiceProvider = DoubleCheck.provider(CoreDataModule_ProvidesTicketsApiServiceFactory.create(coreDataModuleParam, providesHalApiRetrofitProvider));
      this.userTicketsRepositoryProvider = DoubleCheck.provider(UserTicketsRepository_Factory.create(providesUserRepositoryProvider, providesTicketsDataSourceProvider, providesTicketsApiServiceProvider));
    }

    /**
     * Accessors only call get() on cached providers. The first call builds the chain of
     * dependencies it needs, and later calls return the same objects.
     */
    @Override
    public FavouritesRepository favouritesRepository() {
      return providesFavouritesRepositoryProvider.get();
    }

    @Override
    public TopupsRepository topupsRepository() {
      return topupsRepositoryProvider.get();
    }

    @Override
    public UserRepository userRepository() {
      return providesUserRepositoryProvider.get();
    }

    @Override
    public TicketsDatabaseSource ticketsDataSource() {
      return providesTicketsDataSourceProvider.get();
    }

    @Override
    public UserTicketsRepository userTicketsRepository() {
      return userTicketsRepositoryProvider.get();
    }

    @Override
    public OAuthTokenPreference oAuthPreference() {
      return providesOAuthTokenPreferencesProvider.get();
    }
  }
}
