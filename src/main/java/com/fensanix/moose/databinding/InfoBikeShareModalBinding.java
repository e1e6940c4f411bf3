/*
 * Binds the bike share info modal, holding the root LinearLayout plus its title and details
 * TextViews. Inflating goes through inflate, which hands the new root to bind. Binding an existing
 * view goes straight to bind, which looks up both children in order and throws a
 * NullPointerException naming the first one missing.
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

public final class InfoBikeShareModalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bikeShareTitle;

  @NonNull
  public final TextView bikeShareDetails;

  private InfoBikeShareModalBinding(@NonNull LinearLayout rootView, @NonNull TextView bikeShareTitle, @NonNull TextView bikeShareDetails) {
    this.rootView = rootView;
    this.bikeShareTitle = bikeShareTitle;
    this.bikeShareDetails = bikeShareDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The null parent means no LayoutParams are created from the root's layout attributes, and the
   * view is left detached.
   */
  @NonNull
  public static InfoBikeShareModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoBikeShareModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflated root as the return value, and attachment is done
    // separately so that bind receives that root.
    View root = inflater.inflate(R.layout.info_bike_share_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoBikeShareModalBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id first, so a break leaves id naming the child that failed. If
    // bike_share_title is absent, bike_share_details is never searched for.
    missingId: {
      id = R.id.bike_share_title;
      TextView bikeShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (bikeShareTitle == null) {
        break missingId;
      }

      id = R.id.bike_share_details;
      TextView bikeShareDetails = ViewBindings.findChildViewById(rootView, id);
      if (bikeShareDetails == null) {
        break missingId;
      }

      // The root cast comes last and throws ClassCastException only when both children exist but
      // the root is not a LinearLayout.
      return new InfoBikeShareModalBinding((LinearLayout) rootView, bikeShareTitle, bikeShareDetails);
    }
    // The numeric id becomes its package:type/entry name, so the error shows which layout entry is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
