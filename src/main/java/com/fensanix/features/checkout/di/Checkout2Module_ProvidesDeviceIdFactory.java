/*
 * Supplies the device id string. Each get pulls the Context and asks the module, so an overriding
 * Checkout2Module subclass decides the value.
 */
package com.fensanix.features.checkout.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class Checkout2Module_ProvidesDeviceIdFactory implements Factory<String> {
  private final Checkout2Module module;

  private final Provider<Context> contextProvider;

  private Checkout2Module_ProvidesDeviceIdFactory(Checkout2Module module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // No caching: the component uses this factory unwrapped, so every get calls androidDeviceId
    // again.
    return providesDeviceId(module, contextProvider.get());
  }

  public static Checkout2Module_ProvidesDeviceIdFactory create(Checkout2Module module,
      Provider<Context> contextProvider) {
    return new Checkout2Module_ProvidesDeviceIdFactory(module, contextProvider);
  }

  public static String providesDeviceId(Checkout2Module instance, Context context) {
    // A null id throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesDeviceId(context));
  }
}
