/*
 * Supplies FeedbackPromptPreferences. Each get() takes a Context from contextProvider and calls
 * the module's providesFeedbackPromptPreferences, which constructs a new instance; keeping one per
 * component is left to the @Singleton scope.
 */
package com.fensanix.framework.di;

import android.content.Context;

import com.fensanix.framework.util.feedback.preference.FeedbackPromptPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FrameworkModule_ProvidesFeedbackPromptPreferencesFactory implements Factory<FeedbackPromptPreferences> {
  private final FrameworkModule module;

  private final Provider<Context> contextProvider;

  private FrameworkModule_ProvidesFeedbackPromptPreferencesFactory(FrameworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FeedbackPromptPreferences get() {
    // The module method asks for an unqualified Context, so this provider yields the instance
    // bound by the builder's context(...), not the @AppContext one.
    return providesFeedbackPromptPreferences(module, contextProvider.get());
  }

  public static FrameworkModule_ProvidesFeedbackPromptPreferencesFactory create(FrameworkModule module, Provider<Context> contextProvider) {
    return new FrameworkModule_ProvidesFeedbackPromptPreferencesFactory(module, contextProvider);
  }

  public static FeedbackPromptPreferences providesFeedbackPromptPreferences(FrameworkModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesFeedbackPromptPreferences(context));
  }
}
