/*
 * Builds and wires the checkout graph. builder collects the Context and modules, build fills in
 * defaults and creates the implementation, and its initialize step creates one provider per
 * binding in dependency order. That order runs from config networking and the config repository,
 * to the HAL API client, to the core data services and repositories, and last to the checkout's
 * own bindings. Most providers are wrapped to create their value once on first use and reuse it
 * for the component's life; the three config value providers and the device id are not. The inject
 * methods and checkoutUiModule read from these providers, so objects are created only when first
 * requested.
 */
package com.fensanix.features.checkout.di;

import android.content.Context;

import com.fensanix.api.di.ApiModule;
import com.fensanix.api.di.ApiModule_ProvidesApiUrlFactory;
import com.fensanix.api.di.ApiModule_ProvidesHalApiOkHttpClientFactory;
import com.fensanix.api.di.ApiModule_ProvidesHalApiRetrofitBuilderFactory;
import com.fensanix.api.di.ApiModule_ProvidesHalApiRetrofitFactory;
import com.fensanix.api.di.ApiModule_ProvidesInterceptorsFactory;
import com.fensanix.api.di.ApiModule_ProvidesOkHttpClientBuilderFactory;
import com.fensanix.api.features.ticketing.checkout.PaymentsApiService;
import com.fensanix.api.features.ticketing.tickets.TicketsApiService;
import com.fensanix.api.features.ticketing.tickets.TopupsApiService;
import com.fensanix.api.features.user.account.AccountApiService;
import com.fensanix.api.features.user.account.LoginApiService;
import com.fensanix.config.api.ConfigApiService;
import com.fensanix.config.api.ConfigFeatureKey;
import com.fensanix.config.api.ConfigLoader;
import com.fensanix.config.api.ConfigRepository;
import com.fensanix.config.api.ConfigTokenKey;
import com.fensanix.config.di.ConfigModule;
import com.fensanix.config.di.ConfigModule_ProvidesConfigApiFactory;
import com.fensanix.config.di.ConfigModule_ProvidesConfigApiServiceFactory;
import com.fensanix.config.di.ConfigModule_ProvidesConfigFeaturesFactory;
import com.fensanix.config.di.ConfigModule_ProvidesConfigLoaderFactory;
import com.fensanix.config.di.ConfigModule_ProvidesConfigRepositoryFactory;
import com.fensanix.config.di.ConfigModule_ProvidesConfigScopeFactory;
import com.fensanix.config.di.ConfigModule_ProvidesConfigTokensFactory;
import com.fensanix.config.di.ConfigModule_ProvidesOkHttpClientBuilderFactory;
import com.fensanix.config.di.ConfigModule_ProvidesOkHttpClientFactory;
import com.fensanix.config.di.ConfigModule_ProvidesPreviewFactory;
import com.fensanix.config.di.ConfigModule_ProvidesRetrofitBuilderFactory;
import com.fensanix.config.di.ConfigModule_ProvidesRetrofitFactory;
import com.fensanix.core.data.di.CoreDataModule;
import com.fensanix.core.data.di.CoreDataModule_ProvidesAccountApiServiceFactory;
import com.fensanix.core.data.di.CoreDataModule_ProvidesLoginApiServiceFactory;
import com.fensanix.core.data.di.CoreDataModule_ProvidesOAuthTokenPreferencesFactory;
import com.fensanix.core.data.di.CoreDataModule_ProvidesPaymentsApiServiceFactory;
import com.fensanix.core.data.di.CoreDataModule_ProvidesTicketsApiServiceFactory;
import com.fensanix.core.data.di.CoreDataModule_ProvidesTicketsDataSourceFactory;
import com.fensanix.core.data.di.CoreDataModule_ProvidesTopupsApiServiceFactory;
import com.fensanix.core.data.di.CoreDataModule_ProvidesUserRepositoryFactory;
import com.fensanix.core.data.preferences.OAuthTokenPreference;
import com.fensanix.core.data.repository.TopupsRepository;
import com.fensanix.core.data.repository.TopupsRepository_Factory;
import com.fensanix.core.data.repository.UserRepository;
import com.fensanix.core.data.repository.UserTicketsRepository;
import com.fensanix.core.data.repository.UserTicketsRepository_Factory;
import com.fensanix.core.data.source.TicketsDatabaseSource;
import com.fensanix.features.checkout.ui.activity.CheckoutActivity;
import com.fensanix.features.checkout.ui.activity.CheckoutActivity_MembersInjector;
import com.fensanix.features.checkout.ui.fragment.CheckoutFragment;
import com.fensanix.features.checkout.ui.fragment.CheckoutFragment_MembersInjector;
import com.fensanix.features.checkout.ui.fragment.PaymentResultFragment;
import com.fensanix.features.checkout.ui.fragment.PaymentResultFragment_MembersInjector;
import com.fensanix.features.checkout.ui.view.presenter.CheckoutStatePresenter;
import com.fensanix.features.checkout.ui.view.presenter.CheckoutUiPresenter;
import com.fensanix.features.checkout.ui.view.presenter.SuccessVoucherPresenter_Factory;
import com.fensanix.features.checkout.ui.viewmodel.Checkout2ViewModel;
import com.fensanix.features.checkout.ui.viewmodel.Checkout2ViewModel_Factory_Factory;
import com.fensanix.framework.di.FrameworkModule;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.List;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds only the builder entry point and is never instantiated.
 */
