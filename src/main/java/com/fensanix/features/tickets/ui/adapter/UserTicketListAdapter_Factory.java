/*
 * Dagger factory for UserTicketListAdapter. get() draws the feedback prompt preferences from its
 * provider and builds a new adapter with them, so each call yields a separate adapter.
 */
package com.fensanix.features.tickets.ui.adapter;

import com.fensanix.framework.util.feedback.preference.FeedbackPromptPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserTicketListAdapter_Factory implements Factory<UserTicketListAdapter> {
  private final Provider<FeedbackPromptPreferences> feedbackPrefsProvider;

  private UserTicketListAdapter_Factory(Provider<FeedbackPromptPreferences> feedbackPrefsProvider) {
    this.feedbackPrefsProvider = feedbackPrefsProvider;
  }

  @Override
  public UserTicketListAdapter get() {
    return newInstance(feedbackPrefsProvider.get());
  }

  public static UserTicketListAdapter_Factory create(Provider<FeedbackPromptPreferences> feedbackPrefsProvider) {
    return new UserTicketListAdapter_Factory(feedbackPrefsProvider);
  }

  /**
   * Builds an adapter from preferences given directly, for callers that already hold them and skip
   * the provider.
   */
  public static UserTicketListAdapter newInstance(FeedbackPromptPreferences feedbackPrefs) {
    return new UserTicketListAdapter(feedbackPrefs);
  }
}
