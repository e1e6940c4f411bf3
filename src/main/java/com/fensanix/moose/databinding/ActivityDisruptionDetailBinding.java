/*
 * Binds the disruption-detail layout's views to typed fields. inflate builds the view tree and
 * hands its root to bind. bind looks up each required child by id and either returns the binding
 * or throws an exception naming the first id it could not find.
 */
package com.fensanix.moose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.moose.R;

public final class ActivityDisruptionDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextView disruptionDescription;

  @NonNull
  public final TextView disruptionHeader;

  /**
   * The root is passed twice because the layout's root ScrollView is itself the scrollContainer,
   * so rootView and scrollContainer refer to the same object.
   */
  private ActivityDisruptionDetailBinding(@NonNull ScrollView rootView, @NonNull ScrollView scrollContainer, @NonNull TextView disruptionDescription, @NonNull TextView disruptionHeader) {
    this.rootView = rootView;
    this.scrollContainer = scrollContainer;
    this.disruptionDescription = disruptionDescription;
    this.disruptionHeader = disruptionHeader;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisruptionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisruptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent without attaching, so the parent supplies the
    // layout params, and it is added by hand only when asked. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_disruption_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisruptionDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was absent. The
    // labelled block lets every miss share a single throw.
    missingId: {
      // The container needs no lookup because it is the root itself. The cast throws
      // ClassCastException if the root is not a ScrollView.
      ScrollView scrollContainer = (ScrollView) rootView;

      id = R.id.disruption_description;
      TextView disruptionDescription = ViewBindings.findChildViewById(rootView, id);
      if (disruptionDescription == null) {
        break missingId;
      }

      id = R.id.disruption_header;
      TextView disruptionHeader = ViewBindings.findChildViewById(rootView, id);
      if (disruptionHeader == null) {
        break missingId;
      }

      return new ActivityDisruptionDetailBinding((ScrollView) rootView, scrollContainer, disruptionDescription, disruptionHeader);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