public final class DaggerCheckout2Component {
  private DaggerCheckout2Component() {
  }

  /**
   * Each call returns a fresh builder, so separate calls produce separate components, each with
   * its own single instances.
   */
  public static Checkout2Component.Builder builder() {
    return new Builder();
  }

  /**
   * Context and ApiModule are required; the other modules fall back to default instances. The
   * FrameworkModule is checked and dropped: nothing in this graph uses it.
   */
  private static final class Builder implements Checkout2Component.Builder {
    private ApiModule apiModule;

    private ConfigModule configModule;

    private CoreDataModule coreDataModule;

    private Checkout2Module checkout2Module;

    private Context context;

    @Override
    public Builder context(Context context) {
      // A null is rejected right away with NullPointerException rather than at build.
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    @Deprecated
    public Builder framework(FrameworkModule framework) {
      Preconditions.checkNotNull(framework);
      return this;
    }

    @Override
    public Builder api(ApiModule api) {
      // Calling a setter twice keeps the last module passed.
      this.apiModule = Preconditions.checkNotNull(api);
      return this;
    }

    @Override
    public Builder config(ConfigModule config) {
      this.configModule = Preconditions.checkNotNull(config);
      return this;
    }

    @Override
    public Builder coreData(CoreDataModule coreData) {
      this.coreDataModule = Preconditions.checkNotNull(coreData);
      return this;
    }

    @Override
    public Builder checkout(Checkout2Module checkout) {
      this.checkout2Module = Preconditions.checkNotNull(checkout);
      return this;
    }

    @Override
    public Checkout2Component build() {
      // Throws IllegalStateException naming the class when context or apiModule was never set;
      // these checks run before any default is created.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
      // Defaults come from no-argument constructors, so any module configured through its
      // constructor must be passed in by the caller.
      if (configModule == null) {
        this.configModule = new ConfigModule();
      }
      if (coreDataModule == null) {
        this.coreDataModule = new CoreDataModule();
      }
      if (checkout2Module == null) {
        // A subclass passed through checkout takes this place, which lets an overriding
        // providesDeviceId take effect.
        this.checkout2Module = new Checkout2Module();
      }
      // The builder keeps its fields, so a second build call gives another component that shares
      // the same module instances and Context.
      return new Checkout2ComponentImpl(apiModule, configModule, coreDataModule, checkout2Module, context);
    }
  }

  /**
   * Keeps one provider per binding in package-private fields that are written only during
   * initialize.
   */
  private static final class Checkout2ComponentImpl implements Checkout2Component {
    private final Checkout2ComponentImpl checkout2ComponentImpl = this;

