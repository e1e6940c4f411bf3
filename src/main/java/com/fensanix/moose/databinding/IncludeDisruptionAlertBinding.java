/*
 * Holds typed references into the inflated disruption alert layout: the root LinearLayout and its
 * details TextView. Both inflate overloads end in bind, and bind can also be called on a view that
 * is already in the hierarchy. The references are resolved once and stay final, and bind throws as
 * soon as a required child is absent.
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

public final class IncludeDisruptionAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alertContainer;

  @NonNull
  public final TextView alertDetailsText;

  private IncludeDisruptionAlertBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alertContainer, @NonNull TextView alertDetailsText) {
    this.rootView = rootView;
    this.alertContainer = alertContainer;
    this.alertDetailsText = alertDetailsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDisruptionAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDisruptionAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root's layout attributes become LayoutParams, but attaching
    // is left for below so the returned root is the layout's own root and not the parent. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.include_disruption_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDisruptionAlertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast is unchecked, so a root that is not a LinearLayout throws ClassCastException
      // before any child lookup.
      LinearLayout alertContainer = (LinearLayout) rootView;

      id = R.id.alert_details_text;
      TextView alertDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (alertDetailsText == null) {
        break missingId;
      }

      return new IncludeDisruptionAlertBinding((LinearLayout) rootView, alertContainer,
          alertDetailsText);
    }
    // At this point id still holds alert_details_text, which is the only id assigned, so the
    // message names that entry through its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
