/*
 * Supplies a function from a Bundle and a ViewGroup to a View, taken from MooseModule's
 * providesTicketAdvertViewProvider. It needs no providers, so the module is its only state, and
 * each get() calls the module method again.
 */
package com.fensanix.moose.di;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.jvm.functions.Function2;

public final class MooseModule_ProvidesTicketAdvertViewProviderFactory implements Factory<Function2<Bundle, ViewGroup, View>> {
  private final MooseModule module;

  private MooseModule_ProvidesTicketAdvertViewProviderFactory(MooseModule module) {
    this.module = module;
  }

  @Override
  public Function2<Bundle, ViewGroup, View> get() {
    return providesTicketAdvertViewProvider(module);
  }

  public static MooseModule_ProvidesTicketAdvertViewProviderFactory create(MooseModule module) {
    return new MooseModule_ProvidesTicketAdvertViewProviderFactory(module);
  }

  public static Function2<Bundle, ViewGroup, View> providesTicketAdvertViewProvider(MooseModule instance) {
    // Throws rather than hand out a null function.
    return Preconditions.checkNotNullFromProvides(instance.providesTicketAdvertViewProvider());
  }
}