    /**
     * Every get returns the Context given to the builder.
     */
    Provider<Context> contextProvider;

    Provider<String> providesConfigApiProvider;

    Provider<OkHttpClient.Builder> providesConfigOkHttpClientBuilderProvider;

    Provider<OkHttpClient> providesConfigOkHttpClientProvider;

    Provider<Retrofit.Builder> providesConfigRetrofitBuilderProvider;

    Provider<Retrofit> providesConfigRetrofitProvider;

    Provider<ConfigApiService> providesConfigApiServiceProvider;

    Provider<ConfigLoader> providesConfigLoaderProvider;

    Provider<CoroutineScope> providesConfigScopeProvider;

    Provider<ConfigRepository> providesConfigRepositoryProvider;

    Provider<Boolean> providesPreviewProvider;

    Provider<Map<ConfigTokenKey, String>> providesConfigTokensProvider;

    Provider<Map<ConfigFeatureKey, Boolean>> providesConfigFeaturesProvider;

    Provider<String> providesApiUrlProvider;

    Provider<List<Interceptor>> providesInterceptorsProvider;

    Provider<OkHttpClient.Builder> providesOkHttpClientBuilderProvider;

    Provider<OkHttpClient> providesHalApiOkHttpClientProvider;

    Provider<Retrofit.Builder> providesHalApiRetrofitBuilderProvider;

    Provider<Retrofit> providesHalApiRetrofitProvider;

    Provider<OAuthTokenPreference> providesOAuthTokenPreferencesProvider;

    Provider<LoginApiService> providesLoginApiServiceProvider;

    Provider<AccountApiService> providesAccountApiServiceProvider;

    Provider<UserRepository> providesUserRepositoryProvider;

    Provider<TopupsApiService> providesTopupsApiServiceProvider;

    Provider<TopupsRepository> topupsRepositoryProvider;

    Provider<TicketsDatabaseSource> providesTicketsDataSourceProvider;

    Provider<TicketsApiService> providesTicketsApiServiceProvider;

    Provider<UserTicketsRepository> userTicketsRepositoryProvider;

    Provider<PaymentsApiService> providesPaymentsApiServiceProvider;

    Provider<String> providesDeviceIdProvider;

    /**
     * One Checkout2ViewModel.Factory per component, shared by CheckoutFragment and
     * CheckoutActivity.
     */
    Provider<Checkout2ViewModel.Factory> factoryProvider;

    Provider<CheckoutUiModule> providesCheckoutUiModuleProvider;

    Checkout2ComponentImpl(ApiModule apiModuleParam, ConfigModule configModuleParam,
        CoreDataModule coreDataModuleParam, Checkout2Module checkout2ModuleParam,
        Context contextParam) {
      // All providers are created here, before any inject method can run.
      initialize(apiModuleParam, configModuleParam, coreDataModuleParam, checkout2ModuleParam, contextParam);

    }

