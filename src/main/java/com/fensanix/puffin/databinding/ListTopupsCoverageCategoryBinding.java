/*
 * Binds list_topups_coverage_category to its LinearLayout root and two TextViews, a category title
 * and an operator label. inflate builds the tree and calls bind, which finds both views by id,
 * title first, and throws naming the first id it could not find.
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

public final class ListTopupsCoverageCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * category_title is the same id ListTopupsCategoryBinding binds. Here it must be a TextView and
   * is looked up only within this root.
   */
  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final TextView categoryOperator;

  private ListTopupsCoverageCategoryBinding(@NonNull LinearLayout rootView, @NonNull TextView categoryTitle, @NonNull TextView categoryOperator) {
    this.rootView = rootView;
    this.categoryTitle = categoryTitle;
    this.categoryOperator = categoryOperator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTopupsCoverageCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTopupsCoverageCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here and done with addView below, so the view returned is the layout's
    // root.
    View root = inflater.inflate(R.layout.list_topups_coverage_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTopupsCoverageCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out skips the return; id then holds category_title or category_operator, whichever
    // lookup returned null first.
    missingId: {
      id = R.id.category_title;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.category_operator;
      TextView categoryOperator = ViewBindings.findChildViewById(rootView, id);
      if (categoryOperator == null) {
        break missingId;
      }

      return new ListTopupsCoverageCategoryBinding((LinearLayout) rootView, categoryTitle, categoryOperator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
