/*
 * Dagger factory for the SharedPreferences that the module's providesFavouriteSharedPreferences
 * opens from a Context. Each get() takes the Context from its provider and calls the module anew,
 * keeping nothing between calls.
 */
package com.fensanix.core.data.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CoreDataModule_ProvidesFavouriteSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final CoreDataModule module;

  private final Provider<Context> contextProvider;

  private CoreDataModule_ProvidesFavouriteSharedPreferencesFactory(CoreDataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return providesFavouriteSharedPreferences(module, contextProvider.get());
  }

  public static CoreDataModule_ProvidesFavouriteSharedPreferencesFactory create(CoreDataModule module,
      Provider<Context> contextProvider) {
    return new CoreDataModule_ProvidesFavouriteSharedPreferencesFactory(module, contextProvider);
  }

  /**
   * Lets a caller holding the Context skip the factory; the module must not return null, or
   * checkNotNullFromProvides throws.
   */
  public static SharedPreferences providesFavouriteSharedPreferences(CoreDataModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesFavouriteSharedPreferences(context));
  }
}
