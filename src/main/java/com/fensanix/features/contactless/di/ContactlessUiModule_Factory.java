/*
 * Dagger factory for ContactlessUiModule. create wraps the Context provider, and each get call
 * reads a Context and passes it to newInstance. Nothing is cached, so every call builds a new
 * module.
 */
package com.fensanix.features.contactless.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ContactlessUiModule_Factory implements Factory<ContactlessUiModule> {
  private final Provider<Context> contextProvider;

  private ContactlessUiModule_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContactlessUiModule get() {
    return newInstance(contextProvider.get());
  }

  public static ContactlessUiModule_Factory create(Provider<Context> contextProvider) {
    return new ContactlessUiModule_Factory(contextProvider);
  }

  public static ContactlessUiModule newInstance(Context context) {
    return new ContactlessUiModule(context);
  }
}
