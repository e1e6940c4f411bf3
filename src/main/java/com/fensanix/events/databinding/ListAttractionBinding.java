/*
 * Binds one attraction list row. inflate creates the row layout, and bind finds its distance text,
 * image and title under the root, throwing if any is missing. The returned object keeps direct
 * references to the three views, so filling the row later needs no further lookups.
 */
package com.fensanix.events.databinding;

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

import com.fensanix.events.R;

public final class ListAttractionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attractionDistance;

  @NonNull
  public final ImageView attractionImage;

  @NonNull
  public final TextView attractionTitle;

  private ListAttractionBinding(@NonNull LinearLayout rootView, @NonNull TextView attractionDistance, @NonNull ImageView attractionImage, @NonNull TextView attractionTitle) {
    this.rootView = rootView;
    this.attractionDistance = attractionDistance;
    this.attractionImage = attractionImage;
    this.attractionTitle = attractionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListAttractionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAttractionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only lends layout parameters during inflation. With attachToParent true it must
    // be non-null, since the row is then added to it by addView.
    View root = inflater.inflate(R.layout.list_attraction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListAttractionBinding bind(@NonNull View rootView) {
    // Lookups run in the order distance, image, title, and id keeps the one being tried, so the
    // error names exactly the view that failed.
    int id;
    missingId: {
      id = R.id.attraction_distance;
      // Only descendants of rootView are searched, and a root that is not a ViewGroup yields null
      // here.
      TextView attractionDistance = ViewBindings.findChildViewById(rootView, id);
      if (attractionDistance == null) {
        break missingId;
      }

      id = R.id.attraction_image;
      ImageView attractionImage = ViewBindings.findChildViewById(rootView, id);
      if (attractionImage == null) {
        break missingId;
      }

      id = R.id.attraction_title;
      TextView attractionTitle = ViewBindings.findChildViewById(rootView, id);
      if (attractionTitle == null) {
        break missingId;
      }

      // The cast means the row layout's root must be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ListAttractionBinding((LinearLayout) rootView, attractionDistance, attractionImage, attractionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message ends in id/attraction_image when, for
    // example, only the image is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
