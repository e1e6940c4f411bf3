/*
 * Builds a Checkout2ViewModel.Factory for Dagger from eight providers: the preview flag, the
 * config token and feature maps, three repositories, the payments API service and a device id
 * string. create stores the providers, and each call to get pulls one value from every provider in
 * a fixed order. It hands those values to newInstance, which calls the Factory constructor. Code
 * that already holds the values can call newInstance directly and skip the providers.
 */
package com.fensanix.features.checkout.ui.viewmodel;

import com.fensanix.api.features.ticketing.checkout.PaymentsApiService;
import com.fensanix.config.api.ConfigFeatureKey;
import com.fensanix.config.api.ConfigTokenKey;
import com.fensanix.core.data.repository.TopupsRepository;
import com.fensanix.core.data.repository.UserRepository;
import com.fensanix.core.data.repository.UserTicketsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Map;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Checkout2ViewModel_Factory_Factory implements Factory<Checkout2ViewModel.Factory> {
  // get unboxes this Boolean into the primitive boolean parameter of newInstance, so a provider
  // that returns null makes get throw a NullPointerException.
  private final Provider<Boolean> previewProvider;

  private final Provider<Map<ConfigTokenKey, String>> tokensProvider;

  private final Provider<Map<ConfigFeatureKey, Boolean>> featuresProvider;

  private final Provider<TopupsRepository> topupsRepositoryProvider;

  private final Provider<UserTicketsRepository> userTicketsRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PaymentsApiService> paymentsApiProvider;

  private final Provider<String> androidDeviceIdProvider;

  // Private, so instances come only from create; the providers are kept as given, with no null
  // checks.
  private Checkout2ViewModel_Factory_Factory(Provider<Boolean> previewProvider,
      Provider<Map<ConfigTokenKey, String>> tokensProvider,
      Provider<Map<ConfigFeatureKey, Boolean>> featuresProvider,
      Provider<TopupsRepository> topupsRepositoryProvider,
      Provider<UserTicketsRepository> userTicketsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PaymentsApiService> paymentsApiProvider,
      Provider<String> androidDeviceIdProvider) {
    this.previewProvider = previewProvider;
    this.tokensProvider = tokensProvider;
    this.featuresProvider = featuresProvider;
    this.topupsRepositoryProvider = topupsRepositoryProvider;
    this.userTicketsRepositoryProvider = userTicketsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.paymentsApiProvider = paymentsApiProvider;
    this.androidDeviceIdProvider = androidDeviceIdProvider;
  }

  @Override
  public Checkout2ViewModel.Factory get() {
    // Every provider is queried again on each call. Whether the new Factory gets shared or fresh
    // dependencies therefore depends on the providers passed to create. The argument order must
    // match the newInstance parameter list.
    return newInstance(previewProvider.get(), tokensProvider.get(), featuresProvider.get(), topupsRepositoryProvider.get(), userTicketsRepositoryProvider.get(), userRepositoryProvider.get(), paymentsApiProvider.get(), androidDeviceIdProvider.get());
  }

  // Only stores the providers; none of them is queried until get runs.
  public static Checkout2ViewModel_Factory_Factory create(
      Provider<Boolean> previewProvider, Provider<Map<ConfigTokenKey, String>> tokensProvider,
      Provider<Map<ConfigFeatureKey, Boolean>> featuresProvider,
      Provider<TopupsRepository> topupsRepositoryProvider,
      Provider<UserTicketsRepository> userTicketsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PaymentsApiService> paymentsApiProvider,
      Provider<String> androidDeviceIdProvider) {
    return new Checkout2ViewModel_Factory_Factory(previewProvider, tokensProvider, featuresProvider, topupsRepositoryProvider, userTicketsRepositoryProvider, userRepositoryProvider, paymentsApiProvider, androidDeviceIdProvider);
  }

  // Passes its arguments unchanged and in the same order to the Checkout2ViewModel.Factory
  // constructor.
  public static Checkout2ViewModel.Factory newInstance(boolean preview,
      Map<ConfigTokenKey, String> tokens, Map<ConfigFeatureKey, Boolean> features,
      TopupsRepository topupsRepository, UserTicketsRepository userTicketsRepository,
      UserRepository userRepository, PaymentsApiService paymentsApi, String androidDeviceId) {
    return new Checkout2ViewModel.Factory(preview, tokens, features, topupsRepository, userTicketsRepository, userRepository, paymentsApi, androidDeviceId);
  }
}
