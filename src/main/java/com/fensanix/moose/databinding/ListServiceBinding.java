/*
 * Binds a service list row: description, disruptions and network changes TextViews plus a
 * LineTextView, under a root LinearLayout. Callers inflate through one of the overloads, which
 * pass the root to bind, or call bind on an existing row. bind resolves the four children in a
 * fixed order and throws on the first absent one, so a returned binding is fully populated.
 */
package com.fensanix.moose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.moose.R;
import com.fensanix.moose.view.LineTextView;

public final class ListServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView disruptions;

  /**
   * This field is typed as the app's LineTextView, so the line_text child must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final LineTextView lineText;

  @NonNull
  public final TextView networkChanges;

  private ListServiceBinding(@NonNull LinearLayout rootView, @NonNull TextView description, @NonNull TextView disruptions, @NonNull LineTextView lineText, @NonNull TextView networkChanges) {
    this.rootView = rootView;
    this.description = description;
    this.disruptions = disruptions;
    this.lineText = lineText;
    this.networkChanges = networkChanges;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are built from the row's layout attributes, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attaching off, inflate returns the row root for bind. When attachToParent is true,
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.list_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListServiceBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so after a break id names the child that was absent.
    int id;
    missingId: {
      // The order is description, disruptions, line_text, network_changes. For example, a missing
      // disruptions view means description was found, id is disruptions at the break, and
      // line_text and network_changes are never searched for.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.disruptions;
      TextView disruptions = ViewBindings.findChildViewById(rootView, id);
      if (disruptions == null) {
        break missingId;
      }

      id = R.id.line_text;
      // A child with this id that is only a TextView, and not a LineTextView, throws
      // ClassCastException from the typed lookup.
      LineTextView lineText = ViewBindings.findChildViewById(rootView, id);
      if (lineText == null) {
        break missingId;
      }

      id = R.id.network_changes;
      TextView networkChanges = ViewBindings.findChildViewById(rootView, id);
      if (networkChanges == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children resolve, and it throws
      // ClassCastException if the type does not match.
      return new ListServiceBinding((LinearLayout) rootView, description, disruptions, lineText, networkChanges);
    }
    // getResourceName supplies the package:type/entry name that goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
