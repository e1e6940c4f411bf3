/*
 * Supplies a LoginUiModule by resolving a Context and the UserRepository and passing both to
 * UserModule.providesLoginUiModule. Both providers are read only inside get(), so creating the
 * factory does no work.
 */
package com.fensanix.user.di;

import android.content.Context;

import com.fensanix.core.data.repository.UserRepository;
import com.fensanix.features.login.di.LoginUiModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UserModule_ProvidesLoginUiModuleFactory implements Factory<LoginUiModule> {
  private final UserModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private UserModule_ProvidesLoginUiModuleFactory(UserModule module, Provider<Context> contextProvider, Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public LoginUiModule get() {
    // The context is resolved before the user repository on each call, and nothing is cached by
    // this factory.
    return providesLoginUiModule(module, contextProvider.get(), userRepositoryProvider.get());
  }

  public static UserModule_ProvidesLoginUiModuleFactory create(UserModule module, Provider<Context> contextProvider, Provider<UserRepository> userRepositoryProvider) {
    return new UserModule_ProvidesLoginUiModuleFactory(module, contextProvider, userRepositoryProvider);
  }

  public static LoginUiModule providesLoginUiModule(UserModule instance, Context context, UserRepository userRepository) {
    // A null from UserModule.providesLoginUiModule becomes an exception rather than a return
    // value.
    return Preconditions.checkNotNullFromProvides(instance.providesLoginUiModule(context, userRepository));
  }
}
