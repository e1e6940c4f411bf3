/*
 * Wires the user feature's object graph with Dagger. A builder collects a Context and modules, and
 * UserComponentImpl then creates every provider in its constructor and hands out shared instances.
 * Two separate HTTP stacks are assembled. One comes from ConfigModule for remote configuration,
 * and the other from ApiModule for the login, account, user preference and terms services. The
 * user repository, view model factories and terms repository sit on top of the second stack. The
 * account, login and terms subcomponents hold a reference to the parent and fill activity and
 * fragment fields from its memoized providers, so every screen sees the same repository and
 * factory objects.
 */
package com.fensanix.user.di;

import android.content.Context;

import com.fensanix.api.di.ApiModule;
import com.fensanix.api.di.ApiModule_ProvidesApiUrlFactory;
import com.fensanix.api.di.ApiModule_ProvidesHalApiOkHttpClientFactory;
import com.fensanix.api.di.ApiModule_ProvidesHalApiRetrofitBuilderFactory;
import com.fensanix.api.di.ApiModule_ProvidesHalApiRetrofitFactory;
import com.fensanix.api.di.ApiModule_ProvidesInterceptorsFactory;
import com.fensanix.api.di.ApiModule_ProvidesOkHttpClientBuilderFactory;
import com.fensanix.api.features.user.account.AccountApiService;
import com.fensanix.api.features.user.account.LoginApiService;
import com.fensanix.api.features.user.terms.TermsApiService;
import com.fensanix.api.features.user.terms.UserPreferenceApiService;
import com.fensanix.config.api.ConfigApiKey;
import com.fensanix.config.api.ConfigApiService;
import com.fensanix.config.api.ConfigFeatureKey;
import com.fensanix.config.api.ConfigLoader;
import com.fensanix.config.api.ConfigRepository;
import com.fensanix.config.di.ConfigModule;
import com.fensanix.config.di.ConfigModule_ProvidesConfigApiFactory;
import com.fensanix.config.di.ConfigModule_ProvidesConfigApiServiceFactory;
import com.fensanix.config.di.ConfigModule_ProvidesConfigApisFactory;
import com.fensanix.config.di.ConfigModule_ProvidesConfigFeaturesFactory;
import com.fensanix.config.di.ConfigModule_ProvidesConfigLoaderFactory;
import com.fensanix.config.di.ConfigModule_ProvidesConfigRepositoryFactory;
import com.fensanix.config.di.ConfigModule_ProvidesConfigScopeFactory;
import com.fensanix.config.di.ConfigModule_ProvidesOkHttpClientBuilderFactory;
import com.fensanix.config.di.ConfigModule_ProvidesOkHttpClientFactory;
import com.fensanix.config.di.ConfigModule_ProvidesRetrofitBuilderFactory;
import com.fensanix.config.di.ConfigModule_ProvidesRetrofitFactory;
import com.fensanix.core.data.di.CoreDataModule;
import com.fensanix.core.data.di.CoreDataModule_ProvidesAccountApiServiceFactory;
import com.fensanix.core.data.di.CoreDataModule_ProvidesLoginApiServiceFactory;
import com.fensanix.core.data.di.CoreDataModule_ProvidesOAuthTokenPreferencesFactory;
import com.fensanix.core.data.di.CoreDataModule_ProvidesUserPreferenceApiServiceFactory;
import com.fensanix.core.data.di.CoreDataModule_ProvidesUserRepositoryFactory;
import com.fensanix.core.data.preferences.OAuthTokenPreference;
import com.fensanix.core.data.repository.UserRepository;
import com.fensanix.features.account.di.AccountComponent;
import com.fensanix.features.account.di.AccountUiModule;
import com.fensanix.features.account.ui.activity.AccountActivity;
import com.fensanix.features.account.ui.activity.AccountActivity_MembersInjector;
import com.fensanix.features.account.ui.fragment.AccountManageFragment;
import com.fensanix.features.account.ui.fragment.AccountManageFragment_MembersInjector;
import com.fensanix.features.account.ui.fragment.ChangeEmailFragment;
import com.fensanix.features.account.ui.fragment.ChangeEmailFragment_MembersInjector;
import com.fensanix.features.account.ui.fragment.DeleteAccountFragment;
import com.fensanix.features.account.ui.fragment.DeleteAccountFragment_MembersInjector;
import com.fensanix.features.account.ui.fragment.PasswordResetFragment;
import com.fensanix.features.account.ui.fragment.PasswordResetFragment_MembersInjector;
import com.fensanix.features.account.ui.viewmodel.AccountViewModel;
import com.fensanix.features.account.ui.viewmodel.AccountViewModel_Factory_Factory;
import com.fensanix.features.login.di.LoginComponent;
import com.fensanix.features.login.di.LoginUiModule;
import com.fensanix.features.login.ui.activity.UserAuthenticationActivity;
import com.fensanix.features.login.ui.activity.UserAuthenticationActivity_MembersInjector;
import com.fensanix.features.login.ui.fragment.LoginFragment;
import com.fensanix.features.login.ui.fragment.LoginFragment_MembersInjector;
import com.fensanix.features.login.ui.fragment.PasswordRecoveryFragment;
import com.fensanix.features.login.ui.fragment.PasswordRecoveryFragment_MembersInjector;
import com.fensanix.features.login.ui.fragment.RegisterFragment;
import com.fensanix.features.login.ui.fragment.RegisterFragment_MembersInjector;
import com.fensanix.features.login.ui.fragment.RegisterPreferencesFragment;
import com.fensanix.features.login.ui.fragment.RegisterPreferencesFragment_MembersInjector;
import com.fensanix.features.login.ui.view.presenter.RegistrationViewPresenter;
import com.fensanix.features.login.ui.view.presenter.RegistrationViewPresenter_Factory;
import com.fensanix.features.login.ui.viewmodel.UserAuthenticationViewModel;
import com.fensanix.features.login.ui.viewmodel.UserAuthenticationViewModel_Factory_Factory;
import com.fensanix.features.terms.api.preference.TermsPreference;
import com.fensanix.features.terms.api.repository.TermsRepository;
import com.fensanix.features.terms.api.repository.TermsRepository_Factory;
import com.fensanix.features.terms.di.TermsComponent;
import com.fensanix.features.terms.di.TermsUiModule;
import com.fensanix.features.terms.ui.activity.TermsActivity;
import com.fensanix.features.terms.ui.activity.TermsActivity_MembersInjector;
import com.fensanix.features.terms.ui.activity.ViewTermsActivity;
import com.fensanix.features.terms.ui.activity.ViewTermsActivity_MembersInjector;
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

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerUserComponent {
  // Private so the class cannot be instantiated; builder() is the only way in.
  private DaggerUserComponent() {
  }

  // Returns a fresh builder on each call, and each build() makes a new UserComponentImpl with its
  // own memoized providers, so two builders give two independent graphs with separate singletons.
  public static UserComponent.Builder builder() {
    return new Builder();
  }

  // Collects the inputs for one component. Each setter rejects null at once with a
  // NullPointerException and returns this for chaining. A second call to the same setter replaces
  // the earlier value.
  private static final class Builder implements UserComponent.Builder {
    /**
     * Required: build() throws if this is still null.
     */
    private Context context;

    private ConfigModule configModule;

    /**
     * Required like the context, since build() creates no default ApiModule.
     */
    private ApiModule apiModule;

    private CoreDataModule coreDataModule;

    private UserModule userModule;

    @Override
    public Builder context(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Deprecated
    @Override
    public Builder framework(FrameworkModule frameworkModule) {
      Preconditions.checkNotNull(frameworkModule);
      return this;
    }

    @Override
    public Builder api(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    @Override
    public Builder config(ConfigModule configModule) {
      this.configModule = Preconditions.checkNotNull(configModule);
      return this;
    }

    @Override
    public Builder coreData(CoreDataModule coreDataModule) {
      this.coreDataModule = Preconditions.checkNotNull(coreDataModule);
      return this;
    }

    @Override
    public Builder user(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    @Override
    public UserComponent build() {
      // Required inputs are checked first. A missing context or ApiModule throws
      // IllegalStateException before any default module is created or any provider is wired.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
      // Optional modules fall back to default-constructed instances. With only context and api
      // set, the config, coreData and user modules are all new, while a module passed to a setter
      // is used as given.
      if (configModule == null) {
        this.configModule = new ConfigModule();
      }
      if (coreDataModule == null) {
        this.coreDataModule = new CoreDataModule();
      }
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      // The argument order here differs from the field order above and must match the
      // UserComponentImpl constructor's parameter list.
      return new UserComponentImpl(apiModule, configModule, coreDataModule, userModule, context);
    }
  }

  // Holds one provider per binding. Every provider except the context one is wrapped in
  // DoubleCheck, so each object is created at most once per component, on its first get(), and is
  // reused afterwards, including by the subcomponents.
  private static final class UserComponentImpl implements UserComponent {
    /**
     * Self reference handed to each subcomponent so it reads this component's providers instead of
     * building its own.
     */
    private final UserComponentImpl userComponentImpl = this;

    /**
     * configModule and userModule are the only modules kept as fields, because features() and
     * apis() call their methods directly on each request; the other modules are needed only while
     * the providers are being wired.
     */
    private final ConfigModule configModule;

    private final UserModule userModule;

    /**
     * Base URL for the configuration Retrofit; separate from providesApiUrlProvider, which feeds
     * the API stack.
     */
    private Provider<String> providesConfigApiProvider;

    private Provider<Context> contextProvider;

    private Provider<OkHttpClient.Builder> providesOkHttpClientBuilderProvider;

    private Provider<OkHttpClient> providesOkHttpClientProvider;

    private Provider<Retrofit.Builder> providesRetrofitBuilderProvider;

    private Provider<Retrofit> providesRetrofitProvider;

    /**
     * OkHttp builder for the API stack, built with the interceptors. The unsuffixed builder field
     * above belongs to the configuration stack, and the two must not be swapped because each feeds
     * a different client.
     */
    private Provider<OkHttpClient.Builder> providesOkHttpClientBuilderProvider2;

    private Provider<ConfigApiService> providesConfigApiServiceProvider;

    private Provider<ConfigLoader> providesConfigLoaderProvider;

    private Provider<CoroutineScope> providesConfigScopeProvider;

    private Provider<ConfigRepository> providesConfigRepositoryProvider;

    private Provider<TermsPreference> providesTermsPreferencesProvider;

    private Provider<OAuthTokenPreference> providesOAuthTokenPreferencesProvider;

    private Provider<String> providesApiUrlProvider;

    private Provider<List<Interceptor>> providesInterceptorsProvider;

    private Provider<OkHttpClient> providesHalApiOkHttpClientProvider;

    private Provider<Retrofit.Builder> providesHalApiRetrofitBuilderProvider;

    /**
     * Shared by the login, account, user preference and terms services, so all of them go through
     * one Retrofit instance and one HTTP client.
     */
    private Provider<Retrofit> providesHalApiRetrofitProvider;

    private Provider<LoginApiService> providesLoginApiServiceProvider;

    private Provider<AccountApiService> providesAccountApiServiceProvider;

    private Provider<UserRepository> providesUserRepositoryProvider;

    private Provider<AccountUiModule> providesAccountUiModuleProvider;

    private Provider<LoginUiModule> providesLoginUiModuleProvider;

    private Provider<TermsUiModule> providesTermsUiModuleProvider;

    private Provider<UserPreferenceApiService> providesUserPreferenceApiServiceProvider;

    /**
     * Account view model factory; every account activity and fragment receives this same instance.
     */
    private Provider<AccountViewModel.Factory> factoryProvider;

    private Provider<TermsApiService> providesTermsApiServiceProvider;

    private Provider<TermsRepository> termsRepositoryProvider;

    /**
     * Authentication view model factory. Besides the user repository and preference service, it
     * also needs the terms repository.
     */
    private Provider<UserAuthenticationViewModel.Factory> factoryProvider2;

    /**
     * Order matters: initialize must run before initialize2, because the second step reads
     * providers assigned in the first (user repository, user preference service, HAL Retrofit,
     * terms preferences). Reversed, those fields would still be null when handed to the factories.
     */
    private UserComponentImpl(ApiModule apiModuleParam, ConfigModule configModuleParam,
        CoreDataModule coreDataModuleParam, UserModule userModuleParam, Context contextParam) {
      this.userModule = userModuleParam;
      this.configModule = configModuleParam;
      initialize(apiModuleParam, configModuleParam, coreDataModuleParam, userModuleParam, contextParam);
      initialize2(apiModuleParam, configModuleParam, coreDataModuleParam, userModuleParam, contextParam);
    }

    /**
     * Derived again on every call. Only the repository behind it is a singleton; nothing here
     * caches the resulting map.
     */
    private Map<ConfigFeatureKey, Boolean> configMapOfConfigFeatureKeyAndBoolean() {
      return ConfigModule_ProvidesConfigFeaturesFactory.providesConfigFeatures(configModule, providesConfigRepositoryProvider.get());
    }

    /**
     * Like the feature map above, this is computed from the shared repository on each call without
     * caching.
     */
    private Map<ConfigApiKey, String> configMapOfConfigApiKeyAndString() {
      return ConfigModule_ProvidesConfigApisFactory.providesConfigApis(configModule, providesConfigRepositoryProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApiModule apiModuleParam, final ConfigModule configModuleParam,
        final CoreDataModule coreDataModuleParam, final UserModule userModuleParam,
        final Context contextParam) {
      // Configuration stack: the URL, an OkHttp builder made from the context, the client, a
      // Retrofit builder and Retrofit combine into the ConfigApiService that the config repository
      // uses.
      this.providesConfigApiProvider = DoubleCheck.provider(ConfigModule_ProvidesConfigApiFactory.create(configModuleParam));
      // Wraps the already supplied context; no memoization is needed because the instance already
      // exists.
      this.contextProvider = InstanceFactory.create(contextParam);
      this.providesOkHttpClientBuilderProvider = DoubleCheck.provider(ConfigModule_ProvidesOkHttpClientBuilderFactory.create(configModuleParam, contextProvider));
      this.providesOkHttpClientProvider = DoubleCheck.provider(ConfigModule_ProvidesOkHttpClientFactory.create(configModuleParam, providesOkHttpClientBuilderProvider));
      this.providesRetrofitBuilderProvider = DoubleCheck.provider(ConfigModule_ProvidesRetrofitBuilderFactory.create(configModuleParam));
      // Retrofit is given providers, not values, so the URL, client and builder are produced only
      // when Retrofit itself is first requested.
      this.providesRetrofitProvider = DoubleCheck.provider(ConfigModule_ProvidesRetrofitFactory.create(configModuleParam, providesConfigApiProvider, providesOkHttpClientProvider, providesRetrofitBuilderProvider));
      this.providesConfigApiServiceProvider = DoubleCheck.provider(ConfigModule_ProvidesConfigApiServiceFactory.create(configModuleParam, providesRetrofitProvider));
      this.providesConfigLoaderProvider = DoubleCheck.provider(ConfigModule_ProvidesConfigLoaderFactory.create(configModuleParam));
      this.providesConfigScopeProvider = DoubleCheck.provider(ConfigModule_ProvidesConfigScopeFactory.create(configModuleParam));
      // The repository combines the config service, loader and a dedicated coroutine scope. All
      // three are singletons, so the repository is built once with the same objects.
      this.providesConfigRepositoryProvider = DoubleCheck.provider(ConfigModule_ProvidesConfigRepositoryFactory.create(configModuleParam, providesConfigApiServiceProvider, providesConfigLoaderProvider, providesConfigScopeProvider));
      // The terms and OAuth token preferences need only the context and depend on neither HTTP
      // stack.
      this.providesTermsPreferencesProvider = DoubleCheck.provider(UserModule_ProvidesTermsPreferencesFactory.create(userModuleParam, contextProvider));
      this.providesOAuthTokenPreferencesProvider = DoubleCheck.provider(CoreDataModule_ProvidesOAuthTokenPreferencesFactory.create(coreDataModuleParam, contextProvider));
      // API stack starts here: interceptors are built from the context and applied through the
      // second OkHttp builder, and the HAL client and Retrofit then use the API URL.
      this.providesApiUrlProvider = DoubleCheck.provider(ApiModule_ProvidesApiUrlFactory.create(apiModuleParam));
      this.providesInterceptorsProvider = DoubleCheck.provider(ApiModule_ProvidesInterceptorsFactory.create(apiModuleParam, contextProvider));
      this.providesOkHttpClientBuilderProvider2 = DoubleCheck.provider(ApiModule_ProvidesOkHttpClientBuilderFactory.create(apiModuleParam, contextProvider, providesInterceptorsProvider));
      this.providesHalApiOkHttpClientProvider = DoubleCheck.provider(ApiModule_ProvidesHalApiOkHttpClientFactory.create(apiModuleParam, providesOkHttpClientBuilderProvider2));
      this.providesHalApiRetrofitBuilderProvider = DoubleCheck.provider(ApiModule_ProvidesHalApiRetrofitBuilderFactory.create(apiModuleParam));
      this.providesHalApiRetrofitProvider = DoubleCheck.provider(ApiModule_ProvidesHalApiRetrofitFactory.create(apiModuleParam, providesApiUrlProvider, providesHalApiOkHttpClientProvider, providesHalApiRetrofitBuilderProvider));
      this.providesLoginApiServiceProvider = DoubleCheck.provider(CoreDataModule_ProvidesLoginApiServiceFactory.create(coreDataModuleParam, providesHalApiRetrofitProvider));
      this.providesAccountApiServiceProvider = DoubleCheck.provider(CoreDataModule_ProvidesAccountApiServiceFactory.create(coreDataModuleParam, providesHalApiRetrofitProvider));
      // The login and account services share the HAL Retrofit. The repository combines them with
      // the stored OAuth token preferences.
      this.providesUserRepositoryProvider = DoubleCheck.provider(CoreDataModule_ProvidesUserRepositoryFactory.create(coreDataModuleParam, providesOAuthTokenPreferencesProvider, providesLoginApiServiceProvider, providesAccountApiServiceProvider));
      // The account and login UI modules both receive the same user repository singleton, while
      // the terms UI module needs only the context.
      this.providesAccountUiModuleProvider = DoubleCheck.provider(UserModule_ProvidesAccountUiModuleFactory.create(userModuleParam, contextProvider, providesUserRepositoryProvider));
      this.providesLoginUiModuleProvider = DoubleCheck.provider(UserModule_ProvidesLoginUiModuleFactory.create(userModuleParam, contextProvider, providesUserRepositoryProvider));
      this.providesTermsUiModuleProvider = DoubleCheck.provider(UserModule_ProvidesTermsUiModuleFactory.create(userModuleParam, contextProvider));
      // Assigned here, but both view model factories in initialize2 consume it, which is one
      // reason the two steps must keep their order.
      this.providesUserPreferenceApiServiceProvider = DoubleCheck.provider(CoreDataModule_ProvidesUserPreferenceApiServiceFactory.create(coreDataModuleParam, providesHalApiRetrofitProvider));
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final ApiModule apiModuleParam, final ConfigModule configModuleParam,
        final CoreDataModule coreDataModuleParam, final UserModule userModuleParam,
        final Context contextParam) {
      this.factoryProvider = DoubleCheck.provider(AccountViewModel_Factory_Factory.create(providesUserRepositoryProvider, providesUserPreferenceApiServiceProvider));
      this.providesTermsApiServiceProvider = DoubleCheck.provider(UserModule_ProvidesTermsApiServiceFactory.create(userModuleParam, providesHalApiRetrofitProvider));
      // The terms repository depends on the terms service from the API stack and on the terms
      // preferences from initialize. It must exist before factoryProvider2, which takes it as an
      // input.
      this.termsRepositoryProvider = DoubleCheck.provider(TermsRepository_Factory.create(providesTermsApiServiceProvider, providesTermsPreferencesProvider));
      this.factoryProvider2 = DoubleCheck.provider(UserAuthenticationViewModel_Factory_Factory.create(providesUserRepositoryProvider, termsRepositoryProvider, providesUserPreferenceApiServiceProvider));
    }

    @Override
    public Map<ConfigFeatureKey, Boolean> features() {
      // Passes the config-derived map through UserModule and returns that method's result as is;
      // no caching happens here.
      return UserModule_ProvidesFeaturesFactory.providesFeatures(userModule, configMapOfConfigFeatureKeyAndBoolean());
    }

    @Override
    public Map<ConfigApiKey, String> apis() {
      return UserModule_ProvidesApisFactory.providesApis(userModule, configMapOfConfigApiKeyAndString());
    }

    @Override
    public TermsPreference termsPreference() {
      // Same object the terms repository holds, since both read the memoized preferences provider.
      return providesTermsPreferencesProvider.get();
    }

    @Override
    public AccountUiModule accountUiModule() {
      // Repeated calls return the same module, built on the first call from the context and the
      // user repository.
      return providesAccountUiModuleProvider.get();
    }

    @Override
    public LoginUiModule loginUiModule() {
      return providesLoginUiModuleProvider.get();
    }

    @Override
    public TermsUiModule termsUiModule() {
      return providesTermsUiModuleProvider.get();
    }

    @Override
    public AccountComponent accountComponent() {
      // A new subcomponent on each call. It keeps no singletons of its own and reads everything
      // from this component, so two account components inject identical objects.
      return new AccountComponentImpl(userComponentImpl);
    }

    @Override
    public LoginComponent loginComponent() {
      // Each call creates a new LoginComponentImpl with its own presenter provider, so a
      // registration presenter is shared only among fragments injected through the same login
      // component.
      return new LoginComponentImpl(userComponentImpl);
    }

    @Override
    public TermsComponent termsComponent() {
      return new TermsComponentImpl(userComponentImpl);
    }
  }

  // Each of the five inject methods sets only the view model factory, taken from the parent's
  // memoized provider, so all five targets share one AccountViewModel.Factory.
  private static final class AccountComponentImpl implements AccountComponent {
    private final AccountComponentImpl accountComponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    private AccountComponentImpl(UserComponentImpl userComponentImplParam) {
      this.userComponentImpl = userComponentImplParam;
    }

    @Override
    public void inject(AccountActivity activity) {
      injectAccountActivity(activity);
    }

    @Override
    public void inject(AccountManageFragment fragment) {
      injectAccountManageFragment(fragment);
    }

    @Override
    public void inject(ChangeEmailFragment fragment) {
      injectChangeEmailFragment(fragment);
    }

    @Override
    public void inject(PasswordResetFragment fragment) {
      injectPasswordResetFragment(fragment);
    }

    @Override
    public void inject(DeleteAccountFragment fragment) {
      injectDeleteAccountFragment(fragment);
    }

    private AccountActivity injectAccountActivity(AccountActivity instance) {
      // The first factoryProvider.get() anywhere creates the factory; every later injection reuses
      // it.
      AccountActivity_MembersInjector.injectViewModelFactory(instance, userComponentImpl.factoryProvider.get());
      return instance;
    }

    private AccountManageFragment injectAccountManageFragment(AccountManageFragment instance) {
      AccountManageFragment_MembersInjector.injectViewModelFactory(instance, userComponentImpl.factoryProvider.get());
      return instance;
    }

    private ChangeEmailFragment injectChangeEmailFragment(ChangeEmailFragment instance) {
      ChangeEmailFragment_MembersInjector.injectViewModelFactory(instance, userComponentImpl.factoryProvider.get());
      return instance;
    }

    private PasswordResetFragment injectPasswordResetFragment(PasswordResetFragment instance) {
      PasswordResetFragment_MembersInjector.injectViewModelFactory(instance, userComponentImpl.factoryProvider.get());
      return instance;
    }

    private DeleteAccountFragment injectDeleteAccountFragment(DeleteAccountFragment instance) {
      DeleteAccountFragment_MembersInjector.injectViewModelFactory(instance, userComponentImpl.factoryProvider.get());
      return instance;
    }
  }

  // Unlike the account subcomponent, this one owns a binding of its own: the registration
  // presenter, memoized per LoginComponentImpl instance.
  private static final class LoginComponentImpl implements LoginComponent {
    private final LoginComponentImpl loginComponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    private Provider<RegistrationViewPresenter> registrationViewPresenterProvider;

    private LoginComponentImpl(UserComponentImpl userComponentImplParam) {
      this.userComponentImpl = userComponentImplParam;
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // The presenter factory takes no inputs, so the presenter does not depend on the parent
      // graph.
      this.registrationViewPresenterProvider = DoubleCheck.provider(RegistrationViewPresenter_Factory.create());
    }

    @Override
    public void inject(UserAuthenticationActivity activity) {
      injectUserAuthenticationActivity(activity);
    }

    @Override
    public void inject(LoginFragment fragment) {
      injectLoginFragment(fragment);
    }

    @Override
    public void inject(RegisterFragment fragment) {
      injectRegisterFragment(fragment);
    }

    @Override
    public void inject(PasswordRecoveryFragment fragment) {
      injectPasswordRecoveryFragment(fragment);
    }

    @Override
    public void inject(RegisterPreferencesFragment fragment) {
      injectRegisterPreferencesFragment(fragment);
    }

    private UserAuthenticationActivity injectUserAuthenticationActivity(
        UserAuthenticationActivity instance) {
      // Authentication screens get factoryProvider2 from the parent, not the account factory.
      UserAuthenticationActivity_MembersInjector.injectViewModelFactory(instance, userComponentImpl.factoryProvider2.get());
      return instance;
    }

    private LoginFragment injectLoginFragment(LoginFragment instance) {
      LoginFragment_MembersInjector.injectViewModelFactory(instance, userComponentImpl.factoryProvider2.get());
      return instance;
    }

    private RegisterFragment injectRegisterFragment(RegisterFragment instance) {
      // RegisterFragment is the only login target that receives two fields, the presenter and the
      // view model factory.
      RegisterFragment_MembersInjector.injectPresenter(instance, registrationViewPresenterProvider.get());
      RegisterFragment_MembersInjector.injectViewModelFactory(instance, userComponentImpl.factoryProvider2.get());
      return instance;
    }

    private PasswordRecoveryFragment injectPasswordRecoveryFragment(PasswordRecoveryFragment instance) {
      PasswordRecoveryFragment_MembersInjector.injectViewModelFactory(instance, userComponentImpl.factoryProvider2.get());
      return instance;
    }

    private RegisterPreferencesFragment injectRegisterPreferencesFragment(
        RegisterPreferencesFragment instance) {
      RegisterPreferencesFragment_MembersInjector.injectViewModelFactory(instance, userComponentImpl.factoryProvider2.get());
      return instance;
    }
  }

  // Injects the parent's singleton terms repository into both terms activities, so they share one
  // repository and its preferences.
  private static final class TermsComponentImpl implements TermsComponent {
    private final TermsComponentImpl termsComponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    private TermsComponentImpl(UserComponentImpl userComponentImplParam) {
      this.userComponentImpl = userComponentImplParam;
    }

    @Override
    public void inject(TermsActivity activity) {
      injectTermsActivity(activity);
    }

    @Override
    public void inject(ViewTermsActivity activity) {
      injectViewTermsActivity(activity);
    }

    private TermsActivity injectTermsActivity(TermsActivity instance) {
      TermsActivity_MembersInjector.injectTermsRepo(instance, userComponentImpl.termsRepositoryProvider.get());
      return instance;
    }

    private ViewTermsActivity injectViewTermsActivity(ViewTermsActivity instance) {
      ViewTermsActivity_MembersInjector.injectTermsRepo(instance, userComponentImpl.termsRepositoryProvider.get());
      return instance;
    }
  }
}
