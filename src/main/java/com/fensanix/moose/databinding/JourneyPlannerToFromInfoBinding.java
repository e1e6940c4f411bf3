/*
 * Binds the journey planner's to/from info layout: a root LinearLayout with a single label
 * TextView. Each inflate overload creates the root and hands it to bind, and bind either returns a
 * binding with label set or throws a NullPointerException naming the label id.
 */
package com.fensanix.moose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fensanix.moose.R;

public final class JourneyPlannerToFromInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  private JourneyPlannerToFromInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JourneyPlannerToFromInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no LayoutParams and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JourneyPlannerToFromInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root, which bind needs. A
    // true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.journey_planner_to_from_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JourneyPlannerToFromInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one lookup, so a break here can only mean label was not found.
      id = R.id.label;
      // If a view with id label exists but is not a TextView, the typed lookup throws
      // ClassCastException rather than reaching the missing-view path.
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a LinearLayout, and this
      // happens after label is confirmed present.
      return new JourneyPlannerToFromInfoBinding((LinearLayout) rootView, label);
    }
    // getResourceName gives the package:type/entry form of the label id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
