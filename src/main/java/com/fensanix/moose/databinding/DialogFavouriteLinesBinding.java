/*
 * Binds the dialog_favourite_lines layout: a LinearLayout root holding a clear icon, a done
 * button, an empty-state text, a filter text field, a no-results text and a RecyclerView. inflate
 * builds the tree from the layout resource and passes its root to bind, which finds each child by
 * ID in declaration order and stores it in a public final field. bind throws a
 * NullPointerException for the first ID it cannot find, so no binding exists with a missing view.
 */
package com.fensanix.moose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fensanix.moose.R;

public final class DialogFavouriteLinesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionClear;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final EditText filterText;

  @NonNull
  public final TextView noResults;

  @NonNull
  public final RecyclerView recycler;

  private DialogFavouriteLinesBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionClear, @NonNull Button doneButton, @NonNull TextView emptyView, @NonNull EditText filterText, @NonNull TextView noResults, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.actionClear = actionClear;
    this.doneButton = doneButton;
    this.emptyView = emptyView;
    this.filterText = filterText;
    this.noResults = noResults;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFavouriteLinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFavouriteLinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params suited to that
    // parent without adding it. addView then attaches it only when asked, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_favourite_lines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFavouriteLinesBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is a single failure exit: any failed lookup breaks to the code after it,
    // skipping the constructor, so all six lookups share one throw.
    missingId: {
      id = R.id.action_clear;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null if rootView is not a ViewGroup.
      ImageView actionClear = ViewBindings.findChildViewById(rootView, id);
      if (actionClear == null) {
        break missingId;
      }

      id = R.id.done_button;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.filter_text;
      EditText filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.no_results;
      TextView noResults = ViewBindings.findChildViewById(rootView, id);
      if (noResults == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Only reached with all six views found; the cast requires the layout's root to be a
      // LinearLayout.
      return new DialogFavouriteLinesBinding((LinearLayout) rootView, actionClear, doneButton, emptyView, filterText, noResults, recycler);
    }
    // The message uses the resource name of the missing ID rather than its number, for example a
    // name ending in id/recycler when the RecyclerView lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
