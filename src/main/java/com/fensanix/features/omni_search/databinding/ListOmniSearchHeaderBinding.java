/*
 * Gives typed access to the views of the list_omni_search_header layout. inflate creates the
 * layout and passes its root to bind, which looks up each required child by id and throws if one
 * is absent. The location_search child is itself bound as a search result row, so that row's own
 * views must also be present.
 */
package com.fensanix.features.omni_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fensanix.core.ui.view.NoticePromptView;
import com.fensanix.features.omni_search.R;

public final class ListOmniSearchHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar locationProgress;

  @NonNull
  public final NoticePromptView locationPromptContainer;

  @NonNull
  public final ListOmniSearchResultBinding locationSearch;

  private ListOmniSearchHeaderBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar locationProgress, @NonNull NoticePromptView locationPromptContainer, @NonNull ListOmniSearchResultBinding locationSearch) {
    this.rootView = rootView;
    this.locationProgress = locationProgress;
    this.locationPromptContainer = locationPromptContainer;
    this.locationSearch = locationSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListOmniSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters on the layout's root element are not applied, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListOmniSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own view (an attaching inflate would
    // return the parent), so bind gets the right view; addView then does the attaching.
    View root = inflater.inflate(R.layout.list_omni_search_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListOmniSearchHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break leaves the id of the view that wasn't
    // found for the error below.
    missingId: {
      id = R.id.location_progress;
      ProgressBar locationProgress = ViewBindings.findChildViewById(rootView, id);
      if (locationProgress == null) {
        break missingId;
      }

      id = R.id.location_prompt_container;
      NoticePromptView locationPromptContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationPromptContainer == null) {
        break missingId;
      }

      id = R.id.location_search;
      View locationSearchView = ViewBindings.findChildViewById(rootView, id);
      if (locationSearchView == null) {
        break missingId;
      }
      // This nested bind throws in turn if the result row lacks any of its own views.
      ListOmniSearchResultBinding binding_locationSearch = ListOmniSearchResultBinding.bind(locationSearchView);

      return new ListOmniSearchHeaderBinding((LinearLayout) rootView, locationProgress, locationPromptContainer, binding_locationSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
