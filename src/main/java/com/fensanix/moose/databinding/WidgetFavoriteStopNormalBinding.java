/*
 * Binds the widget_favorite_stop_normal layout: a LinearLayout root with a stop_name TextView and
 * an icon ImageView. Both inflate overloads go through bind, which finds the two children by ID.
 * bind throws a NullPointerException naming the first one it cannot find.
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

public final class WidgetFavoriteStopNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView stopName;

  @NonNull
  public final ImageView icon;

  private WidgetFavoriteStopNormalBinding(@NonNull LinearLayout rootView, @NonNull TextView stopName, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.stopName = stopName;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFavoriteStopNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFavoriteStopNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; addView does when attachToParent is true, and that case
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_favorite_stop_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFavoriteStopNormalBinding bind(@NonNull View rootView) {
    int id;
    // stop_name is looked up before icon, so when both are absent the message names stop_name.
    missingId: {
      id = R.id.stop_name;
      TextView stopName = ViewBindings.findChildViewById(rootView, id);
      if (stopName == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws a ClassCastException.
      return new WidgetFavoriteStopNormalBinding((LinearLayout) rootView, stopName, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This throw is reached only through a break; a bind that finds both views returns inside the
    // block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
