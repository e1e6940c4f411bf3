/*
 * Builds WhatsOnAdapter instances for Dagger. create keeps the two providers, and each get call
 * reads a PicassoDelegate and a RewardsUiModule from them and passes both to newInstance, which
 * calls the adapter's constructor. Nothing is cached here, so every get call makes a new adapter.
 */
package com.fensanix.features.common.adapter;

import com.fensanix.core.ui.delegate.PicassoDelegate;
import com.fensanix.features.rewards.di.RewardsUiModule;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WhatsOnAdapter_Factory implements Factory<WhatsOnAdapter> {
  private final Provider<PicassoDelegate> picassoDelegateProvider;

  private final Provider<RewardsUiModule> rewardsUiModuleProvider;

  private WhatsOnAdapter_Factory(Provider<PicassoDelegate> picassoDelegateProvider, Provider<RewardsUiModule> rewardsUiModuleProvider) {
    this.picassoDelegateProvider = picassoDelegateProvider;
    this.rewardsUiModuleProvider = rewardsUiModuleProvider;
  }

  @Override
  public WhatsOnAdapter get() {
    // The providers are read in constructor order, the delegate first and then the module, so
    // their side effects happen in that order.
    return newInstance(picassoDelegateProvider.get(), rewardsUiModuleProvider.get());
  }

  public static WhatsOnAdapter_Factory create(Provider<PicassoDelegate> picassoDelegateProvider, Provider<RewardsUiModule> rewardsUiModuleProvider) {
    return new WhatsOnAdapter_Factory(picassoDelegateProvider, rewardsUiModuleProvider);
  }

  public static WhatsOnAdapter newInstance(PicassoDelegate picassoDelegate, RewardsUiModule rewardsUiModule) {
    return new WhatsOnAdapter(picassoDelegate, rewardsUiModule);
  }
}
