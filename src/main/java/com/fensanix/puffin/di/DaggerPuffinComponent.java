/*
 * Assembles the app's object graph by hand. A builder collects modules and a Context; the root
 * component wires providers for configuration, networking, user data, ticketing and feature UI
 * modules; child components for tickets, vouchers, verification and subscriptions read from those
 * providers through a back-reference to the root. Every provider field in the root except the
 * Context one is wrapped by DoubleCheck, so each object is built lazily on first get and then
 * reused for that component's lifetime. Methods that call a factory's newInstance directly return
 * a fresh object on each call. The constructor runs initialize before returning, so all provider
 * fields are set before any accessor can read them.
 */
package com.fensanix.puffin.di;

import android.content.Context;

import com.fensanix.api.di.ApiModule;
import com.fensanix.api.di.ApiModule_ProvidesApiUrlFactory;
import com.fensanix.api.di.ApiModule_ProvidesHalApiOkHttpClientFactory;
import com.fensanix.api.di.ApiModule_ProvidesHalApiRetrofitBuilderFactory;
import com.fensanix.api.di.ApiModule_ProvidesHalApiRetrofitFactory;
import com.fensanix.api.di.ApiModule_ProvidesInterceptorsFactory;
import com.fensanix.api.di.ApiModule_ProvidesOkHttpClientBuilderFactory;
import com.fensanix.api.features.ticketing.cards.CardsApiService;
import com.fensanix.api.features.ticketing.contactless.ContactlessApiService;
import com.fensanix.api.features.ticketing.coverage.CoverageApiService;
import com.fensanix.api.features.ticketing.subscriptions.SubscriptionsApiService;
import com.fensanix.api.features.ticketing.tickets.TicketsApiService;
import com.fensanix.api.features.ticketing.tickets.TopupsApiService;
import com.fensanix.api.features.ticketing.verifications.VerificationApiService;
import com.fensanix.api.features.ticketing.vouchers.VoucherApiService;
import com.fensanix.api.features.user.account.AccountApiService;
import com.fensanix.api.features.user.account.LoginApiService;
import com.fensanix.api.preference.HeartbeatPreferences;
import com.fensanix.api.repository.HeartbeatRepository;
import com.fensanix.config.api.ConfigApiKey;
import com.fensanix.config.api.ConfigApiService;
import com.fensanix.config.api.ConfigFeatureKey;
import com.fensanix.config.api.ConfigLoader;
import com.fensanix.config.api.ConfigRepository;
import com.fensanix.config.api.ConfigSettingModuleKey;
import com.fensanix.config.api.ConfigSettingsKey;
import com.fensanix.config.api.ConfigTokenKey;
import com.fensanix.config.di.ConfigModule;
import com.fensanix.config.di.ConfigModule_ProvidesConfigApiFactory;
import com.fensanix.config.di.ConfigModule_ProvidesConfigApiServiceFactory;
import com.fensanix.config.di.ConfigModule_ProvidesConfigApisFactory;
import com.fensanix.config.di.ConfigModule_ProvidesConfigFeaturesFactory;
import com.fensanix.config.di.ConfigModule_ProvidesConfigLoaderFactory;
import com.fensanix.config.di.ConfigModule_ProvidesConfigRepositoryFactory;
import com.fensanix.config.di.ConfigModule_ProvidesConfigScopeFactory;
import com.fensanix.config.di.ConfigModule_ProvidesConfigTokensFactory;
import com.fensanix.config.di.ConfigModule_ProvidesOkHttpClientBuilderFactory;
import com.fensanix.config.di.ConfigModule_ProvidesOkHttpClientFactory;
import com.fensanix.config.di.ConfigModule_ProvidesRetrofitBuilderFactory;
import com.fensanix.config.di.ConfigModule_ProvidesRetrofitFactory;
import com.fensanix.core.data.di.CoreDataModule;
import com.fensanix.core.data.di.CoreDataModule_ProvidesAccountApiServiceFactory;
import com.fensanix.core.data.di.CoreDataModule_ProvidesLoginApiServiceFactory;
import com.fensanix.core.data.di.CoreDataModule_ProvidesOAuthTokenPreferencesFactory;
import com.fensanix.core.data.di.CoreDataModule_ProvidesTicketsApiServiceFactory;
import com.fensanix.core.data.di.CoreDataModule_ProvidesTicketsDataSourceFactory;
import com.fensanix.core.data.di.CoreDataModule_ProvidesTopupsApiServiceFactory;
import com.fensanix.core.data.di.CoreDataModule_ProvidesUserRepositoryFactory;
import com.fensanix.core.data.preferences.OAuthTokenPreference;
import com.fensanix.core.data.repository.UserRepository;
import com.fensanix.core.data.repository.UserTicketsRepository;
import com.fensanix.core.data.repository.UserTicketsRepository_Factory;
import com.fensanix.core.data.source.TicketsDatabaseSource;
import com.fensanix.core.ui.delegate.PicassoDelegate;
import com.fensanix.features.contactless.di.ContactlessComponent;
import com.fensanix.features.contactless.di.ContactlessUiModule;
import com.fensanix.features.contactless.di.ContactlessUiModule_Factory;
import com.fensanix.features.coverage.di.CoverageComponent;
import com.fensanix.features.coverage.di.CoverageUiModule;
import com.fensanix.features.permits.di.PermitsComponent;
import com.fensanix.features.permits.di.PermitsUiModule;
import com.fensanix.features.subscriptions.api.repository.SubscriptionsRepository;
import com.fensanix.features.subscriptions.api.repository.SubscriptionsRepository_Factory;
import com.fensanix.features.subscriptions.di.SubscriptionsComponent;
import com.fensanix.features.subscriptions.di.SubscriptionsUiModule;
import com.fensanix.features.tickets.ui.activity.TicketActivity;
import com.fensanix.features.tickets.ui.activity.TicketActivity_MembersInjector;
import com.fensanix.features.tickets.ui.view.presenter.ToolbarPresenter_Factory;
import com.fensanix.features.tickets.ui.viewmodel.TicketViewModel_Factory_Factory;
import com.fensanix.features.tickets.api.preferences.NotificationPreferences;
import com.fensanix.features.tickets.api.preferences.NotificationPreferences_Factory;
import com.fensanix.features.tickets.di.TicketsComponent;
import com.fensanix.features.tickets.di.TicketsUiModule;
import com.fensanix.features.tickets.ui.activity.TicketingActivity;
import com.fensanix.features.tickets.ui.activity.TicketingActivity_MembersInjector;
import com.fensanix.features.tickets.ui.adapter.TopupListAdapter_Factory;
import com.fensanix.features.tickets.ui.adapter.UserTicketListAdapter;
import com.fensanix.features.tickets.ui.adapter.UserTicketListAdapter_Factory;
import com.fensanix.features.tickets.ui.fragment.TopupsListFragment;
import com.fensanix.features.tickets.ui.fragment.TopupsListFragment_MembersInjector;
import com.fensanix.features.tickets.ui.fragment.UserTicketListFragment;
import com.fensanix.features.tickets.ui.fragment.UserTicketListFragment_MembersInjector;
import com.fensanix.features.tickets.ui.view.presenter.TicketingStatePresenter;
import com.fensanix.features.tickets.ui.view.presenter.TicketingStatePresenter_Factory;
import com.fensanix.features.tickets.ui.view.presenter.TopupsListStatePresenter;
import com.fensanix.features.tickets.ui.view.presenter.TopupsListStatePresenter_Factory;
import com.fensanix.features.tickets.ui.view.presenter.TopupsListUiPresenter;
import com.fensanix.features.tickets.ui.view.presenter.TopupsListUiPresenter_Factory;
import com.fensanix.features.tickets.ui.viewmodel.TicketingViewModel_Factory_Factory;
import com.fensanix.features.tickets.ui.viewmodel.TopupsViewModel_Factory_Factory;
import com.fensanix.features.verification.di.VerificationComponent;
import com.fensanix.features.verification.di.VerificationUiModule;
import com.fensanix.features.verification.ui.adapter.VerificationsAdapter;
import com.fensanix.features.verification.ui.adapter.VerificationsAdapter_Factory;
import com.fensanix.features.vouchers.api.helpers.VoucherHelper_Factory;
import com.fensanix.features.vouchers.di.VouchersComponent;
import com.fensanix.features.vouchers.di.VouchersUiModule;
import com.fensanix.features.vouchers.ui.activity.VoucherListActivity;
import com.fensanix.features.vouchers.ui.activity.VoucherRedeemActivity;
import com.fensanix.features.vouchers.ui.activity.VoucherRedeemActivity_MembersInjector;
import com.fensanix.features.vouchers.ui.fragment.VoucherListFragment;
import com.fensanix.features.vouchers.ui.fragment.VoucherListFragment_MembersInjector;
import com.fensanix.features.vouchers.ui.fragment.VoucherRedeemFragment;
import com.fensanix.features.vouchers.ui.fragment.VoucherRedeemFragment_MembersInjector;
import com.fensanix.framework.di.FrameworkModule;
import com.fensanix.framework.di.FrameworkModule_ProvidesFeedbackPromptPreferencesFactory;
import com.fensanix.framework.di.FrameworkModule_ProvidesSharedAppScopeFactory;
import com.fensanix.framework.util.feedback.preference.FeedbackPromptPreferences;
import com.fensanix.puffin.api.repository.PuffinWorkerRepository;
import com.fensanix.puffin.api.repository.PuffinWorkerRepository_Factory;
import com.fensanix.puffin.ui.widget.tickets.TicketWidgetConfigureActivity;
import com.fensanix.puffin.ui.widget.tickets.TicketWidgetProvider;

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
 * Only the static builder method is usable; the private constructor keeps the outer class itself
 * from being instantiated.
 */
