/*
 * Binds the activity_explore layout to typed view references. inflate builds the view tree from
 * that resource and hands its root to bind, which looks up the toolbar, map container, banners
 * layout and bottom sheet by ID. bind keeps them, with the CoordinatorLayout root, in final
 * fields. It throws a NullPointerException naming the first ID it cannot find, so a returned
 * binding always holds all four child views.
 */
package com.fensanix.moose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fensanix.moose.R;

public final class ActivityExploreBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final LinearLayout banners;

  @NonNull
  public final FrameLayout bottomSheet;

  private ActivityExploreBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar toolbar, @NonNull FrameLayout mapContainer, @NonNull LinearLayout banners, @NonNull FrameLayout bottomSheet) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.mapContainer = mapContainer;
    this.banners = banners;
    this.bottomSheet = bottomSheet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to LayoutInflater with attachToRoot false, so it only shapes the root's
    // layout params. Attaching is done by addView below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExploreBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break out of the labelled block it still holds the
    // ID whose view was not found.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.map_container;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.banners;
      LinearLayout banners = ViewBindings.findChildViewById(rootView, id);
      if (banners == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed; a root that is not a
      // CoordinatorLayout throws ClassCastException here.
      return new ActivityExploreBinding((CoordinatorLayout) rootView, toolbar, mapContainer, banners, bottomSheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
