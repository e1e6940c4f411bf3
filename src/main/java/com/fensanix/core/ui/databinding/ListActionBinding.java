/*
 * Wraps the list_action layout, whose root is a LinearLayout, and exposes its TextView with id
 * action as a field once bind has checked that the view exists; inflate builds the layout and then
 * delegates to bind.
 */
package com.fensanix.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.core.ui.R;

public final class ListActionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView action;

  private ListActionBinding(LinearLayout rootView, TextView action) {
    this.rootView = rootView;
    this.action = action;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ListActionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListActionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; a non-null parent only supplies layout params, and
    // addView attaches it afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListActionBinding bind(View rootView) {
    int id;
    // Breaking out of this block skips the return and reaches the throw, with id still holding the
    // id that was not found.
    missingId: {
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ListActionBinding((LinearLayout) rootView, action);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