public final class DaggerPuffinComponent {
  private DaggerPuffinComponent() {
  }

  /**
   * Returns a new Builder on each call, so modules set on one builder never leak into another.
   */
  public static PuffinComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Context and ApiModule are required. FrameworkModule, ConfigModule, CoreDataModule and
   * PuffinModule fall back to default instances when not supplied.
   */
  private static final class Builder implements PuffinComponent.Builder {
    /**
     * Each module field stays null until its setter runs; build fills the optional ones with
     * default instances at that point.
     */
    private FrameworkModule frameworkModule;

    private ConfigModule configModule;

    private ApiModule apiModule;

    private CoreDataModule coreDataModule;

    private PuffinModule puffinModule;

    private Context context;

    @Override
    public Builder framework(FrameworkModule frameworkModule) {
      // checkNotNull throws a NullPointerException for a null argument, so passing null cannot be
      // used to ask for the default module. Calling a setter twice keeps the last value.
      this.frameworkModule = Preconditions.checkNotNull(frameworkModule);
      return this;
    }

    @Override
    public Builder config(ConfigModule config) {
      this.configModule = Preconditions.checkNotNull(config);
      return this;
    }

    @Override
    public Builder api(ApiModule api) {
      this.apiModule = Preconditions.checkNotNull(api);
      return this;
    }

