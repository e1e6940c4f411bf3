/*
 * Wraps an inflated coverage header whose root is a LinearLayout holding two TextViews, so callers
 * get typed references instead of repeating view lookups. Both inflate overloads end in bind,
 * which resolves each child once and either returns a fully populated binding or throws. As a
 * result, a constructed instance never holds a null field.
 */
package com.fensanix.puffin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.puffin.R;

public final class ListTopupsCoverageHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coverageTitle;

  @NonNull
  public final TextView coverageDescription;

  private ListTopupsCoverageHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView coverageTitle, @NonNull TextView coverageDescription) {
    this.rootView = rootView;
    this.coverageTitle = coverageTitle;
    this.coverageDescription = coverageDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTopupsCoverageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTopupsCoverageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root the parent's layout params without
    // attaching it. Attaching happens on the next line only when asked, and a true flag with a
    // null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.list_topups_coverage_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTopupsCoverageHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path while id still
    // holds the ID that was not found. For example, if coverage_title is found but
    // coverage_description is not, the thrown message names coverage_description.
    missingId: {
      id = R.id.coverage_title;
      TextView coverageTitle = ViewBindings.findChildViewById(rootView, id);
      if (coverageTitle == null) {
        break missingId;
      }

      id = R.id.coverage_description;
      TextView coverageDescription = ViewBindings.findChildViewById(rootView, id);
      if (coverageDescription == null) {
        break missingId;
      }

      return new ListTopupsCoverageHeaderBinding((LinearLayout) rootView, coverageTitle, coverageDescription);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form, so the
    // exception names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