    /**
     * Each factory captures the provider fields already set, so inputs are assigned first. The
     * config values (preview, tokens, features) are not cached: they follow the repository.
     */
    private void initialize(final ApiModule apiModuleParam, final ConfigModule configModuleParam,
        final CoreDataModule coreDataModuleParam, final Checkout2Module checkout2ModuleParam,
        final Context contextParam) {
      // InstanceFactory holds the builder's Context directly; it is already a single object, so no
      // caching wrapper is needed.
      this.contextProvider = InstanceFactory.create(contextParam);
      // DoubleCheck.provider makes the first get create the value under a lock and has later gets
      // return it, giving one instance per component for each wrapped binding.
      this.providesConfigApiProvider = DoubleCheck.provider(ConfigModule_ProvidesConfigApiFactory.create(configModuleParam));
      this.providesConfigOkHttpClientBuilderProvider = DoubleCheck.provider(ConfigModule_ProvidesOkHttpClientBuilderFactory.create(configModuleParam, contextProvider));
      this.providesConfigOkHttpClientProvider = DoubleCheck.provider(ConfigModule_ProvidesOkHttpClientFactory.create(configModuleParam, providesConfigOkHttpClientBuilderProvider));
      this.providesConfigRetrofitBuilderProvider = DoubleCheck.provider(ConfigModule_ProvidesRetrofitBuilderFactory.create(configModuleParam));
      // The config Retrofit is built from the config API string, its own OkHttpClient and its own
      // builder, kept apart from the HAL API client built below.
      this.providesConfigRetrofitProvider = DoubleCheck.provider(ConfigModule_ProvidesRetrofitFactory.create(configModuleParam, providesConfigApiProvider, providesConfigOkHttpClientProvider, providesConfigRetrofitBuilderProvider));
      this.providesConfigApiServiceProvider = DoubleCheck.provider(ConfigModule_ProvidesConfigApiServiceFactory.create(configModuleParam, providesConfigRetrofitProvider));
      this.providesConfigLoaderProvider = DoubleCheck.provider(ConfigModule_ProvidesConfigLoaderFactory.create(configModuleParam));
      this.providesConfigScopeProvider = DoubleCheck.provider(ConfigModule_ProvidesConfigScopeFactory.create(configModuleParam));
      // Built once from the cached config service, loader and scope, so every reader of the
      // repository shares those collaborators.
      this.providesConfigRepositoryProvider = DoubleCheck.provider(ConfigModule_ProvidesConfigRepositoryFactory.create(configModuleParam, providesConfigApiServiceProvider, providesConfigLoaderProvider, providesConfigScopeProvider));
      // Unwrapped, so each get calls the module's provides method again against the one cached
      // repository.
      this.providesPreviewProvider = ConfigModule_ProvidesPreviewFactory.create(configModuleParam, providesConfigRepositoryProvider);
      this.providesConfigTokensProvider = ConfigModule_ProvidesConfigTokensFactory.create(configModuleParam, providesConfigRepositoryProvider);
      this.providesConfigFeaturesProvider = ConfigModule_ProvidesConfigFeaturesFactory.create(configModuleParam, providesConfigRepositoryProvider);
      this.providesApiUrlProvider = DoubleCheck.provider(ApiModule_ProvidesApiUrlFactory.create(apiModuleParam));
      // The interceptor list and the OkHttp builder both take the Context; the HAL OkHttpClient is
      // then built from that builder.
      this.providesInterceptorsProvider = DoubleCheck.provider(ApiModule_ProvidesInterceptorsFactory.create(apiModuleParam, contextProvider));
      this.providesOkHttpClientBuilderProvider = DoubleCheck.provider(ApiModule_ProvidesOkHttpClientBuilderFactory.create(apiModuleParam, contextProvider, providesInterceptorsProvider));
      this.providesHalApiOkHttpClientProvider = DoubleCheck.provider(ApiModule_ProvidesHalApiOkHttpClientFactory.create(apiModuleParam, providesOkHttpClientBuilderProvider));
      this.providesHalApiRetrofitBuilderProvider = DoubleCheck.provider(ApiModule_ProvidesHalApiRetrofitBuilderFactory.create(apiModuleParam));
      // Every API service created below, from login to payments, comes from this single HAL
      // Retrofit instance.
      this.providesHalApiRetrofitProvider = DoubleCheck.provider(ApiModule_ProvidesHalApiRetrofitFactory.create(apiModuleParam, providesApiUrlProvider, providesHalApiOkHttpClientProvider, providesHalApiRetrofitBuilderProvider));
      this.providesOAuthTokenPreferencesProvider = DoubleCheck.provider(CoreDataModule_ProvidesOAuthTokenPreferencesFactory.create(coreDataModuleParam, contextProvider));
      this.providesLoginApiServiceProvider = DoubleCheck.provider(CoreDataModule_ProvidesLoginApiServiceFactory.create(coreDataModuleParam, providesHalApiRetrofitProvider));
      this.providesAccountApiServiceProvider = DoubleCheck.provider(CoreDataModule_ProvidesAccountApiServiceFactory.create(coreDataModuleParam, providesHalApiRetrofitProvider));
      // CoreDataModule keeps one UserRepository for the process, so this is the app's signed-in user.
      this.providesUserRepositoryProvider = DoubleCheck.provider(CoreDataModule_ProvidesUserRepositoryFactory.create(coreDataModuleParam, providesOAuthTokenPreferencesProvider, providesLoginApiServiceProvider, providesAccountApiServiceProvider));
      this.providesTopupsApiServiceProvider = DoubleCheck.provider(CoreDataModule_ProvidesTopupsApiServiceFactory.create(coreDataModuleParam, providesHalApiRetrofitProvider));
      // Built through its constructor factory from the user repository and the topups service.
      this.topupsRepositoryProvider = DoubleCheck.provider(TopupsRepository_Factory.create(providesUserRepositoryProvider, providesTopupsApiServiceProvider));
      this.providesTicketsDataSourceProvider = DoubleCheck.provider(CoreDataModule_ProvidesTicketsDataSourceFactory.create(coreDataModuleParam, contextProvider));
      this.providesTicketsApiServiceProvider = DoubleCheck.provider(CoreDataModule_ProvidesTicketsApiServiceFactory.create(coreDataModuleParam, providesHalApiRetrofitProvider));
      // Shares the same UserRepository instance as TopupsRepository, since both read the one
      // cached provider.
      this.userTicketsRepositoryProvider = DoubleCheck.provider(UserTicketsRepository_Factory.create(providesUserRepositoryProvider, providesTicketsDataSourceProvider, providesTicketsApiServiceProvider));
      this.providesPaymentsApiServiceProvider = DoubleCheck.provider(CoreDataModule_ProvidesPaymentsApiServiceFactory.create(coreDataModuleParam, providesHalApiRetrofitProvider));
      // Left unwrapped, so whoever holds this provider gets a new call to the module on each get.
      this.providesDeviceIdProvider = Checkout2Module_ProvidesDeviceIdFactory.create(checkout2ModuleParam, contextProvider);
      // Wrapped, so CheckoutFragment and CheckoutActivity inject the same factory instance within
      // this component.
      this.factoryProvider = DoubleCheck.provider(Checkout2ViewModel_Factory_Factory.create(providesPreviewProvider, providesConfigTokensProvider, providesConfigFeaturesProvider, topupsRepositoryProvider, userTicketsRepositoryProvider, providesUserRepositoryProvider, providesPaymentsApiServiceProvider, providesDeviceIdProvider));
      // Cached to match the @Singleton scope of the module's provides method.
      this.providesCheckoutUiModuleProvider = DoubleCheck.provider(Checkout2Module_ProvidesCheckoutUiModuleFactory.create(checkout2ModuleParam, contextProvider));
    }

