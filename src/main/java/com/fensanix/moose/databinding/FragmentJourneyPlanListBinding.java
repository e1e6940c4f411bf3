/*
 * Binds the fragment_journey_plan_list layout: a LinearLayout root with an advert placeholder
 * frame, a fare title text, a fares container and a RecyclerView. inflate creates the tree from
 * the resource and calls bind, which resolves the four children by ID and keeps them in public
 * final fields. A missing ID stops bind with a NullPointerException naming it.
 */
package com.fensanix.moose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fensanix.moose.R;

public final class FragmentJourneyPlanListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout advertPlaceholder;

  @NonNull
  public final TextView fareTitle;

  @NonNull
  public final LinearLayout faresContainer;

  @NonNull
  public final RecyclerView plan;

  /**
   * Private, so every instance comes from bind with all four views already checked for null.
   */
  private FragmentJourneyPlanListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout advertPlaceholder,
      @NonNull TextView fareTitle,
      @NonNull LinearLayout faresContainer,
      @NonNull RecyclerView plan) {
    this.rootView = rootView;
    this.advertPlaceholder = advertPlaceholder;
    this.fareTitle = fareTitle;
    this.faresContainer = faresContainer;
    this.plan = plan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJourneyPlanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJourneyPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching happens via addView when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_journey_plan_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJourneyPlanListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and the first null ends the search, so later IDs are not
      // checked once one is missing.
      id = R.id.advert_placeholder;
      FrameLayout advertPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (advertPlaceholder == null) {
        break missingId;
      }

      id = R.id.fare_title;
      TextView fareTitle = ViewBindings.findChildViewById(rootView, id);
      if (fareTitle == null) {
        break missingId;
      }

      id = R.id.fares_container;
      LinearLayout faresContainer = ViewBindings.findChildViewById(rootView, id);
      if (faresContainer == null) {
        break missingId;
      }

      id = R.id.plan;
      RecyclerView plan = ViewBindings.findChildViewById(rootView, id);
      if (plan == null) {
        break missingId;
      }

      return new FragmentJourneyPlanListBinding((LinearLayout) rootView, advertPlaceholder, fareTitle, faresContainer, plan);
    }
    // The message carries the ID's resource name, not its number; getResourceName throws
    // Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