    @Override
    public Builder coreData(CoreDataModule coreUserModule) {
      this.coreDataModule = Preconditions.checkNotNull(coreUserModule);
      return this;
    }

    @Override
    public Builder puffin(PuffinModule puffinModule) {
      this.puffinModule = Preconditions.checkNotNull(puffinModule);
      return this;
    }

    @Override
    public Builder context(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public PuffinComponent build() {
      // Context is checked before any default module is created. checkBuilderRequirement throws
      // IllegalStateException when the value was never set, so a missing Context fails before
      // anything is instantiated.
      Preconditions.checkBuilderRequirement(context, Context.class);
      if (frameworkModule == null) {
        this.frameworkModule = new FrameworkModule();
      }
      if (configModule == null) {
        this.configModule = new ConfigModule();
      }
      // ApiModule has no default. It is checked only after the FrameworkModule and ConfigModule
      // defaults have been created, so if it is missing those defaults are built and then dropped
      // along with the exception.
      Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
      if (coreDataModule == null) {
        this.coreDataModule = new CoreDataModule();
      }
      if (puffinModule == null) {
        this.puffinModule = new PuffinModule();
      }
      // Each build call creates a separate root with its own provider set. The DoubleCheck
      // singletons are therefore per component instance, and two builds yield two OkHttp clients,
      // two repositories and so on.
      return new PuffinComponentImpl(frameworkModule, configModule, apiModule, coreDataModule, puffinModule, context);
    }
  }

  /**
   * Carries only the root reference and takes no other input. Every TicketsComponent built from it
   * shares the root's singletons while owning its own scoped providers.
   */
  private static final class TicketsComponentBuilder implements TicketsComponent.Builder {
    private final PuffinComponentImpl puffinComponentImpl;

    private TicketsComponentBuilder(PuffinComponentImpl puffinComponentImpl) {
      this.puffinComponentImpl = puffinComponentImpl;
    }

    @Override
    public TicketsComponent build() {
      return new TicketsComponentImpl(puffinComponentImpl);
    }
  }

  /**
   * A new child per build(), so its @FeatureScope presenters and adapter are one per screen.
   */
  private static final class TicketsComponentImpl implements TicketsComponent {
    private final PuffinComponentImpl puffinComponentImpl;

    /**
     * These four provider fields live on the child, so their memoized instances are dropped with
     * the child and are never shared with another TicketsComponentImpl.
     */
    Provider<TicketingStatePresenter> ticketingStatePresenterProvider;

    Provider<UserTicketListAdapter> userTicketListAdapterProvider;

    Provider<TopupsListUiPresenter> topupsListUiPresenterProvider;

    Provider<TopupsListStatePresenter> topupsListStatePresenterProvider;

    private TicketsComponentImpl(PuffinComponentImpl puffinComponentImpl) {
      this.puffinComponentImpl = puffinComponentImpl;
      // Creating these providers builds no presenter yet. DoubleCheck defers each one to its first
      // get and then returns that same instance to later injections through this child.
      this.ticketingStatePresenterProvider = DoubleCheck.provider(TicketingStatePresenter_Factory.create());
      // The adapter provider is scoped to this child, but it reads the root's
      // FeedbackPromptPreferences provider. Adapters from different children are therefore
      // distinct objects that share one preferences instance.
      this.userTicketListAdapterProvider = DoubleCheck.provider(UserTicketListAdapter_Factory.create(puffinComponentImpl.providesFeedbackPromptPreferencesProvider));
      this.topupsListUiPresenterProvider = DoubleCheck.provider(TopupsListUiPresenter_Factory.create());
      this.topupsListStatePresenterProvider = DoubleCheck.provider(TopupsListStatePresenter_Factory.create());
    }

    @Override
    public void inject(TicketingActivity activity) {
      TicketingActivity_MembersInjector.injectStatePresenter(activity, ticketingStatePresenterProvider.get());
      // ticketingViewModelFactory creates a new factory on each call. Its three inputs come from
      // root singletons, so the factories given to TicketingActivity and UserTicketListFragment
      // wrap the same repositories and data source.
      TicketingActivity_MembersInjector.injectViewModelFactory(activity, puffinComponentImpl.ticketingViewModelFactory());
    }

    @Override
    public void inject(TicketActivity activity) {
      // ToolbarPresenter comes from newInstance, not a scoped provider, so every TicketActivity
      // injection gets a fresh presenter. The ViewModel factory is likewise new per call but is
      // fed the shared UserTicketsRepository.
      TicketActivity_MembersInjector.injectToolbarPresenter(activity, ToolbarPresenter_Factory.newInstance());
      TicketActivity_MembersInjector.injectViewModelFactory(activity, TicketViewModel_Factory_Factory.newInstance(puffinComponentImpl.userTicketsRepositoryProvider.get()));
    }

