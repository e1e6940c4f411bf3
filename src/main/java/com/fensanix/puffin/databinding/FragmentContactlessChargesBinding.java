/*
 * Holds typed references to the views of the contactless charges layout, so callers use fields
 * instead of repeated id lookups. Both inflate overloads create the layout and pass its root to
 * bind. bind looks up each required view below that root in a fixed order, wraps the header view
 * in its own binding, and throws naming the first id it cannot find. All references are set once
 * in the private constructor, so an instance exists only when every view was found.
 */
package com.fensanix.puffin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fensanix.core.ui.view.ErrorWallView;
import com.fensanix.puffin.R;

public final class FragmentContactlessChargesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposes the header as its nested binding rather than the raw view, so its children are reached
   * through that object.
   */
  @NonNull
  public final ListJourneyChargesHeaderBinding emptyCardHeader;

  @NonNull
  public final LottieAnimationView emptyIcon;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final NestedScrollView emptyView;

  @NonNull
  public final ErrorWallView errorView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Private so that instances come only from bind, which has already checked that each argument
   * was found.
   */
  private FragmentContactlessChargesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListJourneyChargesHeaderBinding emptyCardHeader,
      @NonNull LottieAnimationView emptyIcon, @NonNull TextView emptyText,
      @NonNull TextView emptyTitle, @NonNull NestedScrollView emptyView,
      @NonNull ErrorWallView errorView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recycler, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyCardHeader = emptyCardHeader;
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
    this.emptyTitle = emptyTitle;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Returns the outermost view of the layout; bind casts it to ConstraintLayout, so the layout's
   * root must be of that type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactlessChargesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactlessChargesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root instead of the parent, which
    // is what bind needs; passing parent still lets the inflater build layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_contactless_charges, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactlessChargesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // id is updated before each lookup, so when a lookup fails and breaks out, id holds the one
    // that was missing; the first absent view in this order is the one reported.
    missingId: {
      id = R.id.empty_card_header;
      View emptyCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (emptyCardHeader == null) {
        break missingId;
      }
      // The header view is handed to the nested binding's bind only after its null check, and that
      // result is what the field stores.
      ListJourneyChargesHeaderBinding binding_emptyCardHeader = ListJourneyChargesHeaderBinding.bind(emptyCardHeader);

      id = R.id.empty_icon;
      LottieAnimationView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.empty_title;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.empty_view;
      NestedScrollView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorWallView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, for
      // example when bind is called on a child view.
      return new FragmentContactlessChargesBinding((ConstraintLayout) rootView,
          binding_emptyCardHeader, emptyIcon, emptyText, emptyTitle, emptyView, errorView,
          progressBar, recycler, refreshLayout);
    }
    // getResourceName yields the package:type/entry form, so when the recycler is absent the
    // message ends in :id/recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
