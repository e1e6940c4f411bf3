/*
 * Binds the stop info modal, resolving eight child views: two TextViews, two RelativeLayout
 * containers, two ImageViews, a LineListView and a LinearLayout banner, all under a root
 * LinearLayout. Callers reach bind either through inflate or directly with an existing view. The
 * lookups run in a fixed order, and the first one that returns null ends binding with a
 * NullPointerException, so a binding is never built with some of its views missing. The public
 * fields are final references into that one view tree.
 */
package com.fensanix.moose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fensanix.moose.R;
import com.fensanix.moose.view.LineListView;

/**
 * The constructor is private, so instances exist only through bind, and bind has already checked
 * every argument for null.
 */
public final class InfoStopModalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchResultName;

  @NonNull
  public final TextView standIndicator;

  @NonNull
  public final RelativeLayout favoriteIconContainer;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final RelativeLayout linesServedContainer;

  /**
   * This field is typed as the app's LineListView, so the view under lines_container must be that
   * class or a subclass, or the typed lookup throws ClassCastException.
   */
  @NonNull
  public final LineListView linesContainer;

  @NonNull
  public final ImageView expandCollapseLines;

  @NonNull
  public final LinearLayout disruptionBanner;

  private InfoStopModalBinding(@NonNull LinearLayout rootView, @NonNull TextView searchResultName, @NonNull TextView standIndicator, @NonNull RelativeLayout favoriteIconContainer, @NonNull ImageView favoriteIcon, @NonNull RelativeLayout linesServedContainer, @NonNull LineListView linesContainer, @NonNull ImageView expandCollapseLines, @NonNull LinearLayout disruptionBanner) {
    this.rootView = rootView;
    this.searchResultName = searchResultName;
    this.standIndicator = standIndicator;
    this.favoriteIconContainer = favoriteIconContainer;
    this.favoriteIcon = favoriteIcon;
    this.linesServedContainer = linesServedContainer;
    this.linesContainer = linesContainer;
    this.expandCollapseLines = expandCollapseLines;
    this.disruptionBanner = disruptionBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoStopModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoStopModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself. The optional addView
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.info_stop_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoStopModalBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the failure message can name exactly the child that was
    // absent.
    int id;
    missingId: {
      // Lookups run in this order; for example, if search_result_name is found but stand_indicator
      // is not, id is stand_indicator when the block is left, and the six later ids are never
      // searched for.
      id = R.id.search_result_name;
      TextView searchResultName = ViewBindings.findChildViewById(rootView, id);
      if (searchResultName == null) {
        break missingId;
      }

      id = R.id.stand_indicator;
      TextView standIndicator = ViewBindings.findChildViewById(rootView, id);
      if (standIndicator == null) {
        break missingId;
      }

      id = R.id.favorite_icon_container;
      // Each lookup takes its result type from the local variable, so a child with the right id
      // but a different class fails with ClassCastException, not with the missing-view message.
      RelativeLayout favoriteIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIconContainer == null) {
        break missingId;
      }

      id = R.id.favorite_icon;
      ImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.lines_served_container;
      RelativeLayout linesServedContainer = ViewBindings.findChildViewById(rootView, id);
      if (linesServedContainer == null) {
        break missingId;
      }

      id = R.id.lines_container;
      // The LineListView is resolved like any other child, so any state it holds comes from its
      // own construction during inflation.
      LineListView linesContainer = ViewBindings.findChildViewById(rootView, id);
      if (linesContainer == null) {
        break missingId;
      }

      id = R.id.expand_collapse_lines;
      ImageView expandCollapseLines = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapseLines == null) {
        break missingId;
      }

      id = R.id.disruption_banner;
      LinearLayout disruptionBanner = ViewBindings.findChildViewById(rootView, id);
      if (disruptionBanner == null) {
        break missingId;
      }

      // The root cast is reached only once all eight children are present, and it throws
      // ClassCastException if the root is not a LinearLayout.
      return new InfoStopModalBinding((LinearLayout) rootView, searchResultName, standIndicator, favoriteIconContainer, favoriteIcon, linesServedContainer, linesContainer, expandCollapseLines, disruptionBanner);
    }
    // The id is turned into its package:type/entry name, so a missing disruption_banner would be
    // reported by that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
