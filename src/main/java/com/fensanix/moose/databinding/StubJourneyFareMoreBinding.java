/*
 * Binds the stub_journey_fare_more layout, a FrameLayout root holding a single more_fares
 * TextView. inflate inflates the layout, adds it to the parent only on request, and hands the root
 * to bind. bind throws a NullPointerException naming the ID if that TextView is missing.
 */
package com.fensanix.moose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fensanix.moose.R;

public final class StubJourneyFareMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView moreFares;

  private StubJourneyFareMoreBinding(@NonNull FrameLayout rootView,
      @NonNull TextView moreFares) {
    this.rootView = rootView;
    this.moreFares = moreFares;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StubJourneyFareMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubJourneyFareMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. When attachToParent is true, addView does it instead, so
    // the parent must then be non-null.
    View root = inflater.inflate(R.layout.stub_journey_fare_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubJourneyFareMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.more_fares;
      TextView moreFares = ViewBindings.findChildViewById(rootView, id);
      if (moreFares == null) {
        break missingId;
      }

      // If the root is not a FrameLayout, this cast fails with a ClassCastException.
      return new StubJourneyFareMoreBinding((FrameLayout) rootView, moreFares);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
