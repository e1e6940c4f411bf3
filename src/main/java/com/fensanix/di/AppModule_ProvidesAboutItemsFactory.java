/*
 * Supplies the list of about-screen items by asking AppModule for it. Both get and the static
 * helper call providesAboutItems, and neither needs any other dependency.
 */
package com.fensanix.di;

import com.fensanix.framework.ui.AboutItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class AppModule_ProvidesAboutItemsFactory implements Factory<List<AboutItem>> {
  private final AppModule module;

  private AppModule_ProvidesAboutItemsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public List<AboutItem> get() {
    return providesAboutItems(module);
  }

  public static AppModule_ProvidesAboutItemsFactory create(AppModule module) {
    return new AppModule_ProvidesAboutItemsFactory(module);
  }

  public static List<AboutItem> providesAboutItems(AppModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a caller
    // never receives a null list.
    return Preconditions.checkNotNullFromProvides(instance.providesAboutItems());
  }
}
