/*
 * Factory for FavouritesUiModule: get reads the Context from its provider and returns what
 * MooseModule.providesFavouritesUiModule builds, after a null check.
 */
package com.fensanix.moose.di;

import android.content.Context;

import com.fensanix.features.favourites.di.FavouritesUiModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MooseModule_ProvidesFavouritesUiModuleFactory implements Factory<FavouritesUiModule> {
  private final MooseModule module;

  private final Provider<Context> contextProvider;

  private MooseModule_ProvidesFavouritesUiModuleFactory(MooseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FavouritesUiModule get() {
    // No instance is kept, so a second get asks the module again.
    return providesFavouritesUiModule(module, contextProvider.get());
  }

  public static MooseModule_ProvidesFavouritesUiModuleFactory create(MooseModule module, Provider<Context> contextProvider) {
    return new MooseModule_ProvidesFavouritesUiModuleFactory(module, contextProvider);
  }

  public static FavouritesUiModule providesFavouritesUiModule(MooseModule instance, Context context) {
    // A null from the module or from an override throws a NullPointerException instead of reaching
    // the graph.
    return Preconditions.checkNotNullFromProvides(instance.providesFavouritesUiModule(context));
  }
}
