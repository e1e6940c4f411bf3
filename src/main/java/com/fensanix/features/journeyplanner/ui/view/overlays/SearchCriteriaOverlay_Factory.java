/*
 * Dagger factory for SearchCriteriaOverlay. It needs no dependencies, and both get and newInstance
 * build a fresh overlay on every call.
 */
package com.fensanix.features.journeyplanner.ui.view.overlays;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SearchCriteriaOverlay_Factory implements Factory<SearchCriteriaOverlay> {
  private SearchCriteriaOverlay_Factory() {
  }

  @Override
  public SearchCriteriaOverlay get() {
    return newInstance();
  }

  public static SearchCriteriaOverlay_Factory create() {
    return new SearchCriteriaOverlay_Factory();
  }

  public static SearchCriteriaOverlay newInstance() {
    return new SearchCriteriaOverlay();
  }
}