    @Override
    public void inject(CheckoutFragment fragment) {
      // Both presenters are constructed directly with no dependencies, so each injected fragment
      // gets new ones; only the view-model factory is shared.
      CheckoutFragment_MembersInjector.injectUiPresenter(fragment, new CheckoutUiPresenter());
      CheckoutFragment_MembersInjector.injectStatePresenter(fragment, new CheckoutStatePresenter());
      CheckoutFragment_MembersInjector.injectViewModelFactory(fragment, factoryProvider.get());
    }

    @Override
    public void inject(PaymentResultFragment fragment) {
      // Creates a new SuccessVoucherPresenter per injection, passing the features map read at this
      // moment from the unwrapped provider.
      PaymentResultFragment_MembersInjector.injectSuccessVoucherPresenter(fragment, SuccessVoucherPresenter_Factory.newInstance(providesConfigFeaturesProvider.get()));
    }

    @Override
    public void inject(CheckoutActivity activity) {
      // Receives the same factory instance that the checkout fragment gets.
      CheckoutActivity_MembersInjector.injectViewModelFactory(activity, factoryProvider.get());
    }

    @Override
    public CheckoutUiModule checkoutUiModule() {
      // The first call creates the CheckoutUiModule with the component's Context; later calls
      // return that same object.
      return providesCheckoutUiModuleProvider.get();
    }
  }
}