    @Override
    public void inject(TopupsListFragment fragment) {
      // TopupListAdapter is created anew per inject, while the UI and state presenters come from
      // this child's scoped providers. Two TopupsListFragments injected through the same child get
      // separate adapters but share both presenters.
      TopupsListFragment_MembersInjector.injectAdapter(fragment, TopupListAdapter_Factory.newInstance(puffinComponentImpl.providesPicassoDelegateProvider.get()));
      TopupsListFragment_MembersInjector.injectUiPresenter(fragment, topupsListUiPresenterProvider.get());
      TopupsListFragment_MembersInjector.injectStatePresenter(fragment, topupsListStatePresenterProvider.get());
      // The topups ViewModel factory is built per inject from two root singletons, the topups API
      // service and the user repository.
      TopupsListFragment_MembersInjector.injectViewModelFactory(fragment, TopupsViewModel_Factory_Factory.newInstance(puffinComponentImpl.providesTopupsApiServiceProvider.get(), puffinComponentImpl.providesUserRepositoryProvider.get()));
    }

    @Override
    public void inject(UserTicketListFragment fragment) {
      // The user ticket adapter is scoped: every UserTicketListFragment injected through this
      // child receives the same adapter instance.
      UserTicketListFragment_MembersInjector.injectAdapter(fragment, userTicketListAdapterProvider.get());
      UserTicketListFragment_MembersInjector.injectViewModelFactory(fragment, puffinComponentImpl.ticketingViewModelFactory());
    }
  }

  /**
   * Holds no providers of its own, so each inject reads the root directly. Each inject also builds
   * a new VoucherHelper through voucherHelper(), while the repositories and API service behind it
   * stay shared.
   */
  private static final class VouchersComponentImpl implements VouchersComponent {
    private final PuffinComponentImpl puffinComponentImpl;

    private VouchersComponentImpl(PuffinComponentImpl puffinComponentImpl) {
      this.puffinComponentImpl = puffinComponentImpl;
    }

    @Override
    public void inject(VoucherRedeemFragment fragment) {
      // voucherHelper builds a new helper for this fragment. The data source and user repository
      // on the next lines are the root's single instances.
      VoucherRedeemFragment_MembersInjector.injectVoucherHelper(fragment, puffinComponentImpl.voucherHelper());
      VoucherRedeemFragment_MembersInjector.injectTicketsDatabaseSource(fragment, puffinComponentImpl.providesTicketsDataSourceProvider.get());
      VoucherRedeemFragment_MembersInjector.injectUserRepository(fragment, puffinComponentImpl.providesUserRepositoryProvider.get());
    }

    @Override
    public void inject(VoucherListFragment fragment) {
      VoucherListFragment_MembersInjector.injectVoucherHelper(fragment, puffinComponentImpl.voucherHelper());
    }

    @Override
    public void inject(VoucherRedeemActivity activity) {
      VoucherRedeemActivity_MembersInjector.injectUserRepository(activity, puffinComponentImpl.providesUserRepositoryProvider.get());
    }

    /**
     * Implements the interface method without injecting any members into VoucherListActivity.
     */
    @Override
    public void inject(VoucherListActivity activity) {
    }
  }

  /**
   * Has no members and no link to the root; coverageComponent returns a new instance on each call.
   */
  private static final class CoverageComponentImpl implements CoverageComponent {
  }

  /**
   * Like the coverage child, it holds nothing; permitsComponent creates a new instance on each
   * call.
   */
  private static final class PermitsComponentImpl implements PermitsComponent {
  }

  /**
   * Exposes objects through getter methods rather than inject methods. Each getter call reads the
   * root when it is called, and nothing is cached in this child.
   */
  private static final class VerificationComponentImpl implements VerificationComponent {
    private final PuffinComponentImpl puffinComponentImpl;

    private VerificationComponentImpl(PuffinComponentImpl puffinComponentImpl) {
      this.puffinComponentImpl = puffinComponentImpl;
    }

    @Override
    public VerificationsAdapter verificationsAdapter() {
      // A new VerificationsAdapter is created on every call, each built around the root's single
      // PicassoDelegate.
      return VerificationsAdapter_Factory.newInstance(puffinComponentImpl.providesPicassoDelegateProvider.get());
    }

    @Override
    public VerificationApiService verificationApiService() {
      // Returns the root's memoized service, built from the shared HAL Retrofit instance.
      return puffinComponentImpl.providesVerificationApiServiceProvider.get();
    }

    @Override
    public UserRepository userRepository() {
      return puffinComponentImpl.providesUserRepositoryProvider.get();
    }
  }

  private static final class SubscriptionsComponentImpl implements SubscriptionsComponent {
    private final PuffinComponentImpl puffinComponentImpl;

    private SubscriptionsComponentImpl(PuffinComponentImpl puffinComponentImpl) {
      this.puffinComponentImpl = puffinComponentImpl;
    }

    /**
     * Returns the root's single SubscriptionsRepository, so every SubscriptionsComponent instance
     * hands out the same repository.
     */
    @Override
    public SubscriptionsRepository subscriptionsRepository() {
      return puffinComponentImpl.subscriptionsRepositoryProvider.get();
    }
  }

