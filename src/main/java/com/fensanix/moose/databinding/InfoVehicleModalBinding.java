/*
 * Binds the vehicle info modal: a content LinearLayout, a ProgressBar, a NestedScrollView and two
 * TextViews for title and details, all under a root LinearLayout. Both inflate overloads produce
 * the root and pass it to bind, and callers holding an existing view call bind directly. bind
 * resolves the children in a fixed order and throws on the first absent one, so every field of a
 * returned binding is non-null.
 */
package com.fensanix.moose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fensanix.moose.R;

public final class InfoVehicleModalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final NestedScrollView scroller;

  @NonNull
  public final TextView vehicleTitle;

  @NonNull
  public final TextView vehicleDetails;

  private InfoVehicleModalBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content, @NonNull ProgressBar progress, @NonNull NestedScrollView scroller, @NonNull TextView vehicleTitle, @NonNull TextView vehicleDetails) {
    this.rootView = rootView;
    this.content = content;
    this.progress = progress;
    this.scroller = scroller;
    this.vehicleTitle = vehicleTitle;
    this.vehicleDetails = vehicleDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoVehicleModalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into LayoutParams and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoVehicleModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here makes inflate return the layout root for bind, and when attachToParent is
    // true the root is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.info_vehicle_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoVehicleModalBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, on break, it names the first child that could not
    // be found.
    int id;
    missingId: {
      // This looks up the child with id content under rootView; it is not the root itself, so
      // content and rootView can be different objects.
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scroller;
      // The typed lookup means a view with id scroller that is not a NestedScrollView throws
      // ClassCastException rather than being treated as missing.
      NestedScrollView scroller = ViewBindings.findChildViewById(rootView, id);
      if (scroller == null) {
        break missingId;
      }

      id = R.id.vehicle_title;
      TextView vehicleTitle = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTitle == null) {
        break missingId;
      }

      id = R.id.vehicle_details;
      TextView vehicleDetails = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDetails == null) {
        break missingId;
      }

      // The root is cast only after all five children resolve, so a missing-view error is raised
      // before any root type check.
      return new InfoVehicleModalBinding((LinearLayout) rootView, content, progress, scroller, vehicleTitle, vehicleDetails);
    }
    // For example, if content, progress and scroller are found but vehicle_title is not, id holds
    // vehicle_title, and its package:type/entry name is what the exception message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
