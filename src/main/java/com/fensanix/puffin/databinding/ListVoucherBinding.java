/*
 * Binds a voucher row with a LinearLayout root and two TextViews for the code and the title,
 * resolved once in bind so adapter code can set text without searching the hierarchy. bind either
 * returns a binding with both fields set or throws a NullPointerException naming the first absent
 * ID.
 */
package com.fensanix.puffin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.puffin.R;

public final class ListVoucherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView voucherCode;

  @NonNull
  public final TextView voucherTitle;

  private ListVoucherBinding(@NonNull LinearLayout rootView, @NonNull TextView voucherCode, @NonNull TextView voucherTitle) {
    this.rootView = rootView;
    this.voucherCode = voucherCode;
    this.voucherTitle = voucherTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Actual attachment is done by addView below
    // and only when attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.list_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListVoucherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.voucher_code;
      TextView voucherCode = ViewBindings.findChildViewById(rootView, id);
      if (voucherCode == null) {
        break missingId;
      }

      id = R.id.voucher_title;
      TextView voucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (voucherTitle == null) {
        break missingId;
      }

      // The order here matches the constructor parameters, code first and then title. Swapping
      // them would still compile, since both are TextViews, but would put each view into the
      // other's field.
      return new ListVoucherBinding((LinearLayout) rootView, voucherCode, voucherTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