  /**
   * Empty like the coverage and permits children; contactlessComponent creates a new one per call.
   */
  private static final class ContactlessComponentImpl implements ContactlessComponent {
  }

  private static final class PuffinComponentImpl implements PuffinComponent {
    /**
     * puffinModule and configModule are kept because apis, features, settings and tokens call
     * module methods at request time. The other modules are needed only inside initialize.
     */
    private final PuffinModule puffinModule;

    private final ConfigModule configModule;

    /**
     * Self-reference handed to the ticket builder and to the child components so they can read
     * this root's provider fields.
     */
    private final PuffinComponentImpl puffinComponentImpl = this;

    /**
     * The provider fields are non-final and null until initialize assigns them. The child
     * component classes read them directly through the back-reference.
     */
    Provider<Context> contextProvider;

    /**
     * Base URL of the configuration service, feeding only the config Retrofit;
     * providesApiUrlProvider below feeds the separate HAL Retrofit.
     */
    Provider<String> providesConfigApiProvider;

    Provider<OkHttpClient.Builder> providesConfigOkHttpClientBuilderProvider;

    Provider<OkHttpClient> providesConfigOkHttpClientProvider;

    Provider<Retrofit.Builder> providesConfigRetrofitBuilderProvider;

    Provider<Retrofit> providesConfigRetrofitProvider;

    Provider<ConfigApiService> providesConfigApiServiceProvider;

    Provider<ConfigLoader> providesConfigLoaderProvider;

    Provider<CoroutineScope> providesConfigScopeProvider;

    Provider<ConfigRepository> providesConfigRepositoryProvider;

    Provider<String> providesApiUrlProvider;

    Provider<List<Interceptor>> providesInterceptorsProvider;

    Provider<OkHttpClient.Builder> providesOkHttpClientBuilderProvider;

    /**
     * The HAL client comes from a builder that also receives the interceptor list. The config
     * client at providesConfigOkHttpClientProvider is built from its own builder without it, so
     * the two clients share no interceptors through this graph.
     */
    Provider<OkHttpClient> providesHalApiOkHttpClientProvider;

    Provider<Retrofit.Builder> providesHalApiRetrofitBuilderProvider;

    Provider<Retrofit> providesHalApiRetrofitProvider;

    Provider<OAuthTokenPreference> providesOAuthTokenPreferencesProvider;

    Provider<LoginApiService> providesLoginApiServiceProvider;

    Provider<AccountApiService> providesAccountApiServiceProvider;

    Provider<UserRepository> providesUserRepositoryProvider;

    Provider<TicketsDatabaseSource> providesTicketsDataSourceProvider;

    Provider<TicketsApiService> providesTicketsApiServiceProvider;

    Provider<UserTicketsRepository> userTicketsRepositoryProvider;

    Provider<TopupsApiService> providesTopupsApiServiceProvider;

    Provider<CoroutineScope> providesSharedAppScopeProvider;

    Provider<FeedbackPromptPreferences> providesFeedbackPromptPreferencesProvider;

    Provider<HeartbeatPreferences> providesHeartbeatPreferencesProvider;

    Provider<HeartbeatRepository> providesHeartbeatRepositoryProvider;

    Provider<CoverageUiModule> providesCoverageUiModuleProvider;

    Provider<PermitsUiModule> providesPermitsUiModuleProvider;

    Provider<TicketsUiModule> providesTicketsUiModuleProvider;

    Provider<VerificationUiModule> providesVerificationUiModuleProvider;

    Provider<VouchersUiModule> providesVouchersUiModuleProvider;

    Provider<SubscriptionsUiModule> providesSubscriptionsUiModuleProvider;

    Provider<CoverageApiService> providesCoverageApiServiceProvider;

    Provider<VerificationApiService> providesVerificationApiServiceProvider;

    Provider<VoucherApiService> providesVoucherApiServiceProvider;

    Provider<CardsApiService> providesCardsApiServiceProvider;

    Provider<ContactlessApiService> providesContactlessApiServiceProvider;

    Provider<SubscriptionsApiService> providesSubscriptionsApiServiceProvider;

    Provider<SubscriptionsRepository> subscriptionsRepositoryProvider;

    Provider<PicassoDelegate> providesPicassoDelegateProvider;

    PuffinComponentImpl(FrameworkModule frameworkModuleParam, ConfigModule configModuleParam,
        ApiModule apiModuleParam, CoreDataModule coreDataModuleParam,
        PuffinModule puffinModuleParam, Context contextParam) {
      this.puffinModule = puffinModuleParam;
      this.configModule = configModuleParam;
      // initialize must finish before any accessor runs, because every accessor dereferences a
      // provider field that is still null until then.
      initialize(frameworkModuleParam, configModuleParam, apiModuleParam, coreDataModuleParam, puffinModuleParam, contextParam);

    }

