/*
 * Binds list_topup_location_permission to its LinearLayout root, a permission message TextView, a
 * ProgressBar and a MaterialButton. inflate builds the tree and calls bind. bind finds the three
 * views by id in declaration order and either returns a holder or throws naming the first missing
 * id.
 */
package com.fensanix.puffin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.puffin.R;
import com.google.android.material.button.MaterialButton;

public final class ListTopupLocationPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView permissionText;

  /**
   * Declared as ProgressBar, so the view behind permission_progress must be a ProgressBar or a
   * subclass, or bind fails its assignment with ClassCastException.
   */
  @NonNull
  public final ProgressBar permissionProgress;

  @NonNull
  public final MaterialButton permissionAction;

  private ListTopupLocationPermissionBinding(@NonNull LinearLayout rootView, @NonNull TextView permissionText, @NonNull ProgressBar permissionProgress, @NonNull MaterialButton permissionAction) {
    this.rootView = rootView;
    this.permissionText = permissionText;
    this.permissionProgress = permissionProgress;
    this.permissionAction = permissionAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTopupLocationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTopupLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; the inflater returns the layout's own root, which is what
    // bind expects to cast to LinearLayout.
    View root = inflater.inflate(R.layout.list_topup_location_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTopupLocationPermissionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stands in for a chain of nested ifs. Any missing view jumps past the
    // return to the throw, with id still set to that view's id.
    missingId: {
      id = R.id.permission_text;
      TextView permissionText = ViewBindings.findChildViewById(rootView, id);
      if (permissionText == null) {
        break missingId;
      }

      id = R.id.permission_progress;
      ProgressBar permissionProgress = ViewBindings.findChildViewById(rootView, id);
      if (permissionProgress == null) {
        break missingId;
      }

      id = R.id.permission_action;
      MaterialButton permissionAction = ViewBindings.findChildViewById(rootView, id);
      if (permissionAction == null) {
        break missingId;
      }

      return new ListTopupLocationPermissionBinding((LinearLayout) rootView, permissionText, permissionProgress, permissionAction);
    }
    // Reached only through a break, since the block's last statement returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
