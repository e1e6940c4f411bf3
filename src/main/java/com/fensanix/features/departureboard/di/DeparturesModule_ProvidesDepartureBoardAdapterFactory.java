/*
 * Turns DeparturesModule's provides method into a Dagger Factory. create binds the module instance
 * to providers for the app Context and for FeedbackPromptPreferences. get reads both and calls the
 * static providesDepartureBoardAdapter, which calls the module and checks the result. This class
 * does not apply the scope, so get on its own returns a new adapter on each call.
 */
package com.fensanix.features.departureboard.di;

import android.content.Context;

import com.fensanix.features.departureboard.ui.adapter.DepartureBoardAdapter;
import com.fensanix.framework.util.feedback.preference.FeedbackPromptPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DeparturesModule_ProvidesDepartureBoardAdapterFactory implements Factory<DepartureBoardAdapter> {
  private final DeparturesModule module;

  private final Provider<Context> contextProvider;

  private final Provider<FeedbackPromptPreferences> feedbackPromptPreferencesProvider;

  private DeparturesModule_ProvidesDepartureBoardAdapterFactory(DeparturesModule module,
      Provider<Context> contextProvider,
      Provider<FeedbackPromptPreferences> feedbackPromptPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.feedbackPromptPreferencesProvider = feedbackPromptPreferencesProvider;
  }

  @Override
  public DepartureBoardAdapter get() {
    return providesDepartureBoardAdapter(module, contextProvider.get(), feedbackPromptPreferencesProvider.get());
  }

  public static DeparturesModule_ProvidesDepartureBoardAdapterFactory create(DeparturesModule module,
      Provider<Context> contextProvider,
      Provider<FeedbackPromptPreferences> feedbackPromptPreferencesProvider) {
    return new DeparturesModule_ProvidesDepartureBoardAdapterFactory(module, contextProvider, feedbackPromptPreferencesProvider);
  }

  public static DepartureBoardAdapter providesDepartureBoardAdapter(DeparturesModule instance,
      Context context, FeedbackPromptPreferences feedbackPromptPreferences) {
    // checkNotNullFromProvides throws if the module method returns null, because a provides method
    // without @Nullable may not supply null.
    return Preconditions.checkNotNullFromProvides(instance.providesDepartureBoardAdapter(context, feedbackPromptPreferences));
  }
}
