/*
 * Binds a favourite line list row: an icon ImageView, three TextViews for detail, operator and
 * routes, and a LineTextView, all under a root LinearLayout. Rows are made through inflate, which
 * passes the new root to bind, or by calling bind on an already inflated view. bind checks the
 * five children in a fixed order and throws on the first one missing, so a returned binding has
 * every field set.
 */
package com.fensanix.moose.databinding;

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
import com.fensanix.moose.R;
import com.fensanix.moose.view.LineTextView;

public final class ListFavouriteLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView favouriteIcon;

  @NonNull
  public final TextView lineDetail;

  @NonNull
  public final TextView lineOperator;

  @NonNull
  public final TextView lineRoutes;

  /**
   * This field uses the app's LineTextView type, so the view under line_text must be an instance
   * of it for the typed lookup to succeed.
   */
  @NonNull
  public final LineTextView lineText;

  private ListFavouriteLineBinding(@NonNull LinearLayout rootView, @NonNull ImageView favouriteIcon, @NonNull TextView lineDetail, @NonNull TextView lineOperator, @NonNull TextView lineRoutes, @NonNull LineTextView lineText) {
    this.rootView = rootView;
    this.favouriteIcon = favouriteIcon;
    this.lineDetail = lineDetail;
    this.lineOperator = lineOperator;
    this.lineRoutes = lineRoutes;
    this.lineText = lineText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFavouriteLineBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes produce no LayoutParams, which matters when
    // the row is later added to a list container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFavouriteLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to generate LayoutParams. With attaching set to false, inflate
    // returns the row root, and a true attachToParent adds it afterwards, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_favourite_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFavouriteLineBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, which is what the failure message reports.
    int id;
    missingId: {
      // The order is favourite_icon, line_detail, line_operator, line_routes, line_text. For
      // example, if line_operator is missing, the first two are found, id is line_operator at the
      // break, and the last two are never searched for.
      id = R.id.favourite_icon;
      ImageView favouriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favouriteIcon == null) {
        break missingId;
      }

      id = R.id.line_detail;
      TextView lineDetail = ViewBindings.findChildViewById(rootView, id);
      if (lineDetail == null) {
        break missingId;
      }

      id = R.id.line_operator;
      TextView lineOperator = ViewBindings.findChildViewById(rootView, id);
      if (lineOperator == null) {
        break missingId;
      }

      id = R.id.line_routes;
      TextView lineRoutes = ViewBindings.findChildViewById(rootView, id);
      if (lineRoutes == null) {
        break missingId;
      }

      id = R.id.line_text;
      // A view with id line_text that is only a plain TextView, and not a LineTextView, throws
      // ClassCastException here.
      LineTextView lineText = ViewBindings.findChildViewById(rootView, id);
      if (lineText == null) {
        break missingId;
      }

      // The root cast is reached only when all five lookups succeed, and it throws
      // ClassCastException if the row root is not a LinearLayout.
      return new ListFavouriteLineBinding((LinearLayout) rootView, favouriteIcon, lineDetail, lineOperator, lineRoutes, lineText);
    }
    // The resource name turns the numeric id into its package:type/entry form, so the message
    // names the layout entry directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
