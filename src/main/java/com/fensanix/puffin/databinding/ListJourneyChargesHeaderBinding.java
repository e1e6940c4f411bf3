/*
 * Wraps the list_journey_charges_header layout, whose LinearLayout root has no children that need
 * binding, so the holder exposes only getRoot.
 */
package com.fensanix.puffin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fensanix.puffin.R;

public final class ListJourneyChargesHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ListJourneyChargesHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListJourneyChargesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListJourneyChargesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_journey_charges_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListJourneyChargesHeaderBinding bind(@NonNull View rootView) {
    // There are no child lookups to fail on a null view, so this explicit check is what makes bind
    // reject null with a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Still casts, so a view that is not a LinearLayout fails with ClassCastException.
    return new ListJourneyChargesHeaderBinding((LinearLayout) rootView);
  }
}
