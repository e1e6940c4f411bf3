/*
 * Binds list_topup_action_expand to its LinearLayout root, an action_expand TextView and a
 * category arrow ImageView. inflate inflates against an optional parent and calls bind, which
 * finds both views by id in that order and throws naming the first missing one.
 */
package com.fensanix.puffin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.puffin.R;

public final class ListTopupActionExpandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionExpand;

  @NonNull
  public final ImageView topupCategoryArrow;

  private ListTopupActionExpandBinding(@NonNull LinearLayout rootView, @NonNull TextView actionExpand, @NonNull ImageView topupCategoryArrow) {
    this.rootView = rootView;
    this.actionExpand = actionExpand;
    this.topupCategoryArrow = topupCategoryArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTopupActionExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTopupActionExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent.addView below appends the root as parent's last child,
    // and the returned binding refers to that same root.
    View root = inflater.inflate(R.layout.list_topup_action_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTopupActionExpandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If action_expand is missing, the arrow is never looked up and the message names
      // action_expand.
      id = R.id.action_expand;
      TextView actionExpand = ViewBindings.findChildViewById(rootView, id);
      if (actionExpand == null) {
        break missingId;
      }

      id = R.id.topup_category_arrow;
      // The type comes from the assignment. If the view with this id is not an ImageView, the
      // assignment throws ClassCastException rather than breaking to the missing-id path.
      ImageView topupCategoryArrow = ViewBindings.findChildViewById(rootView, id);
      if (topupCategoryArrow == null) {
        break missingId;
      }

      return new ListTopupActionExpandBinding((LinearLayout) rootView, actionExpand, topupCategoryArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
