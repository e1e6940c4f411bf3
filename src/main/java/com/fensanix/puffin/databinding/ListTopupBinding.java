/*
 * Binds the list_topup layout to its LinearLayout root and three TextViews for a title, a
 * description and a price. bind finds them by id in that order and stops at the first absent one,
 * throwing with its resource name. Otherwise it returns an immutable holder whose fields point
 * into the inflated tree.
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

public final class ListTopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView topupTitle;

  @NonNull
  public final TextView topupDescription;

  @NonNull
  public final TextView topupPrice;

  /**
   * All references are final and set once here, so a binding never switches to another view tree;
   * binding another tree needs a new call to bind.
   */
  private ListTopupBinding(@NonNull LinearLayout rootView, @NonNull TextView topupTitle, @NonNull TextView topupDescription, @NonNull TextView topupPrice) {
    this.rootView = rootView;
    this.topupTitle = topupTitle;
    this.topupDescription = topupDescription;
    this.topupPrice = topupPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_topup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTopupBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups share one exit. id holds topup_title, then topup_description, then
    // topup_price, so with only topup_price missing the message names topup_price.
    missingId: {
      id = R.id.topup_title;
      TextView topupTitle = ViewBindings.findChildViewById(rootView, id);
      if (topupTitle == null) {
        break missingId;
      }

      id = R.id.topup_description;
      TextView topupDescription = ViewBindings.findChildViewById(rootView, id);
      if (topupDescription == null) {
        break missingId;
      }

      id = R.id.topup_price;
      TextView topupPrice = ViewBindings.findChildViewById(rootView, id);
      if (topupPrice == null) {
        break missingId;
      }

      return new ListTopupBinding((LinearLayout) rootView, topupTitle, topupDescription, topupPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
