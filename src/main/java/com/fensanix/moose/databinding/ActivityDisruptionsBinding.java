/*
 * Binds the disruptions list screen's views to typed fields, so callers need no id lookups.
 * inflate creates the layout and passes its root to bind. bind looks up six children by id in a
 * fixed order and returns the binding, or throws a NullPointerException naming the first id it did
 * not find. The root, unlike the children, is only cast to FrameLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.core.ui.view.ErrorWallView;
import com.fensanix.moose.R;

public final class ActivityDisruptionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView disruptionsFeedbackContainer;

  @NonNull
  public final ErrorWallView errorView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout recyclerContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private ActivityDisruptionsBinding(@NonNull FrameLayout rootView, @NonNull TextView disruptionsFeedbackContainer, @NonNull ErrorWallView errorView, @NonNull ProgressBar progress, @NonNull LinearLayout recyclerContainer, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.disruptionsFeedbackContainer = disruptionsFeedbackContainer;
    this.errorView = errorView;
    this.progress = progress;
    this.recyclerContainer = recyclerContainer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisruptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisruptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply layout params. The
    // view is added afterwards only if asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_disruptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisruptionsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id naming the missing view. For example,
    // if error_view is absent, id holds R.id.error_view and the remaining lookups are skipped.
    missingId: {
      id = R.id.disruptions_feedback_container;
      // findChildViewById searches the root's descendants, so these views may sit at any depth
      // below the root, not only as direct children.
      TextView disruptionsFeedbackContainer = ViewBindings.findChildViewById(rootView, id);
      if (disruptionsFeedbackContainer == null) {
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

      id = R.id.recycler_container;
      LinearLayout recyclerContainer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed. A root that is not a FrameLayout
      // throws ClassCastException here.
      return new ActivityDisruptionsBinding((FrameLayout) rootView, disruptionsFeedbackContainer, errorView, progress, recyclerContainer, recyclerView, refreshLayout);
    }
    // The numeric id is turned into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
