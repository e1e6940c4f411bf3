/*
 * Binds list_topup_operator to its LinearLayout root, an operator logo ImageView and an operator
 * name TextView; bind requires both and throws naming the first one absent.
 */
package com.fensanix.puffin.databinding;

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

import com.fensanix.puffin.R;

public final class ListTopupOperatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView operatorLogo;

  @NonNull
  public final TextView operatorName;

  private ListTopupOperatorBinding(@NonNull LinearLayout rootView, @NonNull ImageView operatorLogo, @NonNull TextView operatorName) {
    this.rootView = rootView;
    this.operatorLogo = operatorLogo;
    this.operatorName = operatorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTopupOperatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTopupOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_topup_operator, parent, false);
    // The root is attached before bind runs. bind searches beneath root itself, so being attached
    // does not change which views it finds.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTopupOperatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // operator_logo is checked before operator_name, which decides which id the exception names
      // when both are missing.
      id = R.id.operator_logo;
      ImageView operatorLogo = ViewBindings.findChildViewById(rootView, id);
      if (operatorLogo == null) {
        break missingId;
      }

      id = R.id.operator_name;
      TextView operatorName = ViewBindings.findChildViewById(rootView, id);
      if (operatorName == null) {
        break missingId;
      }

      // Every argument is known to be non-null here, matching the @NonNull fields.
      return new ListTopupOperatorBinding((LinearLayout) rootView, operatorLogo, operatorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
