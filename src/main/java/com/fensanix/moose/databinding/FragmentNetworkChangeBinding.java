/*
 * Binds the fragment_network_change layout: a FrameLayout root with a date text, a details layout,
 * a title text, an ErrorWallView and a progress bar. inflate builds the view tree from the
 * resource and passes the root to bind, which resolves the five children by ID and stores them in
 * public final fields. bind never returns a partial binding: the first ID with no view ends it
 * with a NullPointerException naming that ID.
 */
package com.fensanix.moose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.core.ui.view.ErrorWallView;
import com.fensanix.moose.R;

public final class FragmentNetworkChangeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView changeDate;

  @NonNull
  public final LinearLayout changeDetails;

  @NonNull
  public final TextView changeTitle;

  @NonNull
  public final ErrorWallView errorView;

  @NonNull
  public final ProgressBar progress;

  private FragmentNetworkChangeBinding(@NonNull FrameLayout rootView, @NonNull TextView changeDate, @NonNull LinearLayout changeDetails, @NonNull TextView changeTitle, @NonNull ErrorWallView errorView, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.changeDate = changeDate;
    this.changeDetails = changeDetails;
    this.changeTitle = changeTitle;
    this.errorView = errorView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetworkChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNetworkChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params. The root is attached by
    // addView afterwards if requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_network_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNetworkChangeBinding bind(@NonNull View rootView) {
    int id;
    // One labelled block for all five lookups lets every failure share the throw after it, with id
    // recording which lookup failed.
    missingId: {
      id = R.id.change_date;
      TextView changeDate = ViewBindings.findChildViewById(rootView, id);
      if (changeDate == null) {
        break missingId;
      }

      id = R.id.change_details;
      LinearLayout changeDetails = ViewBindings.findChildViewById(rootView, id);
      if (changeDetails == null) {
        break missingId;
      }

      id = R.id.change_title;
      TextView changeTitle = ViewBindings.findChildViewById(rootView, id);
      if (changeTitle == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorWallView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Reached only when none of the five lookups returned null; the cast requires the root to be
      // a FrameLayout.
      return new FragmentNetworkChangeBinding((FrameLayout) rootView, changeDate, changeDetails, changeTitle, errorView, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
