/*
 * Supplies an AccountUiModule by resolving a Context and the UserRepository and passing both to
 * UserModule.providesAccountUiModule. The two providers are read only inside get(), so creating
 * the factory resolves neither dependency.
 */
package com.fensanix.user.di;

import android.content.Context;

import com.fensanix.core.data.repository.UserRepository;
import com.fensanix.features.account.di.AccountUiModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UserModule_ProvidesAccountUiModuleFactory implements Factory<AccountUiModule> {
  private final UserModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private UserModule_ProvidesAccountUiModuleFactory(UserModule module, Provider<Context> contextProvider, Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public AccountUiModule get() {
    // Context first, then the user repository, on every call. The factory keeps no result; the
    // @Singleton on the module method is not applied here.
    return providesAccountUiModule(module, contextProvider.get(), userRepositoryProvider.get());
  }

  public static UserModule_ProvidesAccountUiModuleFactory create(UserModule module, Provider<Context> contextProvider, Provider<UserRepository> userRepositoryProvider) {
    return new UserModule_ProvidesAccountUiModuleFactory(module, contextProvider, userRepositoryProvider);
  }

  public static AccountUiModule providesAccountUiModule(UserModule instance, Context context, UserRepository userRepository) {
    // Rejects a null from the module method with an exception.
    return Preconditions.checkNotNullFromProvides(instance.providesAccountUiModule(context, userRepository));
  }
}