    /**
     * Assignment order matters because each factory captures the provider fields already set:
     * the config graph (for the ConfigRepository), then the HAL Retrofit graph of ApiModule, the
     * core data pieces ticketing uses, and last the ticketing module's own providers.
     */
    private void initialize(final FrameworkModule frameworkModuleParam,
        final ConfigModule configModuleParam, final ApiModule apiModuleParam,
        final CoreDataModule coreDataModuleParam, final PuffinModule puffinModuleParam,
        final Context contextParam) {
      // The Context is wrapped as a plain instance provider rather than through DoubleCheck, since
      // there is nothing to build: every get returns the object passed to the builder.
      this.contextProvider = InstanceFactory.create(contextParam);
      this.providesConfigApiProvider = DoubleCheck.provider(ConfigModule_ProvidesConfigApiFactory.create(configModuleParam));
      this.providesConfigOkHttpClientBuilderProvider = DoubleCheck.provider(ConfigModule_ProvidesOkHttpClientBuilderFactory.create(configModuleParam, contextProvider));
      this.providesConfigOkHttpClientProvider = DoubleCheck.provider(ConfigModule_ProvidesOkHttpClientFactory.create(configModuleParam, providesConfigOkHttpClientBuilderProvider));
      this.providesConfigRetrofitBuilderProvider = DoubleCheck.provider(ConfigModule_ProvidesRetrofitBuilderFactory.create(configModuleParam));
      // The config Retrofit combines the three providers set just above (URL, client and Retrofit
      // builder), so those must already be assigned when this line runs.
      this.providesConfigRetrofitProvider = DoubleCheck.provider(ConfigModule_ProvidesRetrofitFactory.create(configModuleParam, providesConfigApiProvider, providesConfigOkHttpClientProvider, providesConfigRetrofitBuilderProvider));
      this.providesConfigApiServiceProvider = DoubleCheck.provider(ConfigModule_ProvidesConfigApiServiceFactory.create(configModuleParam, providesConfigRetrofitProvider));
      this.providesConfigLoaderProvider = DoubleCheck.provider(ConfigModule_ProvidesConfigLoaderFactory.create(configModuleParam));
      this.providesConfigScopeProvider = DoubleCheck.provider(ConfigModule_ProvidesConfigScopeFactory.create(configModuleParam));
      // ConfigRepository depends on the config API service, the loader and a coroutine scope from
      // ConfigModule. That scope is a separate provider from the shared app scope set further
      // down.
      this.providesConfigRepositoryProvider = DoubleCheck.provider(ConfigModule_ProvidesConfigRepositoryFactory.create(configModuleParam, providesConfigApiServiceProvider, providesConfigLoaderProvider, providesConfigScopeProvider));
      this.providesApiUrlProvider = DoubleCheck.provider(ApiModule_ProvidesApiUrlFactory.create(apiModuleParam));
      this.providesInterceptorsProvider = DoubleCheck.provider(ApiModule_ProvidesInterceptorsFactory.create(apiModuleParam, contextProvider));
      // The interceptor list is passed into the HAL OkHttp builder, so anything it contains
      // applies to every request of the HAL client.
      this.providesOkHttpClientBuilderProvider = DoubleCheck.provider(ApiModule_ProvidesOkHttpClientBuilderFactory.create(apiModuleParam, contextProvider, providesInterceptorsProvider));
      this.providesHalApiOkHttpClientProvider = DoubleCheck.provider(ApiModule_ProvidesHalApiOkHttpClientFactory.create(apiModuleParam, providesOkHttpClientBuilderProvider));
      this.providesHalApiRetrofitBuilderProvider = DoubleCheck.provider(ApiModule_ProvidesHalApiRetrofitBuilderFactory.create(apiModuleParam));
      // This Retrofit instance backs all ten API service providers in this method: login, account,
      // tickets and topups from CoreDataModule, and coverage, verification, voucher, cards,
      // contactless and subscriptions from PuffinModule.
      this.providesHalApiRetrofitProvider = DoubleCheck.provider(ApiModule_ProvidesHalApiRetrofitFactory.create(apiModuleParam, providesApiUrlProvider, providesHalApiOkHttpClientProvider, providesHalApiRetrofitBuilderProvider));
      this.providesOAuthTokenPreferencesProvider = DoubleCheck.provider(CoreDataModule_ProvidesOAuthTokenPreferencesFactory.create(coreDataModuleParam, contextProvider));
      this.providesLoginApiServiceProvider = DoubleCheck.provider(CoreDataModule_ProvidesLoginApiServiceFactory.create(coreDataModuleParam, providesHalApiRetrofitProvider));
      this.providesAccountApiServiceProvider = DoubleCheck.provider(CoreDataModule_ProvidesAccountApiServiceFactory.create(coreDataModuleParam, providesHalApiRetrofitProvider));
      // UserRepository combines the stored OAuth token preference with the login and account
      // services. It is later shared by ticketing, vouchers, verification, subscriptions and the
      // ViewModel factories.
      this.providesUserRepositoryProvider = DoubleCheck.provider(CoreDataModule_ProvidesUserRepositoryFactory.create(coreDataModuleParam, providesOAuthTokenPreferencesProvider, providesLoginApiServiceProvider, providesAccountApiServiceProvider));
      this.providesTicketsDataSourceProvider = DoubleCheck.provider(CoreDataModule_ProvidesTicketsDataSourceFactory.create(coreDataModuleParam, contextProvider));
      this.providesTicketsApiServiceProvider = DoubleCheck.provider(CoreDataModule_ProvidesTicketsApiServiceFactory.create(coreDataModuleParam, providesHalApiRetrofitProvider));
      // UserTicketsRepository is built through its own constructor factory from the user
      // repository, the local ticket data source and the tickets API, all three already assigned
      // above.
      this.userTicketsRepositoryProvider = DoubleCheck.provider(UserTicketsRepository_Factory.create(providesUserRepositoryProvider, providesTicketsDataSourceProvider, providesTicketsApiServiceProvider));
      this.providesTopupsApiServiceProvider = DoubleCheck.provider(CoreDataModule_ProvidesTopupsApiServiceFactory.create(coreDataModuleParam, providesHalApiRetrofitProvider));
      this.providesSharedAppScopeProvider = DoubleCheck.provider(FrameworkModule_ProvidesSharedAppScopeFactory.create(frameworkModuleParam));
      this.providesFeedbackPromptPreferencesProvider = DoubleCheck.provider(FrameworkModule_ProvidesFeedbackPromptPreferencesFactory.create(frameworkModuleParam, contextProvider));
      this.providesHeartbeatPreferencesProvider = DoubleCheck.provider(PuffinModule_ProvidesHeartbeatPreferencesFactory.create(puffinModuleParam, contextProvider));
      // Among the providers set in this method, only HeartbeatRepository reads ConfigRepository.
      // It also uses the shared app scope from FrameworkModule.
      this.providesHeartbeatRepositoryProvider = DoubleCheck.provider(PuffinModule_ProvidesHeartbeatRepositoryFactory.create(puffinModuleParam, providesHeartbeatPreferencesProvider, providesConfigRepositoryProvider, providesSharedAppScopeProvider));
      this.providesCoverageUiModuleProvider = DoubleCheck.provider(PuffinModule_ProvidesCoverageUiModuleFactory.create(puffinModuleParam, contextProvider));
      this.providesPermitsUiModuleProvider = DoubleCheck.provider(PuffinModule_ProvidesPermitsUiModuleFactory.create(puffinModuleParam, contextProvider));
      // Unlike the other UI modules, this one receives two unscoped providers,
      // PuffinWorkerRepository and NotificationPreferences, built straight from their factories.
      // Every get on those two yields a new instance, even though the UI module itself is
      // memoized.
      this.providesTicketsUiModuleProvider = DoubleCheck.provider(PuffinModule_ProvidesTicketsUiModuleFactory.create(puffinModuleParam, contextProvider, PuffinWorkerRepository_Factory.create(contextProvider), NotificationPreferences_Factory.create(contextProvider)));
      this.providesVerificationUiModuleProvider = DoubleCheck.provider(PuffinModule_ProvidesVerificationUiModuleFactory.create(puffinModuleParam, contextProvider));
      // The vouchers and subscriptions UI modules are the only UI modules here given the user
      // repository; the others receive just the Context.
      this.providesVouchersUiModuleProvider = DoubleCheck.provider(PuffinModule_ProvidesVouchersUiModuleFactory.create(puffinModuleParam, contextProvider, providesUserRepositoryProvider));
      this.providesSubscriptionsUiModuleProvider = DoubleCheck.provider(PuffinModule_ProvidesSubscriptionsUiModuleFactory.create(puffinModuleParam, contextProvider, providesUserRepositoryProvider));
      this.providesCoverageApiServiceProvider = DoubleCheck.provider(PuffinModule_ProvidesCoverageApiServiceFactory.create(puffinModuleParam, providesHalApiRetrofitProvider));
      this.providesVerificationApiServiceProvider = DoubleCheck.provider(PuffinModule_ProvidesVerificationApiServiceFactory.create(puffinModuleParam, providesHalApiRetrofitProvider));
      this.providesVoucherApiServiceProvider = DoubleCheck.provider(PuffinModule_ProvidesVoucherApiServiceFactory.create(puffinModuleParam, providesHalApiRetrofitProvider));
      this.providesCardsApiServiceProvider = DoubleCheck.provider(PuffinModule_ProvidesCardsApiServiceFactory.create(puffinModuleParam, providesHalApiRetrofitProvider));
      this.providesContactlessApiServiceProvider = DoubleCheck.provider(PuffinModule_ProvidesContactlessApiServiceFactory.create(puffinModuleParam, providesHalApiRetrofitProvider));
      this.providesSubscriptionsApiServiceProvider = DoubleCheck.provider(PuffinModule_ProvidesSubscriptionsApiServiceFactory.create(puffinModuleParam, providesHalApiRetrofitProvider));
      // SubscriptionsRepository uses the same shared app scope as HeartbeatRepository, together
      // with the subscriptions API service assigned just above.
      this.subscriptionsRepositoryProvider = DoubleCheck.provider(SubscriptionsRepository_Factory.create(providesSubscriptionsApiServiceProvider, providesSharedAppScopeProvider));
      // A single PicassoDelegate serves the topups adapter, the verification adapters and the
      // picassoDelegate accessor.
      this.providesPicassoDelegateProvider = DoubleCheck.provider(PuffinModule_ProvidesPicassoDelegateFactory.create(puffinModuleParam, contextProvider));
    }

