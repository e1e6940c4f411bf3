/*
 * Binds list_topup_voucher_redeem to its LinearLayout root, a code EditText and a redeem control
 * typed only as TextView; bind requires both and throws naming the first one absent.
 */
package com.fensanix.puffin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.puffin.R;

public final class ListTopupVoucherRedeemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText codeInput;

  /**
   * Typed as TextView, so callers get only TextView methods. ListTopupVoucherRedeemCardBinding
   * binds the same redeem_button id as a MaterialButton in its own layout.
   */
  @NonNull
  public final TextView redeemButton;

  private ListTopupVoucherRedeemBinding(@NonNull LinearLayout rootView, @NonNull EditText codeInput, @NonNull TextView redeemButton) {
    this.rootView = rootView;
    this.codeInput = codeInput;
    this.redeemButton = redeemButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTopupVoucherRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTopupVoucherRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or addView below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.list_topup_voucher_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTopupVoucherRedeemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // code_input is also the id ListTopupVoucherRedeemCardBinding looks up. Ids are resolved
      // within each tree, so each binding finds the view in its own inflated layout.
      id = R.id.code_input;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.redeem_button;
      TextView redeemButton = ViewBindings.findChildViewById(rootView, id);
      if (redeemButton == null) {
        break missingId;
      }

      return new ListTopupVoucherRedeemBinding((LinearLayout) rootView, codeInput, redeemButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
