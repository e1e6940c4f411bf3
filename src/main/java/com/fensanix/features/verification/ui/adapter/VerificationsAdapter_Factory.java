/*
 * Creates VerificationsAdapter instances for Dagger, passing each the PicassoDelegate from the
 * stored provider.
 */
package com.fensanix.features.verification.ui.adapter;

import com.fensanix.core.ui.delegate.PicassoDelegate;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VerificationsAdapter_Factory implements Factory<VerificationsAdapter> {
  private final Provider<PicassoDelegate> picassoDelegateProvider;

  private VerificationsAdapter_Factory(Provider<PicassoDelegate> picassoDelegateProvider) {
    this.picassoDelegateProvider = picassoDelegateProvider;
  }

  /**
   * Every call resolves the provider again and constructs a new adapter. The static newInstance
   * can build one from an existing delegate without a provider.
   */
  @Override
  public VerificationsAdapter get() {
    return newInstance(picassoDelegateProvider.get());
  }

  public static VerificationsAdapter_Factory create(
      Provider<PicassoDelegate> picassoDelegateProvider) {
    return new VerificationsAdapter_Factory(picassoDelegateProvider);
  }

  public static VerificationsAdapter newInstance(PicassoDelegate picassoDelegate) {
    return new VerificationsAdapter(picassoDelegate);
  }
}
