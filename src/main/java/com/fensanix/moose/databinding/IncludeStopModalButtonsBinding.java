/*
 * Binds the stop modal's row of three MaterialButtons, resolving each one once from the inflated
 * or existing root LinearLayout. Callers either inflate through one of the overloads, both of
 * which end in bind, or call bind directly on an existing view. The fields are final and are never
 * re-resolved, so they remain valid only while the caller keeps using the same view tree.
 */
package com.fensanix.moose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fensanix.moose.R;
import com.google.android.material.button.MaterialButton;

public final class IncludeStopModalButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonDepartures;

  @NonNull
  public final MaterialButton buttonGetMeHere;

  @NonNull
  public final MaterialButton buttonDestinations;

  private IncludeStopModalButtonsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonDepartures, @NonNull MaterialButton buttonGetMeHere, @NonNull MaterialButton buttonDestinations) {
    this.rootView = rootView;
    this.buttonDepartures = buttonDepartures;
    this.buttonGetMeHere = buttonGetMeHere;
    this.buttonDestinations = buttonDestinations;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeStopModalButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes produce no LayoutParams, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStopModalButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching by hand makes inflate return the layout root itself, which
    // bind then needs as its starting point.
    View root = inflater.inflate(R.layout.include_stop_modal_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeStopModalButtonsBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds the id of the first view that
    // was not found, and the views after it are never checked.
    int id;
    missingId: {
      id = R.id.button_departures;
      // The lookup is typed by the assignment, so a view that has this id but is not a
      // MaterialButton throws ClassCastException rather than returning null.
      MaterialButton buttonDepartures = ViewBindings.findChildViewById(rootView, id);
      if (buttonDepartures == null) {
        break missingId;
      }

      id = R.id.button_get_me_here;
      MaterialButton buttonGetMeHere = ViewBindings.findChildViewById(rootView, id);
      if (buttonGetMeHere == null) {
        break missingId;
      }

      id = R.id.button_destinations;
      MaterialButton buttonDestinations = ViewBindings.findChildViewById(rootView, id);
      if (buttonDestinations == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported before a
      // wrong root type would be.
      return new IncludeStopModalButtonsBinding((LinearLayout) rootView, buttonDepartures, buttonGetMeHere, buttonDestinations);
    }
    // For example, if button_departures is found but button_get_me_here is not, id holds
    // button_get_me_here and getResourceName turns it into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
