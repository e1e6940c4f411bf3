/*
 * Builds SubscriptionsRepository instances from an API service and a coroutine scope. create
 * stores the two providers. Every get() draws a value from each and passes both to newInstance,
 * which calls the constructor, so each get() yields a new repository.
 */
package com.fensanix.features.subscriptions.api.repository;

import com.fensanix.api.features.ticketing.subscriptions.SubscriptionsApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SubscriptionsRepository_Factory implements Factory<SubscriptionsRepository> {
  private final Provider<SubscriptionsApiService> apiProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  private SubscriptionsRepository_Factory(Provider<SubscriptionsApiService> apiProvider, Provider<CoroutineScope> externalScopeProvider) {
    this.apiProvider = apiProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public SubscriptionsRepository get() {
    return newInstance(apiProvider.get(), externalScopeProvider.get());
  }

  public static SubscriptionsRepository_Factory create(Provider<SubscriptionsApiService> apiProvider, Provider<CoroutineScope> externalScopeProvider) {
    return new SubscriptionsRepository_Factory(apiProvider, externalScopeProvider);
  }

  /**
   * Lets a caller that already holds both values build a repository without any provider.
   */
  public static SubscriptionsRepository newInstance(SubscriptionsApiService api, CoroutineScope externalScope) {
    return new SubscriptionsRepository(api, externalScope);
  }
}
