/*
 * View binding for the list_separator_title layout: a LinearLayout root with a required TextView
 * with the id title.
 */
package com.fensanix.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.framework.R;

public final class ListSeparatorTitleBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView title;

  private ListSeparatorTitleBinding(LinearLayout rootView, TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ListSeparatorTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListSeparatorTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent still supplies the layout params, then adds the view
    // only when attachToParent is set; a null parent with attachToParent set throws.
    View root = inflater.inflate(R.layout.list_separator_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListSeparatorTitleBinding bind(View rootView) {
    int id;
    // The labelled block returns the binding once the title view is found; breaking out of it
    // falls through to the error below.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ListSeparatorTitleBinding((LinearLayout) rootView, title);
    }
    // The exception names the missing view by its full resource name, in package:id/title form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