    com.fensanix.features.tickets.ui.viewmodel.TicketingViewModel.Factory ticketingViewModelFactory() {
      // Not memoized: each call creates a new factory object around the three shared singletons.
      return TicketingViewModel_Factory_Factory.newInstance(providesUserRepositoryProvider.get(), userTicketsRepositoryProvider.get(), providesTicketsDataSourceProvider.get());
    }

    com.fensanix.features.vouchers.api.helpers.VoucherHelper voucherHelper() {
      // Also unscoped: each call creates a VoucherHelper over the shared voucher API service and
      // user repository.
      return VoucherHelper_Factory.newInstance(providesVoucherApiServiceProvider.get(), providesUserRepositoryProvider.get());
    }

    /**
     * Neither widget inject method sets any member on its argument.
     */
    @Override
    public void inject(TicketWidgetConfigureActivity activity) {
    }

    @Override
    public void inject(TicketWidgetProvider widget) {
    }

    @Override
    public Map<ConfigApiKey, String> apis() {
      // Nothing caches the result. Each call runs the ConfigModule mapping against the single
      // ConfigRepository and passes that map on to PuffinModule.
      return PuffinModule_ProvidesApisFactory.providesApis(puffinModule, ConfigModule_ProvidesConfigApisFactory.providesConfigApis(configModule(), providesConfigRepositoryProvider.get()));
    }

