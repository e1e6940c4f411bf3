/*
 * Ties the fragment_vouchers layout to typed references to its views. inflate builds the view tree
 * and hands its root to bind. bind looks up six required child views by id and either wraps them
 * with the root in an immutable holder or throws naming the first id it could not find. Callers
 * then read the public final fields and getRoot; nothing is looked up again, so the references
 * stay tied to the tree that was bound.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.puffin.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentVouchersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView visibilityTicker;

  @NonNull
  public final RecyclerView recycler;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so one call on it
   * can show or hide several views together.
   */
  @NonNull
  public final Group recyclerGroup;

  @NonNull
  public final TextView empty;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton buyGift;

  private FragmentVouchersBinding(@NonNull ConstraintLayout rootView, @NonNull TextView visibilityTicker, @NonNull RecyclerView recycler, @NonNull Group recyclerGroup, @NonNull TextView empty, @NonNull ProgressBar progressBar, @NonNull MaterialButton buyGift) {
    this.rootView = rootView;
    this.visibilityTicker = visibilityTicker;
    this.recycler = recycler;
    this.recyclerGroup = recyclerGroup;
    this.empty = empty;
    this.progressBar = progressBar;
    this.buyGift = buyGift;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVouchersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies layout params here.
    // Attaching is done by hand below so that bind receives the layout's own root rather than
    // parent.
    View root = inflater.inflate(R.layout.fragment_vouchers, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVouchersBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this block leaves id on
    // the view that was missing. The checks run in field order, so if both recycler and empty are
    // absent, the error names recycler.
    missingId: {
      id = R.id.visibility_ticker;
      TextView visibilityTicker = ViewBindings.findChildViewById(rootView, id);
      if (visibilityTicker == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recycler_group;
      Group recyclerGroup = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGroup == null) {
        break missingId;
      }

      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.buy_gift;
      MaterialButton buyGift = ViewBindings.findChildViewById(rootView, id);
      if (buyGift == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view passed in is not a ConstraintLayout,
      // even when all six children were found.
      return new FragmentVouchersBinding((ConstraintLayout) rootView, visibilityTicker, recycler, recyclerGroup, empty, progressBar, buyGift);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
