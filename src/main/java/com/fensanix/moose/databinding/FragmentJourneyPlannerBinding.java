/*
 * Gives typed, null-checked access to the widgets of the journey planner layout, so callers never
 * call findViewById themselves. There are two ways in. The inflate methods build
 * R.layout.fragment_journey_planner and pass its root to bind, or a caller can pass an existing
 * view to bind directly. bind looks up every required child by id in a fixed order, stops at the
 * first one that is absent and throws, and otherwise hands all of them to the private constructor.
 * The fields keep the references found at bind time, so views swapped into the hierarchy later are
 * not seen through this object.
 */
package com.fensanix.moose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.framework.databinding.IncludeNoPlayServicesErrorBinding;
import com.fensanix.framework.view.BlockDescendantsFrameLayout;
import com.fensanix.mapping.view.MapHolderView;
import com.fensanix.moose.R;
import com.google.android.material.button.MaterialButton;

/**
 * Implementing ViewBinding lets code that only knows the interface obtain the root through
 * getRoot.
 */
public final class FragmentJourneyPlannerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a ConstraintLayout instead
   * of the plain View the interface declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout dateSettingsContainer;

  @NonNull
  public final BlockDescendantsFrameLayout dateSettingsFrame;

  @NonNull
  public final TextView dateSettingsLabel;

  @NonNull
  public final EditText dateSettingsText;

  @NonNull
  public final ConstraintLayout destinationsContainer;

  @NonNull
  public final MaterialButton findJourney;

  @NonNull
  public final MaterialButton fromButton;

  @NonNull
  public final EditText fromEditText;

  @NonNull
  public final BlockDescendantsFrameLayout fromEditTextFrame;

  @NonNull
  public final ConstraintLayout gpsContainer;

  @NonNull
  public final MaterialButton gpsEnableButton;

  @NonNull
  public final TextView gpsLabel;

  @NonNull
  public final LinearLayout journeyPlannerFromContainer;

  @NonNull
  public final TextView journeyPlannerFromLabel;

  @NonNull
  public final CardView journeyPlannerSwitch;

  @NonNull
  public final LinearLayout journeyPlannerToContainer;

  @NonNull
  public final TextView journeyPlannerToLabel;

  @NonNull
  public final MapHolderView map;

  @NonNull
  public final ImageView moreOptionsIcon;

  @NonNull
  public final ImageView noGpsImage;

  /**
   * Holds the binding object of the included layout rather than a View, so the included layout's
   * children are reached through that object.
   */
  @NonNull
  public final IncludeNoPlayServicesErrorBinding playServicesError;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton toButton;

  @NonNull
  public final EditText toEditText;

  @NonNull
  public final BlockDescendantsFrameLayout toEditTextFrame;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final ConstraintLayout walkingOptions;

  private FragmentJourneyPlannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonContainer, @NonNull LinearLayout buttonLayout,
      @NonNull LinearLayout dateSettingsContainer, @NonNull BlockDescendantsFrameLayout dateSettingsFrame,
      @NonNull TextView dateSettingsLabel, @NonNull EditText dateSettingsText,
      @NonNull ConstraintLayout destinationsContainer, @NonNull MaterialButton findJourney,
      @NonNull MaterialButton fromButton, @NonNull EditText fromEditText,
      @NonNull BlockDescendantsFrameLayout fromEditTextFrame, @NonNull ConstraintLayout gpsContainer,
      @NonNull MaterialButton gpsEnableButton, @NonNull TextView gpsLabel,
      @NonNull LinearLayout journeyPlannerFromContainer, @NonNull TextView journeyPlannerFromLabel,
      @NonNull CardView journeyPlannerSwitch, @NonNull LinearLayout journeyPlannerToContainer,
      @NonNull TextView journeyPlannerToLabel, @NonNull MapHolderView map,
      @NonNull ImageView moreOptionsIcon, @NonNull ImageView noGpsImage,
      @NonNull IncludeNoPlayServicesErrorBinding playServicesError,
      @NonNull ProgressBar progressBar, @NonNull MaterialButton toButton,
      @NonNull EditText toEditText, @NonNull BlockDescendantsFrameLayout toEditTextFrame,
      @NonNull LinearLayout topContainer, @NonNull ConstraintLayout walkingOptions) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.buttonLayout = buttonLayout;
    this.dateSettingsContainer = dateSettingsContainer;
    this.dateSettingsFrame = dateSettingsFrame;
    this.dateSettingsLabel = dateSettingsLabel;
    this.dateSettingsText = dateSettingsText;
    this.destinationsContainer = destinationsContainer;
    this.findJourney = findJourney;
    this.fromButton = fromButton;
    this.fromEditText = fromEditText;
    this.fromEditTextFrame = fromEditTextFrame;
    this.gpsContainer = gpsContainer;
    this.gpsEnableButton = gpsEnableButton;
    this.gpsLabel = gpsLabel;
    this.journeyPlannerFromContainer = journeyPlannerFromContainer;
    this.journeyPlannerFromLabel = journeyPlannerFromLabel;
    this.journeyPlannerSwitch = journeyPlannerSwitch;
    this.journeyPlannerToContainer = journeyPlannerToContainer;
    this.journeyPlannerToLabel = journeyPlannerToLabel;
    this.map = map;
    this.moreOptionsIcon = moreOptionsIcon;
    this.noGpsImage = noGpsImage;
    this.playServicesError = playServicesError;
    this.progressBar = progressBar;
    this.toButton = toButton;
    this.toEditText = toEditText;
    this.toEditTextFrame = toEditTextFrame;
    this.topContainer = topContainer;
    this.walkingOptions = walkingOptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJourneyPlannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no container to build layout parameters from,
    // so layout attributes declared on the root element are not applied, and the view stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJourneyPlannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout parameters; attaching
    // is left to the step below because inflating with attach set to true would return the parent
    // instead of the new root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_journey_planner, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJourneyPlannerBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the id of the failed lookup after a
    // break reaches the throw below.
    int id;
    // Each lookup leaves this block by break when its view is absent; the success path returns
    // from inside, so reaching the code after the block always means a required view is missing.
    missingId: {
      // The id is stored before each lookup, so a break reports the view that failed. Because the
      // lookups run in this order, only the first absent view is named: if both map and to_button
      // were absent, the message would name map.
      id = R.id.button_container;
      // findChildViewById is generic, and its result is cast to the declared type on assignment,
      // so a view with this id but a different class fails with ClassCastException instead of the
      // missing-view error.
      ConstraintLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.date_settings_container;
      LinearLayout dateSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateSettingsContainer == null) {
        break missingId;
      }

      id = R.id.date_settings_frame;
      BlockDescendantsFrameLayout dateSettingsFrame = ViewBindings.findChildViewById(rootView, id);
      if (dateSettingsFrame == null) {
        break missingId;
      }

      id = R.id.date_settings_label;
      TextView dateSettingsLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateSettingsLabel == null) {
        break missingId;
      }

      id = R.id.date_settings_text;
      EditText dateSettingsText = ViewBindings.findChildViewById(rootView, id);
      if (dateSettingsText == null) {
        break missingId;
      }

      id = R.id.destinations_container;
      ConstraintLayout destinationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (destinationsContainer == null) {
        break missingId;
      }

      id = R.id.find_journey;
      MaterialButton findJourney = ViewBindings.findChildViewById(rootView, id);
      if (findJourney == null) {
        break missingId;
      }

      id = R.id.from_button;
      MaterialButton fromButton = ViewBindings.findChildViewById(rootView, id);
      if (fromButton == null) {
        break missingId;
      }

      id = R.id.from_edit_text;
      EditText fromEditText = ViewBindings.findChildViewById(rootView, id);
      if (fromEditText == null) {
        break missingId;
      }

      id = R.id.from_edit_text_frame;
      BlockDescendantsFrameLayout fromEditTextFrame = ViewBindings.findChildViewById(rootView, id);
      if (fromEditTextFrame == null) {
        break missingId;
      }

      id = R.id.gps_container;
      ConstraintLayout gpsContainer = ViewBindings.findChildViewById(rootView, id);
      if (gpsContainer == null) {
        break missingId;
      }

      id = R.id.gps_enable_button;
      MaterialButton gpsEnableButton = ViewBindings.findChildViewById(rootView, id);
      if (gpsEnableButton == null) {
        break missingId;
      }

      id = R.id.gps_label;
      TextView gpsLabel = ViewBindings.findChildViewById(rootView, id);
      if (gpsLabel == null) {
        break missingId;
      }

      id = R.id.journey_planner_from_container;
      LinearLayout journeyPlannerFromContainer = ViewBindings.findChildViewById(rootView, id);
      if (journeyPlannerFromContainer == null) {
        break missingId;
      }

      id = R.id.journey_planner_from_label;
      TextView journeyPlannerFromLabel = ViewBindings.findChildViewById(rootView, id);
      if (journeyPlannerFromLabel == null) {
        break missingId;
      }

      id = R.id.journey_planner_switch;
      CardView journeyPlannerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (journeyPlannerSwitch == null) {
        break missingId;
      }

      id = R.id.journey_planner_to_container;
      LinearLayout journeyPlannerToContainer = ViewBindings.findChildViewById(rootView, id);
      if (journeyPlannerToContainer == null) {
        break missingId;
      }

      id = R.id.journey_planner_to_label;
      TextView journeyPlannerToLabel = ViewBindings.findChildViewById(rootView, id);
      if (journeyPlannerToLabel == null) {
        break missingId;
      }

      id = R.id.map;
      MapHolderView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.more_options_icon;
      ImageView moreOptionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsIcon == null) {
        break missingId;
      }

      id = R.id.no_gps_image;
      ImageView noGpsImage = ViewBindings.findChildViewById(rootView, id);
      if (noGpsImage == null) {
        break missingId;
      }

      id = R.id.playServicesError;
      // Looked up as a plain View because here only its presence is checked; its typed binding is
      // built from it on the next step.
      View playServicesError = ViewBindings.findChildViewById(rootView, id);
      if (playServicesError == null) {
        break missingId;
      }
      // The included layout is bound in place, between the playServicesError and progress_bar
      // lookups, so the constructor receives its binding object and not the raw View.
      IncludeNoPlayServicesErrorBinding binding_playServicesError = IncludeNoPlayServicesErrorBinding.bind(playServicesError);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.to_button;
      MaterialButton toButton = ViewBindings.findChildViewById(rootView, id);
      if (toButton == null) {
        break missingId;
      }

      id = R.id.to_edit_text;
      EditText toEditText = ViewBindings.findChildViewById(rootView, id);
      if (toEditText == null) {
        break missingId;
      }

      id = R.id.to_edit_text_frame;
      BlockDescendantsFrameLayout toEditTextFrame = ViewBindings.findChildViewById(rootView, id);
      if (toEditTextFrame == null) {
        break missingId;
      }

      id = R.id.top_container;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.walking_options;
      ConstraintLayout walkingOptions = ViewBindings.findChildViewById(rootView, id);
      if (walkingOptions == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout; it runs only after
      // every lookup has succeeded, so a missing child is reported before a wrong root type.
      return new FragmentJourneyPlannerBinding((ConstraintLayout) rootView, buttonContainer,
          buttonLayout, dateSettingsContainer, dateSettingsFrame, dateSettingsLabel,
          dateSettingsText, destinationsContainer, findJourney, fromButton, fromEditText,
          fromEditTextFrame, gpsContainer, gpsEnableButton, gpsLabel, journeyPlannerFromContainer,
          journeyPlannerFromLabel, journeyPlannerSwitch, journeyPlannerToContainer,
          journeyPlannerToLabel, map, moreOptionsIcon, noGpsImage, binding_playServicesError,
          progressBar, toButton, toEditText, toEditTextFrame, topContainer, walkingOptions);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing map view
    // gives a message ending in id/map, not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException whose message carries the
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