    @Override
    public Map<ConfigFeatureKey, Boolean> features() {
      // Builds the feature map in the same two steps as apis, again on every call.
      return PuffinModule_ProvidesFeaturesFactory.providesFeatures(puffinModule, ConfigModule_ProvidesConfigFeaturesFactory.providesConfigFeatures(configModule(), providesConfigRepositoryProvider.get()));
    }

    @Override
    public Map<ConfigSettingModuleKey, Map<ConfigSettingsKey, Object>> settings() {
      // Unlike apis, features and tokens, settings skips the ConfigModule step and hands the
      // repository straight to PuffinModule.
      return PuffinModule_ProvidesSettingsFactory.providesSettings(puffinModule, providesConfigRepositoryProvider.get());
    }

    @Override
    public Map<ConfigTokenKey, String> tokens() {
      // Same two-step path as apis, recomputed on every call.
      return PuffinModule_ProvidesTokensFactory.providesTokens(puffinModule, ConfigModule_ProvidesConfigTokensFactory.providesConfigTokens(configModule(), providesConfigRepositoryProvider.get()));
    }

    private ConfigModule configModule() {
      return configModule;
    }

    @Override
    public Context context() {
      return contextProvider.get();
    }

    @Override
    public HeartbeatRepository heartbeatRepository() {
      return providesHeartbeatRepositoryProvider.get();
    }

    @Override
    public HeartbeatPreferences heartbeatPreferences() {
      return providesHeartbeatPreferencesProvider.get();
    }

    @Override
    public NotificationPreferences notificationPreferences() {
      // Not memoized: every call creates a new NotificationPreferences from the Context.
      return NotificationPreferences_Factory.newInstance(contextProvider.get());
    }

    @Override
    public CoverageUiModule coverageUiModule() {
      return providesCoverageUiModuleProvider.get();
    }

    @Override
    public CoverageComponent coverageComponent() {
      // Returns a new, stateless child on each call.
      return new CoverageComponentImpl();
    }

    @Override
    public PermitsUiModule permitsUiModule() {
      return providesPermitsUiModuleProvider.get();
    }

    @Override
    public PermitsComponent permitsComponent() {
      return new PermitsComponentImpl();
    }

    @Override
    public TicketsUiModule ticketsUiModule() {
      return providesTicketsUiModuleProvider.get();
    }

    @Override
    public TicketsComponent.Builder getTicketsComponentBuilder() {
      // Each call returns a new builder, and each build on it creates a separate
      // TicketsComponentImpl with its own scoped presenters and adapter.
      return new TicketsComponentBuilder(puffinComponentImpl);
    }

    @Override
    public VerificationUiModule verificationUiModule() {
      return providesVerificationUiModuleProvider.get();
    }

    @Override
    public VerificationComponent verificationComponent() {
      // A new verification child per call; it holds no state beyond the back-reference, so
      // separate instances behave the same.
      return new VerificationComponentImpl(puffinComponentImpl);
    }

    @Override
    public VouchersUiModule vouchersUiModule() {
      return providesVouchersUiModuleProvider.get();
    }

    @Override
    public VouchersComponent vouchersComponent() {
      // A new vouchers child per call, still backed by the root's shared repositories.
      return new VouchersComponentImpl(puffinComponentImpl);
    }

    @Override
    public SubscriptionsUiModule subscriptionsUiModule() {
      return providesSubscriptionsUiModuleProvider.get();
    }

    @Override
    public SubscriptionsComponent subscriptionsComponent() {
      // A new child per call, but every one returns the same memoized SubscriptionsRepository.
      return new SubscriptionsComponentImpl(puffinComponentImpl);
    }

    @Override
    public ContactlessUiModule contactlessUiModule() {
      // Unlike the other UI modules, this one is not memoized: each call creates a new
      // ContactlessUiModule from the Context.
      return ContactlessUiModule_Factory.newInstance(contextProvider.get());
    }

    @Override
    public ContactlessComponent contactlessComponent() {
      return new ContactlessComponentImpl();
    }

    @Override
    public PicassoDelegate picassoDelegate() {
      // Returns the same PicassoDelegate used by the adapters created elsewhere in this graph.
      return providesPicassoDelegateProvider.get();
    }
  }
}
