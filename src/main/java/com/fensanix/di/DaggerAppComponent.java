/*
 * Wires the app's object graph. The Builder collects a Context and the framework and API modules,
 * and build creates AppComponentImpl, which turns each module method into a provider. The
 * providers form chains: context to interceptors, to the OkHttp client builder and client, to
 * Retrofit, then to the operator API service and repository. The UI modules, about items and
 * worker factory hang off AppModule, with the UI modules also taking the context. Nothing is
 * created until an accessor or inject calls get. Every provider except the application-context one
 * either holds a fixed instance or is memoized, so those objects are built once per component.
 */
package com.fensanix.di;

import android.content.Context;

import androidx.work.WorkerFactory;

import com.fensanix.BaseOperatorApplication;
import com.fensanix.BaseOperatorApplication_MembersInjector;

import com.fensanix.api.di.ApiModule;
import com.fensanix.api.di.ApiModule_ProvidesApiUrlFactory;
import com.fensanix.api.di.ApiModule_ProvidesHalApiOkHttpClientFactory;
import com.fensanix.api.di.ApiModule_ProvidesHalApiRetrofitBuilderFactory;
import com.fensanix.api.di.ApiModule_ProvidesHalApiRetrofitFactory;
import com.fensanix.api.di.ApiModule_ProvidesInterceptorsFactory;
import com.fensanix.api.di.ApiModule_ProvidesOkHttpClientBuilderFactory;
import com.fensanix.api.features.common.OperatorApiService;
import com.fensanix.config.di.ConfigModule;
import com.fensanix.core.data.di.CoreDataModule;
import com.fensanix.core.data.repository.OperatorRepository;
import com.fensanix.features.about.di.AboutUiModule;
import com.fensanix.features.decommissioned.di.DecommissionedUiModule;
import com.fensanix.features.demo.di.DemoUiModule;
import com.fensanix.features.licence.di.LicenceUiModule;
import com.fensanix.features.update.di.UpdateUiModule;
import com.fensanix.framework.di.FrameworkModule;
import com.fensanix.framework.di.FrameworkModule_ProvidesAppContextFactory;
import com.fensanix.framework.ui.AboutItem;
import com.fensanix.mapping.api.preference.MappingPreferences;
import com.fensanix.mapping.api.preference.MappingPreferences_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  /**
   * Returns a fresh, empty builder on every call; context and api must be set on it before build.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Context and ApiModule are required. FrameworkModule and AppModule fall back to default
   * instances; the config and core data modules are not used by this graph.
   */
  private static final class Builder implements AppComponent.Builder {
    private FrameworkModule frameworkModule;

    private ApiModule apiModule;

    private AppModule appModule;

    private Context context;

    @Override
    public Builder context(Context context) {
      // Null is rejected at once, so a missing context can only reach build when this method is
      // never called.
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder framework(FrameworkModule framework) {
      // Optional; when it is never called, build substitutes a default FrameworkModule.
      this.frameworkModule = Preconditions.checkNotNull(framework);
      return this;
    }

    @Override
    @Deprecated
    public Builder config(ConfigModule config) {
      Preconditions.checkNotNull(config);
      return this;
    }

    @Override
    public Builder api(ApiModule api) {
      this.apiModule = Preconditions.checkNotNull(api);
      return this;
    }

    @Override
    @Deprecated
    public Builder coreData(CoreDataModule coreData) {
      Preconditions.checkNotNull(coreData);
      return this;
    }

    @Override
    public AppComponent build() {
      // Checks run in this order, so a missing Context is reported before a missing ApiModule,
      // each as an IllegalStateException naming the absent type.
      Preconditions.checkBuilderRequirement(context, Context.class);
      if (frameworkModule == null) {
        this.frameworkModule = new FrameworkModule();
      }
      Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
      // No builder method assigns appModule, so this branch always runs and each component gets
      // its own new AppModule.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // Each build returns a separate component with its own providers, so the memoized objects
      // are single per component, not per process.
      return new AppComponentImpl(frameworkModule, apiModule, appModule, context);
    }
  }

  private static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl appComponentImpl = this;

    Provider<Context> contextProvider;

    Provider<String> providesApiUrlProvider;

    Provider<List<Interceptor>> providesInterceptorsProvider;

    Provider<OkHttpClient.Builder> providesOkHttpClientBuilderProvider;

    Provider<OkHttpClient> providesHalApiOkHttpClientProvider;

    Provider<Retrofit.Builder> providesHalApiRetrofitBuilderProvider;

    Provider<Retrofit> providesHalApiRetrofitProvider;

    Provider<OperatorApiService> providesOperatorApiServiceProvider;

    Provider<OperatorRepository> providesOperatorRepositoryProvider;

    Provider<Context> providesAppContextProvider;

    Provider<MappingPreferences> mappingPreferencesProvider;

    Provider<AppUiModule> providesAppUiModuleProvider;

    Provider<DemoUiModule> providesDemoUiModuleProvider;

    Provider<UpdateUiModule> providesUpdateUiModuleProvider;

    Provider<AboutUiModule> providesAboutUiModuleProvider;

    Provider<LicenceUiModule> providesLicenceUiModuleProvider;

    Provider<DecommissionedUiModule> providesDecommissionedUiModuleProvider;

    Provider<List<AboutItem>> providesAboutItemsProvider;

    Provider<WorkerFactory> providesWorkerFactoryProvider;

    AppComponentImpl(FrameworkModule frameworkModuleParam, ApiModule apiModuleParam,
        AppModule appModuleParam, Context contextParam) {
      initialize(frameworkModuleParam, apiModuleParam, appModuleParam, contextParam);

    }

    /**
     * Order matters: each factory receives provider fields assigned above it, and moving a line
     * above its dependencies would pass null into that factory. For example, the Retrofit provider
     * needs the URL, HAL OkHttp client and Retrofit builder providers, all assigned earlier.
     */
    private void initialize(final FrameworkModule frameworkModuleParam,
        final ApiModule apiModuleParam, final AppModule appModuleParam,
        final Context contextParam) {
      // InstanceFactory returns the same Context on every get, so it needs no memoizing.
      this.contextProvider = InstanceFactory.create(contextParam);
      // DoubleCheck makes the first get build the value and later gets return that same value,
      // even when called from several threads.
      this.providesApiUrlProvider = DoubleCheck.provider(ApiModule_ProvidesApiUrlFactory.create(apiModuleParam));
      this.providesInterceptorsProvider = DoubleCheck.provider(ApiModule_ProvidesInterceptorsFactory.create(apiModuleParam, contextProvider));
      this.providesOkHttpClientBuilderProvider = DoubleCheck.provider(ApiModule_ProvidesOkHttpClientBuilderFactory.create(apiModuleParam, contextProvider, providesInterceptorsProvider));
      this.providesHalApiOkHttpClientProvider = DoubleCheck.provider(ApiModule_ProvidesHalApiOkHttpClientFactory.create(apiModuleParam, providesOkHttpClientBuilderProvider));
      this.providesHalApiRetrofitBuilderProvider = DoubleCheck.provider(ApiModule_ProvidesHalApiRetrofitBuilderFactory.create(apiModuleParam));
      // Retrofit combines three earlier providers: the API URL, the HAL OkHttp client (built from
      // the client builder, context and interceptors) and the Retrofit builder.
      this.providesHalApiRetrofitProvider = DoubleCheck.provider(ApiModule_ProvidesHalApiRetrofitFactory.create(apiModuleParam, providesApiUrlProvider, providesHalApiOkHttpClientProvider, providesHalApiRetrofitBuilderProvider));
      // The operator API service and repository both sit on this single memoized Retrofit, so all
      // repository calls share one client and its interceptors.
      this.providesOperatorApiServiceProvider = DoubleCheck.provider(AppModule_ProvidesOperatorApiServiceFactory.create(appModuleParam, providesHalApiRetrofitProvider));
      this.providesOperatorRepositoryProvider = DoubleCheck.provider(AppModule_ProvidesOperatorRepositoryFactory.create(appModuleParam, providesOperatorApiServiceProvider));
      // Left unwrapped, so each get asks FrameworkModule again; its only consumer here is the
      // memoized MappingPreferences provider, which calls it once.
      this.providesAppContextProvider = FrameworkModule_ProvidesAppContextFactory.create(frameworkModuleParam, contextProvider);
      this.mappingPreferencesProvider = DoubleCheck.provider(MappingPreferences_Factory.create(providesAppContextProvider));
      // The UI modules receive the Context passed to the builder directly, not the FrameworkModule
      // application context.
      this.providesAppUiModuleProvider = DoubleCheck.provider(AppModule_ProvidesAppUiModuleFactory.create(appModuleParam, contextProvider));
      this.providesDemoUiModuleProvider = DoubleCheck.provider(AppModule_ProvidesDemoUiModuleFactory.create(appModuleParam, contextProvider));
      this.providesUpdateUiModuleProvider = DoubleCheck.provider(AppModule_ProvidesUpdateUiModuleFactory.create(appModuleParam, contextProvider));
      this.providesAboutUiModuleProvider = DoubleCheck.provider(AppModule_ProvidesAboutUiModuleFactory.create(appModuleParam, contextProvider));
      this.providesLicenceUiModuleProvider = DoubleCheck.provider(AppModule_ProvidesLicenceUiModuleFactory.create(appModuleParam, contextProvider));
      this.providesDecommissionedUiModuleProvider = DoubleCheck.provider(AppModule_ProvidesDecommissionedUiModuleFactory.create(appModuleParam, contextProvider));
      this.providesAboutItemsProvider = DoubleCheck.provider(AppModule_ProvidesAboutItemsFactory.create(appModuleParam));
      this.providesWorkerFactoryProvider = DoubleCheck.provider(AppModule_ProvidesWorkerFactoryFactory.create(appModuleParam));
    }

    @Override
    public OperatorRepository operatorRepository() {
      // The first call triggers the whole network chain, from interceptors through Retrofit and
      // the API service; later calls return the cached repository.
      return providesOperatorRepositoryProvider.get();
    }

    @Override
    public MappingPreferences mappingPrefs() {
      return mappingPreferencesProvider.get();
    }

    @Override
    public AppUiModule appUiModule() {
      return providesAppUiModuleProvider.get();
    }

    @Override
    public DemoUiModule demoUiModule() {
      return providesDemoUiModuleProvider.get();
    }

    @Override
    public UpdateUiModule updateUiModule() {
      return providesUpdateUiModuleProvider.get();
    }

    @Override
    public AboutUiModule aboutUiModule() {
      return providesAboutUiModuleProvider.get();
    }

    @Override
    public LicenceUiModule licenceUiModule() {
      return providesLicenceUiModuleProvider.get();
    }

    @Override
    public DecommissionedUiModule decommissionedUiModule() {
      return providesDecommissionedUiModuleProvider.get();
    }

    @Override
    public List<AboutItem> aboutItems() {
      return providesAboutItemsProvider.get();
    }

    @Override
    public void inject(BaseOperatorApplication application) {
      // Sets the application's worker factory from the memoized provider, so calling inject again
      // hands over the same WorkerFactory instance.
      BaseOperatorApplication_MembersInjector.injectWorkerInjectorFactory(application, providesWorkerFactoryProvider.get());
    }
  }
}
