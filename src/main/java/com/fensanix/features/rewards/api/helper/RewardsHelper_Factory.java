/*
 * Supplies RewardsHelper objects from a provider of the rewards API service: each get reads a
 * service from the provider and constructs a new helper, and newInstance builds one from a service
 * already at hand.
 */
package com.fensanix.features.rewards.api.helper;

import com.fensanix.api.features.content.RewardsApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RewardsHelper_Factory implements Factory<RewardsHelper> {
  private final Provider<RewardsApiService> serviceProvider;

  private RewardsHelper_Factory(Provider<RewardsApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RewardsHelper get() {
    return newInstance(serviceProvider.get());
  }

  public static RewardsHelper_Factory create(Provider<RewardsApiService> serviceProvider) {
    return new RewardsHelper_Factory(serviceProvider);
  }

  public static RewardsHelper newInstance(RewardsApiService service) {
    return new RewardsHelper(service);
  }
}
