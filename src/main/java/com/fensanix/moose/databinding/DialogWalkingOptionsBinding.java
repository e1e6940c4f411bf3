/*
 * Binds the dialog_walking_options layout: a LinearLayout root with cancel and done buttons, a
 * checkbox, a minimise container, and three speed buttons named fast, medium and slow. inflate
 * creates the tree from the resource and calls bind, which looks up the seven children by ID one
 * after another. It returns a binding only when every one is present, and otherwise throws a
 * NullPointerException naming the first missing ID. The fields are public and final, so callers
 * read the views directly for the binding's lifetime.
 */
package com.fensanix.moose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fensanix.moose.R;
import com.google.android.material.button.MaterialButton;

public final class DialogWalkingOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final CheckBox minimiseCheckbox;

  @NonNull
  public final LinearLayout minimiseContainer;

  @NonNull
  public final MaterialButton speedFast;

  @NonNull
  public final MaterialButton speedMedium;

  @NonNull
  public final MaterialButton speedSlow;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked for
   * null.
   */
  private DialogWalkingOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton cancelButton,
      @NonNull MaterialButton doneButton,
      @NonNull CheckBox minimiseCheckbox,
      @NonNull LinearLayout minimiseContainer,
      @NonNull MaterialButton speedFast,
      @NonNull MaterialButton speedMedium,
      @NonNull MaterialButton speedSlow) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.doneButton = doneButton;
    this.minimiseCheckbox = minimiseCheckbox;
    this.minimiseContainer = minimiseContainer;
    this.speedFast = speedFast;
    this.speedMedium = speedMedium;
    this.speedSlow = speedSlow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWalkingOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWalkingOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater uses the parent only for layout params; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_walking_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWalkingOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before every lookup, the code after the block can report exactly which
    // of the seven IDs had no view. On success, the return inside the block means that code never
    // runs.
    missingId: {
      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.done_button;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.minimise_checkbox;
      CheckBox minimiseCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (minimiseCheckbox == null) {
        break missingId;
      }

      id = R.id.minimise_container;
      LinearLayout minimiseContainer = ViewBindings.findChildViewById(rootView, id);
      if (minimiseContainer == null) {
        break missingId;
      }

      // The speed buttons are looked up in the order fast, medium, slow, so if several are absent
      // only the first of them in that order is reported.
      id = R.id.speed_fast;
      MaterialButton speedFast = ViewBindings.findChildViewById(rootView, id);
      if (speedFast == null) {
        break missingId;
      }

      id = R.id.speed_medium;
      MaterialButton speedMedium = ViewBindings.findChildViewById(rootView, id);
      if (speedMedium == null) {
        break missingId;
      }

      id = R.id.speed_slow;
      MaterialButton speedSlow = ViewBindings.findChildViewById(rootView, id);
      if (speedSlow == null) {
        break missingId;
      }

      return new DialogWalkingOptionsBinding((LinearLayout) rootView, cancelButton, doneButton, minimiseCheckbox, minimiseContainer, speedFast, speedMedium, speedSlow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
