/*
 * Binds the fragment_joruney_plan_results layout: a LinearLayout root holding an advert
 * placeholder frame, origin and destination title texts, a details text, a details container, a
 * RecyclerView of plans and a save icon. inflate builds the view tree from the resource and hands
 * the root to bind. bind looks up the seven children by ID in a fixed order and keeps them in
 * public final fields. It throws a NullPointerException naming the first ID it cannot find, so no
 * partially filled binding is ever returned.
 */
package com.fensanix.moose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fensanix.moose.R;

public final class FragmentJoruneyPlanResultsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout advertPlaceholder;

  @NonNull
  public final TextView planDestinationTitle;

  @NonNull
  public final TextView planDetails;

  @NonNull
  public final LinearLayout planDetailsContainer;

  @NonNull
  public final TextView planOriginTitle;

  @NonNull
  public final RecyclerView plans;

  @NonNull
  public final ImageView saveJourneyIcon;

  /**
   * Private and stores its arguments as given, so the only way to get an instance is through bind
   * or inflate.
   */
  private FragmentJoruneyPlanResultsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout advertPlaceholder,
      @NonNull TextView planDestinationTitle,
      @NonNull TextView planDetails,
      @NonNull LinearLayout planDetailsContainer,
      @NonNull TextView planOriginTitle,
      @NonNull RecyclerView plans,
      @NonNull ImageView saveJourneyIcon) {
    this.rootView = rootView;
    this.advertPlaceholder = advertPlaceholder;
    this.planDestinationTitle = planDestinationTitle;
    this.planDetails = planDetails;
    this.planDetailsContainer = planDetailsContainer;
    this.planOriginTitle = planOriginTitle;
    this.plans = plans;
    this.saveJourneyIcon = saveJourneyIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJoruneyPlanResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJoruneyPlanResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees the parent only to produce fitting layout params. Because attachToRoot is
    // false, addView attaches the root separately and only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_joruney_plan_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJoruneyPlanResultsBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the error path after the labelled block can name the
    // view that was missing.
    int id;
    missingId: {
      id = R.id.advert_placeholder;
      FrameLayout advertPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (advertPlaceholder == null) {
        break missingId;
      }

      id = R.id.plan_destination_title;
      TextView planDestinationTitle = ViewBindings.findChildViewById(rootView, id);
      if (planDestinationTitle == null) {
        break missingId;
      }

      id = R.id.plan_details;
      TextView planDetails = ViewBindings.findChildViewById(rootView, id);
      if (planDetails == null) {
        break missingId;
      }

      id = R.id.plan_details_container;
      LinearLayout planDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (planDetailsContainer == null) {
        break missingId;
      }

      id = R.id.plan_origin_title;
      TextView planOriginTitle = ViewBindings.findChildViewById(rootView, id);
      if (planOriginTitle == null) {
        break missingId;
      }

      id = R.id.plans;
      // The generic lookup result is cast to RecyclerView at this assignment, so a view of another
      // class under the plans ID throws ClassCastException instead of reaching the null check.
      RecyclerView plans = ViewBindings.findChildViewById(rootView, id);
      if (plans == null) {
        break missingId;
      }

      id = R.id.save_journey_icon;
      ImageView saveJourneyIcon = ViewBindings.findChildViewById(rootView, id);
      if (saveJourneyIcon == null) {
        break missingId;
      }

      return new FragmentJoruneyPlanResultsBinding((LinearLayout) rootView, advertPlaceholder, planDestinationTitle, planDetails, planDetailsContainer, planOriginTitle, plans, saveJourneyIcon);
    }
    // getResourceName gives the missing ID's full package:type/entry name for the message. It
    // throws Resources.NotFoundException itself if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
