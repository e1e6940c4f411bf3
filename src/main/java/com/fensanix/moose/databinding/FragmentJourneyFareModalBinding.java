/*
 * Binds the fragment_journey_fare_modal layout: a LinearLayout root with a fares container, a
 * sticky header layout and a subtitle text. inflate builds the tree from the resource and passes
 * the root to bind. bind finds the three children by ID and stores them in public final fields, or
 * throws a NullPointerException naming the first ID it could not find.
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

public final class FragmentJourneyFareModalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout faresContainer;

  @NonNull
  public final LinearLayout stickyHeader;

  @NonNull
  public final TextView stickyHeaderSubtitle;

  private FragmentJourneyFareModalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout faresContainer,
      @NonNull LinearLayout stickyHeader,
      @NonNull TextView stickyHeaderSubtitle) {
    this.rootView = rootView;
    this.faresContainer = faresContainer;
    this.stickyHeader = stickyHeader;
    this.stickyHeaderSubtitle = stickyHeaderSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJourneyFareModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJourneyFareModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes layout params. The explicit addView
    // attaches the root only when attachToParent is true, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_journey_fare_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJourneyFareModalBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the block with id still set to the failed lookup, so the code after it can
    // report that ID.
    missingId: {
      id = R.id.fares_container;
      LinearLayout faresContainer = ViewBindings.findChildViewById(rootView, id);
      if (faresContainer == null) {
        break missingId;
      }

      id = R.id.sticky_header;
      LinearLayout stickyHeader = ViewBindings.findChildViewById(rootView, id);
      if (stickyHeader == null) {
        break missingId;
      }

      id = R.id.sticky_header_subtitle;
      TextView stickyHeaderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (stickyHeaderSubtitle == null) {
        break missingId;
      }

      // Only reached with all three views found; the root must be a LinearLayout or the cast
      // throws.
      return new FragmentJourneyFareModalBinding((LinearLayout) rootView, faresContainer, stickyHeader, stickyHeaderSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
