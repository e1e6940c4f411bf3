/*
 * Creates NotificationPreferenceRepository from seven providers, one per constructor parameter.
 * create stores the providers. get pulls a value from each and passes them through newInstance in
 * constructor order: app context, notifications API, user preference API, user repository,
 * messaging delegate, local preferences, shared coroutine scope. The repository class is marked
 * @Singleton, yet this factory builds a new one on every get. DaggerNotificationComponent wraps
 * the factory in DoubleCheck so that the component hands out one instance.
 */
package com.fensanix.notifications.api.repository;

import android.content.Context;

import com.fensanix.api.features.user.notifications.NotificationsApiService;
import com.fensanix.api.features.user.terms.UserPreferenceApiService;
import com.fensanix.core.data.repository.UserRepository;
import com.fensanix.notifications.api.delegate.FirebaseMessagingDelegate;
import com.fensanix.notifications.api.preference.PushNotificationPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class NotificationPreferenceRepository_Factory implements Factory<NotificationPreferenceRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationsApiService> notificationsApiProvider;

  private final Provider<UserPreferenceApiService> userPreferenceApiProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FirebaseMessagingDelegate> messagingDelegateProvider;

  private final Provider<PushNotificationPreferences> preferencesProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private NotificationPreferenceRepository_Factory(Provider<Context> contextProvider, Provider<NotificationsApiService> notificationsApiProvider, Provider<UserPreferenceApiService> userPreferenceApiProvider, Provider<UserRepository> userRepositoryProvider, Provider<FirebaseMessagingDelegate> messagingDelegateProvider, Provider<PushNotificationPreferences> preferencesProvider, Provider<CoroutineScope> scopeProvider) {
    this.contextProvider = contextProvider;
    this.notificationsApiProvider = notificationsApiProvider;
    this.userPreferenceApiProvider = userPreferenceApiProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.messagingDelegateProvider = messagingDelegateProvider;
    this.preferencesProvider = preferencesProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public NotificationPreferenceRepository get() {
    // All seven values are fetched on every call, so building a repository also pulls the API
    // services, user repository and scope from their providers.
    return newInstance(contextProvider.get(), notificationsApiProvider.get(), userPreferenceApiProvider.get(), userRepositoryProvider.get(), messagingDelegateProvider.get(), preferencesProvider.get(), scopeProvider.get());
  }

  public static NotificationPreferenceRepository_Factory create(Provider<Context> contextProvider, Provider<NotificationsApiService> notificationsApiProvider, Provider<UserPreferenceApiService> userPreferenceApiProvider, Provider<UserRepository> userRepositoryProvider, Provider<FirebaseMessagingDelegate> messagingDelegateProvider, Provider<PushNotificationPreferences> preferencesProvider, Provider<CoroutineScope> scopeProvider) {
    return new NotificationPreferenceRepository_Factory(contextProvider, notificationsApiProvider, userPreferenceApiProvider, userRepositoryProvider, messagingDelegateProvider, preferencesProvider, scopeProvider);
  }

  /**
   * newInstance builds the repository straight from values a caller already holds, bypassing
   * providers and any scoping.
   */
  public static NotificationPreferenceRepository newInstance(Context context, NotificationsApiService notificationsApi, UserPreferenceApiService userPreferenceApi, UserRepository userRepository, FirebaseMessagingDelegate messagingDelegate, PushNotificationPreferences preferences, CoroutineScope scope) {
    return new NotificationPreferenceRepository(context, notificationsApi, userPreferenceApi, userRepository, messagingDelegate, preferences, scope);
  }
}
