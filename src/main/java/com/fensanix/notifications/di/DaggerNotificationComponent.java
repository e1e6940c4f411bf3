/*
 * Wires the notification dependency graph by hand. The builder collects the context and modules,
 * and build fills in defaults. The component implementation then chains providers from the context
 * and API address up to NotificationPreferenceRepository and NotificationUiModule. Most providers
 * are wrapped in DoubleCheck, so one component creates each of those objects at most once and
 * shares it. The context, app-context and PushNotificationPreferences providers are not wrapped.
 * The objects behind the DoubleCheck providers are only made on their first get, when one of the
 * two getters is called.
 */
package com.fensanix.notifications.di;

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
import com.fensanix.api.features.user.notifications.NotificationsApiService;
import com.fensanix.api.features.user.terms.UserPreferenceApiService;
import com.fensanix.config.di.ConfigModule;
import com.fensanix.core.data.di.CoreDataModule;
import com.fensanix.core.data.di.CoreDataModule_ProvidesAccountApiServiceFactory;
import com.fensanix.core.data.di.CoreDataModule_ProvidesLoginApiServiceFactory;
import com.fensanix.core.data.di.CoreDataModule_ProvidesOAuthTokenPreferencesFactory;
import com.fensanix.core.data.di.CoreDataModule_ProvidesUserPreferenceApiServiceFactory;
import com.fensanix.core.data.di.CoreDataModule_ProvidesUserRepositoryFactory;
import com.fensanix.core.data.preferences.OAuthTokenPreference;
import com.fensanix.core.data.repository.UserRepository;
import com.fensanix.framework.di.FrameworkModule;
import com.fensanix.framework.di.FrameworkModule_ProvidesAppContextFactory;
import com.fensanix.framework.di.FrameworkModule_ProvidesSharedAppScopeFactory;
import com.fensanix.notifications.api.delegate.FirebaseMessagingDelegate;
import com.fensanix.notifications.api.preference.PushNotificationPreferences;
import com.fensanix.notifications.api.preference.PushNotificationPreferences_Factory;
import com.fensanix.notifications.api.repository.NotificationPreferenceRepository;
import com.fensanix.notifications.api.repository.NotificationPreferenceRepository_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerNotificationComponent {
  private DaggerNotificationComponent() {
  }

  /**
   * Callers must set context and api before build. coreData and notifications are optional and
   * default to new modules. config is accepted but dropped.
   */
  public static NotificationComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements NotificationComponent.Builder {
    private Context context;

    private ApiModule apiModule;

    private CoreDataModule coreDataModule;

    private NotificationModule notificationModule;

    @Override
    public Builder context(Context context) {
      // A null context is rejected here, at once, rather than later at build.
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder api(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * No binding of this component reads the config module.
     */
    @Deprecated
    @Override
    public Builder config(ConfigModule configModule) {
      // Passing null still throws, even though the value is not kept.
      Preconditions.checkNotNull(configModule);
      return this;
    }

    @Override
    public Builder coreData(CoreDataModule coreDataModule) {
      this.coreDataModule = Preconditions.checkNotNull(coreDataModule);
      return this;
    }

    @Override
    public Builder notifications(NotificationModule notificationModule) {
      this.notificationModule = Preconditions.checkNotNull(notificationModule);
      return this;
    }

    @Override
    public NotificationComponent build() {
      // Each check throws, naming the missing type, if context or api was never set.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
      // Defaults are made only when the caller supplied none, so a module passed in, such as a
      // test double, is kept.
      if (coreDataModule == null) {
        this.coreDataModule = new CoreDataModule();
      }
      if (notificationModule == null) {
        this.notificationModule = new NotificationModule();
      }
      // The builder has no setter for FrameworkModule, so every component gets a new one and it
      // cannot be swapped.
      return new NotificationComponentImpl(new FrameworkModule(), apiModule, coreDataModule, notificationModule, context);
    }
  }

  private static final class NotificationComponentImpl implements NotificationComponent {
    private final NotificationComponentImpl notificationComponentImpl = this;

    Provider<Context> contextProvider;

    Provider<Context> providesAppContextProvider;

    Provider<String> providesApiUrlProvider;

    Provider<List<Interceptor>> providesInterceptorsProvider;

    Provider<OkHttpClient.Builder> providesOkHttpClientBuilderProvider;

    Provider<OkHttpClient> providesHalApiOkHttpClientProvider;

    Provider<Retrofit.Builder> providesHalApiRetrofitBuilderProvider;

    Provider<Retrofit> providesHalApiRetrofitProvider;

    /**
     * Bound through NotificationModule's server notification preference method; this is the
     * NotificationsApiService the repository receives.
     */
    Provider<NotificationsApiService> providesServerNotificationPreferenceApiProvider;

    Provider<UserPreferenceApiService> providesUserPreferenceApiServiceProvider;

    Provider<OAuthTokenPreference> providesOAuthTokenPreferencesProvider;

    Provider<LoginApiService> providesLoginApiServiceProvider;

    Provider<AccountApiService> providesAccountApiServiceProvider;

    Provider<UserRepository> providesUserRepositoryProvider;

    Provider<FirebaseMessagingDelegate> providesFirebaseMessagingDelegateProvider;

    /**
     * Unscoped, so each get builds new preferences. Its only user here is the DoubleCheck-wrapped
     * repository, so through this component it is built once.
     */
    Provider<PushNotificationPreferences> pushNotificationPreferencesProvider;

    Provider<CoroutineScope> providesSharedAppScopeProvider;

    Provider<NotificationPreferenceRepository> notificationPreferenceRepositoryProvider;

    Provider<NotificationUiModule> providesNotificationUiModuleProvider;

    private NotificationComponentImpl(FrameworkModule frameworkModuleParam, ApiModule apiModuleParam,
        CoreDataModule coreDataModuleParam, NotificationModule notificationModuleParam,
        Context contextParam) {
      initialize(frameworkModuleParam, apiModuleParam, coreDataModuleParam, notificationModuleParam, contextParam);
    }

    /**
     * Order matters. Each provider is built from providers assigned on earlier lines, so moving a
     * line above its inputs hands a still-null field to a factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final FrameworkModule frameworkModuleParam,
        final ApiModule apiModuleParam, final CoreDataModule coreDataModuleParam,
        final NotificationModule notificationModuleParam, final Context contextParam) {
      this.contextProvider = InstanceFactory.create(contextParam);
      this.providesAppContextProvider = FrameworkModule_ProvidesAppContextFactory.create(frameworkModuleParam, contextProvider);
      // The API address is worked out once per component and reused by the Retrofit provider
      // below.
      this.providesApiUrlProvider = DoubleCheck.provider(ApiModule_ProvidesApiUrlFactory.create(apiModuleParam));
      this.providesInterceptorsProvider = DoubleCheck.provider(ApiModule_ProvidesInterceptorsFactory.create(apiModuleParam, contextProvider));
      // The OkHttp builder takes the raw context and the interceptor list. The HAL client on the
      // next line is built from this builder.
      this.providesOkHttpClientBuilderProvider = DoubleCheck.provider(ApiModule_ProvidesOkHttpClientBuilderFactory.create(apiModuleParam, contextProvider, providesInterceptorsProvider));
      this.providesHalApiOkHttpClientProvider = DoubleCheck.provider(ApiModule_ProvidesHalApiOkHttpClientFactory.create(apiModuleParam, providesOkHttpClientBuilderProvider));
      this.providesHalApiRetrofitBuilderProvider = DoubleCheck.provider(ApiModule_ProvidesHalApiRetrofitBuilderFactory.create(apiModuleParam));
      // One Retrofit instance, built from the API address, HAL client and Retrofit builder, backs
      // all four API services below: notifications, user preference, login and account.
      this.providesHalApiRetrofitProvider = DoubleCheck.provider(ApiModule_ProvidesHalApiRetrofitFactory.create(apiModuleParam, providesApiUrlProvider, providesHalApiOkHttpClientProvider, providesHalApiRetrofitBuilderProvider));
      this.providesServerNotificationPreferenceApiProvider = DoubleCheck.provider(NotificationModule_ProvidesServerNotificationPreferenceApiFactory.create(notificationModuleParam, providesHalApiRetrofitProvider));
      this.providesUserPreferenceApiServiceProvider = DoubleCheck.provider(CoreDataModule_ProvidesUserPreferenceApiServiceFactory.create(coreDataModuleParam, providesHalApiRetrofitProvider));
      this.providesOAuthTokenPreferencesProvider = DoubleCheck.provider(CoreDataModule_ProvidesOAuthTokenPreferencesFactory.create(coreDataModuleParam, contextProvider));
      this.providesLoginApiServiceProvider = DoubleCheck.provider(CoreDataModule_ProvidesLoginApiServiceFactory.create(coreDataModuleParam, providesHalApiRetrofitProvider));
      this.providesAccountApiServiceProvider = DoubleCheck.provider(CoreDataModule_ProvidesAccountApiServiceFactory.create(coreDataModuleParam, providesHalApiRetrofitProvider));
      // UserRepository needs the OAuth token store plus the login and account services. The
      // component exposes none of these three; they only feed the repository.
      this.providesUserRepositoryProvider = DoubleCheck.provider(CoreDataModule_ProvidesUserRepositoryFactory.create(coreDataModuleParam, providesOAuthTokenPreferencesProvider, providesLoginApiServiceProvider, providesAccountApiServiceProvider));
      this.providesFirebaseMessagingDelegateProvider = DoubleCheck.provider(NotificationModule_ProvidesFirebaseMessagingDelegateFactory.create(notificationModuleParam));
      this.pushNotificationPreferencesProvider = PushNotificationPreferences_Factory.create(contextProvider);
      this.providesSharedAppScopeProvider = DoubleCheck.provider(FrameworkModule_ProvidesSharedAppScopeFactory.create(frameworkModuleParam));
      // The repository gets the app context rather than the raw one. The DoubleCheck wrapper gives
      // one repository per component, in line with its @Singleton mark.
      this.notificationPreferenceRepositoryProvider = DoubleCheck.provider(NotificationPreferenceRepository_Factory.create(providesAppContextProvider, providesServerNotificationPreferenceApiProvider, providesUserPreferenceApiServiceProvider, providesUserRepositoryProvider, providesFirebaseMessagingDelegateProvider, pushNotificationPreferencesProvider, providesSharedAppScopeProvider));
      // The UI module takes the same repository provider, so both getters of this component lead
      // to one shared repository.
      this.providesNotificationUiModuleProvider = DoubleCheck.provider(NotificationModule_ProvidesNotificationUiModuleFactory.create(notificationModuleParam, contextProvider, notificationPreferenceRepositoryProvider));
    }

    @Override
    public NotificationUiModule notificationUiModule() {
      // The first call creates the UI module; later calls return the same object.
      return providesNotificationUiModuleProvider.get();
    }

    @Override
    public NotificationPreferenceRepository notificationPreferenceRepository() {
      // Returns the same repository object that the UI module's provider reads, whichever getter
      // is called first.
      return notificationPreferenceRepositoryProvider.get();
    }
  }
}
