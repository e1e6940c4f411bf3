/*
 * Typed access to one search result row, the list_omni_search_result layout: an icon, a title, a
 * body and a distance text. Both inflate overloads end in bind, which finds the four children
 * under the root in a fixed order and builds the binding only when all four are found.
 */
package com.fensanix.features.omni_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fensanix.features.omni_search.R;

public final class ListOmniSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView resultBody;

  @NonNull
  public final TextView resultDistance;

  @NonNull
  public final ImageView resultIcon;

  @NonNull
  public final TextView resultTitle;

  private ListOmniSearchResultBinding(@NonNull LinearLayout rootView, @NonNull TextView resultBody, @NonNull TextView resultDistance, @NonNull ImageView resultIcon, @NonNull TextView resultTitle) {
    this.rootView = rootView;
    this.resultBody = resultBody;
    this.resultDistance = resultDistance;
    this.resultIcon = resultIcon;
    this.resultTitle = resultTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListOmniSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; call the three-argument form to inflate against a list's
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListOmniSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView comes after inflating so that the value handed to bind is this row's root whether or
    // not attachToParent is true.
    View root = inflater.inflate(R.layout.list_omni_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListOmniSearchResultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run body, distance, icon, title; the first missing one ends the search. For example,
    // with no result_icon, body and distance are found, id is left at result_icon, and the error
    // names it.
    missingId: {
      id = R.id.result_body;
      TextView resultBody = ViewBindings.findChildViewById(rootView, id);
      if (resultBody == null) {
        break missingId;
      }

      id = R.id.result_distance;
      TextView resultDistance = ViewBindings.findChildViewById(rootView, id);
      if (resultDistance == null) {
        break missingId;
      }

      id = R.id.result_icon;
      ImageView resultIcon = ViewBindings.findChildViewById(rootView, id);
      if (resultIcon == null) {
        break missingId;
      }

      id = R.id.result_title;
      TextView resultTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's root must be one.
      return new ListOmniSearchResultBinding((LinearLayout) rootView, resultBody, resultDistance, resultIcon, resultTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
