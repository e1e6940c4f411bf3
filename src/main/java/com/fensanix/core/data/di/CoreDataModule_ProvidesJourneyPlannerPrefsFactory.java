/*
 * Dagger factory for the SharedPreferences returned by the module's providesJourneyPlannerPrefs,
 * opened from the Context its provider gives. Nothing is kept between calls: each get() reaches
 * the module again.
 */
package com.fensanix.core.data.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CoreDataModule_ProvidesJourneyPlannerPrefsFactory implements Factory<SharedPreferences> {
  private final CoreDataModule module;

  private final Provider<Context> contextProvider;

  private CoreDataModule_ProvidesJourneyPlannerPrefsFactory(CoreDataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return providesJourneyPlannerPrefs(module, contextProvider.get());
  }

  public static CoreDataModule_ProvidesJourneyPlannerPrefsFactory create(CoreDataModule module,
      Provider<Context> contextProvider) {
    return new CoreDataModule_ProvidesJourneyPlannerPrefsFactory(module, contextProvider);
  }

  /**
   * Usable without a factory when the Context is at hand; a null from the module is refused with
   * an exception.
   */
  public static SharedPreferences providesJourneyPlannerPrefs(CoreDataModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesJourneyPlannerPrefs(context));
  }
}
