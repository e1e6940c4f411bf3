/*
 * Creates TopupListAdapter instances for Dagger, giving each the PicassoDelegate returned by the
 * stored provider.
 */
package com.fensanix.features.tickets.ui.adapter;

import com.fensanix.core.ui.delegate.PicassoDelegate;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TopupListAdapter_Factory implements Factory<TopupListAdapter> {
  private final Provider<PicassoDelegate> picassoDelegateProvider;

  private TopupListAdapter_Factory(Provider<PicassoDelegate> picassoDelegateProvider) {
    this.picassoDelegateProvider = picassoDelegateProvider;
  }

  /**
   * Resolves the delegate and builds a fresh adapter on every call. Whether adapters share one
   * delegate is decided by the provider, not here.
   */
  @Override
  public TopupListAdapter get() {
    return newInstance(picassoDelegateProvider.get());
  }

  public static TopupListAdapter_Factory create(Provider<PicassoDelegate> picassoDelegateProvider) {
    return new TopupListAdapter_Factory(picassoDelegateProvider);
  }

  public static TopupListAdapter newInstance(PicassoDelegate picassoDelegate) {
    return new TopupListAdapter(picassoDelegate);
  }
}
