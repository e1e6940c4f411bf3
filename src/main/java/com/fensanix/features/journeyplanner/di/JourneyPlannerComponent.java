package com.fensanix.features.journeyplanner.di;

import com.fensanix.features.journeyplanner.ui.activity.JourneyPlannerActivity;
import com.fensanix.features.journeyplanner.ui.fragment.FaresDialogFragment;
import com.fensanix.features.journeyplanner.ui.fragment.SearchFragment;
import com.fensanix.features.journeyplanner.ui.fragment.SearchResultsFragment;
import com.fensanix.features.journeyplanner.ui.fragment.ViewPlanFragment;
import com.fensanix.features.journeyplanner.ui.fragment.ViewPlanListFragment;
import com.fensanix.features.journeyplanner.ui.fragment.ViewPlanMapFragment;
import com.fensanix.framework.di.FeatureScope;

import dagger.Subcomponent;

/**
 * The journey planner screens' graph. Written in Java: SearchFragment and SearchResultsFragment are
 * internal to the network features, and a Kotlin interface could not name them in public members.
 */
@FeatureScope
@Subcomponent(modules = JourneyPlannerModule.class)
public interface JourneyPlannerComponent {

  void inject(SearchFragment fragment);

  void inject(SearchResultsFragment fragment);

  void inject(ViewPlanFragment fragment);

  void inject(ViewPlanListFragment fragment);

  void inject(ViewPlanMapFragment fragment);

  void inject(FaresDialogFragment fragment);

  void inject(JourneyPlannerActivity activity);

  @Subcomponent.Builder
  interface Builder {
    Builder journeyPlannerModule(JourneyPlannerModule module);

    JourneyPlannerComponent build();
  }
}
