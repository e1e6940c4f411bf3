/*
 * Supplies a Bundle-and-ViewGroup-to-View function from MooseModule's
 * providesTicketShortcutViewProvider. With no dependencies, the factory holds only the module, and
 * every get() calls the module method again.
 */
package com.fensanix.moose.di;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.jvm.functions.Function2;

public final class MooseModule_ProvidesTicketShortcutViewProviderFactory implements Factory<Function2<Bundle, ViewGroup, View>> {
  private final MooseModule module;

  private MooseModule_ProvidesTicketShortcutViewProviderFactory(MooseModule module) {
    this.module = module;
  }

  @Override
  public Function2<Bundle, ViewGroup, View> get() {
    return providesTicketShortcutViewProvider(module);
  }

  public static MooseModule_ProvidesTicketShortcutViewProviderFactory create(MooseModule module) {
    return new MooseModule_ProvidesTicketShortcutViewProviderFactory(module);
  }

  public static Function2<Bundle, ViewGroup, View> providesTicketShortcutViewProvider(MooseModule instance) {
    // A null function from the module throws here.
    return Preconditions.checkNotNullFromProvides(instance.providesTicketShortcutViewProvider());
  }
}
