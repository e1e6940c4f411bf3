/*
 * Supplies a VouchersUiModule by resolving a Context and the UserRepository and passing both to
 * PuffinModule.providesVouchersUiModule. It has the same shape as the subscriptions factory: it
 * stores two providers and reads them only when get() is called.
 */
package com.fensanix.puffin.di;

import android.content.Context;

import com.fensanix.core.data.repository.UserRepository;
import com.fensanix.features.vouchers.di.VouchersUiModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PuffinModule_ProvidesVouchersUiModuleFactory implements Factory<VouchersUiModule> {
  private final PuffinModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private PuffinModule_ProvidesVouchersUiModuleFactory(PuffinModule module, Provider<Context> contextProvider, Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public VouchersUiModule get() {
    // Resolves the context first and the user repository second on each call, then builds a new
    // result through the module.
    return providesVouchersUiModule(module, contextProvider.get(), userRepositoryProvider.get());
  }

  public static PuffinModule_ProvidesVouchersUiModuleFactory create(PuffinModule module, Provider<Context> contextProvider, Provider<UserRepository> userRepositoryProvider) {
    return new PuffinModule_ProvidesVouchersUiModuleFactory(module, contextProvider, userRepositoryProvider);
  }

  public static VouchersUiModule providesVouchersUiModule(PuffinModule instance, Context context, UserRepository userRepository) {
    // A null from the module method is rejected with an exception rather than handed to the
    // vouchers feature.
    return Preconditions.checkNotNullFromProvides(instance.providesVouchersUiModule(context, userRepository));
  }
}
