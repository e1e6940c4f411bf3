/*
 * Binds the fragment_timetable_table layout: a FrameLayout root with a direction button, an
 * ErrorWallView, a progress bar, a TableLayout and a ScrollView. inflate builds the tree from the
 * resource and calls bind, which looks up those five children by ID and keeps them in public final
 * fields. bind throws a NullPointerException naming the first missing ID, so a binding exists only
 * when all five are present.
 */
package com.fensanix.moose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.core.ui.view.ErrorWallView;
import com.fensanix.moose.R;

public final class FragmentTimetableTableBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button directionButton;

  @NonNull
  public final ErrorWallView errorView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TableLayout table;

  @NonNull
  public final ScrollView tableScroll;

  private FragmentTimetableTableBinding(@NonNull FrameLayout rootView, @NonNull Button directionButton, @NonNull ErrorWallView errorView, @NonNull ProgressBar progress, @NonNull TableLayout table, @NonNull ScrollView tableScroll) {
    this.rootView = rootView;
    this.directionButton = directionButton;
    this.errorView = errorView;
    this.progress = progress;
    this.table = table;
    this.tableScroll = tableScroll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimetableTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimetableTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. addView attaches the root when
    // attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.fragment_timetable_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimetableTableBinding bind(@NonNull View rootView) {
    // id names the lookup currently running, so a break out of the block leaves the failing ID for
    // the error message.
    int id;
    missingId: {
      id = R.id.direction_button;
      Button directionButton = ViewBindings.findChildViewById(rootView, id);
      if (directionButton == null) {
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

      id = R.id.table;
      // findChildViewById searches everywhere below the root, so the table is found wherever it
      // sits in the tree; how it is nested, for example whether it is inside the ScrollView, is
      // not checked.
      TableLayout table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      id = R.id.table_scroll;
      ScrollView tableScroll = ViewBindings.findChildViewById(rootView, id);
      if (tableScroll == null) {
        break missingId;
      }

      // Only reached with all five views non-null; the cast needs the layout root to be a
      // FrameLayout.
      return new FragmentTimetableTableBinding((FrameLayout) rootView, directionButton, errorView, progress, table, tableScroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
