/*
 * Gives typed access to the views of the wrong_date_time_layout layout: a title, body text, an
 * icon and two MaterialButtons inside a ConstraintLayout root. inflate creates the view tree and
 * hands it to bind, which finds each child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. The root is both the result of getRoot
 * and the value of the wrongDateTimeContainer field.
 */
package com.fensanix.puffin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.puffin.R;
import com.google.android.material.button.MaterialButton;

public final class WrongDateTimeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialButton moreInfoButton;

  @NonNull
  public final MaterialButton settingsButton;

  @NonNull
  public final TextView title;

  /**
   * Same object as the root view; bind casts the root and stores it both here and in rootView.
   */
  @NonNull
  public final ConstraintLayout wrongDateTimeContainer;

  private WrongDateTimeLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body,
      @NonNull ImageView icon, @NonNull MaterialButton moreInfoButton,
      @NonNull MaterialButton settingsButton, @NonNull TextView title,
      @NonNull ConstraintLayout wrongDateTimeContainer) {
    this.rootView = rootView;
    this.body = body;
    this.icon = icon;
    this.moreInfoButton = moreInfoButton;
    this.settingsButton = settingsButton;
    this.title = title;
    this.wrongDateTimeContainer = wrongDateTimeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching.
   */
  @NonNull
  public static WrongDateTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrongDateTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that the view is added below only when asked, while a given
    // parent still supplies layout params. A null parent with attachToParent true makes addView
    // throw.
    View root = inflater.inflate(R.layout.wrong_date_time_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WrongDateTimeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    // For example, if body, icon and more_info_button are found but settings_button is null, the
    // break leaves id at R.id.settings_button and title is never searched.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.more_info_button;
      MaterialButton moreInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoButton == null) {
        break missingId;
      }

      id = R.id.settings_button;
      MaterialButton settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast comes after all five child lookups, so a root that is not a ConstraintLayout
      // fails here with ClassCastException instead of the missing-view error.
      ConstraintLayout wrongDateTimeContainer = (ConstraintLayout) rootView;

      return new WrongDateTimeLayoutBinding((ConstraintLayout) rootView, body, icon,
          moreInfoButton, settingsButton, title, wrongDateTimeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
