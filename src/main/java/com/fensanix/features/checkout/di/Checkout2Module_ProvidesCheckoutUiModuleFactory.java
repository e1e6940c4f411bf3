/*
 * Produces the CheckoutUiModule by reading the Context from its provider and calling the module's
 * provides method on every get. It does no caching itself; the component wraps it so that only one
 * instance is kept.
 */
package com.fensanix.features.checkout.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class Checkout2Module_ProvidesCheckoutUiModuleFactory implements Factory<CheckoutUiModule> {
  private final Checkout2Module module;

  private final Provider<Context> contextProvider;

  private Checkout2Module_ProvidesCheckoutUiModuleFactory(Checkout2Module module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CheckoutUiModule get() {
    return providesCheckoutUiModule(module, contextProvider.get());
  }

  public static Checkout2Module_ProvidesCheckoutUiModuleFactory create(Checkout2Module module,
      Provider<Context> contextProvider) {
    return new Checkout2Module_ProvidesCheckoutUiModuleFactory(module, contextProvider);
  }

  public static CheckoutUiModule providesCheckoutUiModule(Checkout2Module instance, Context context) {
    // A null from the provides method throws NullPointerException here instead of reaching an
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesCheckoutUiModule(context));
  }
}
