/*
 * Binds list_topup_voucher_redeem_card to its LinearLayout root, a code EditText and a
 * MaterialButton for redeeming. inflate builds the tree and calls bind, which finds both views by
 * id, code_input first, and throws naming the first one missing.
 */
package com.fensanix.puffin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.puffin.R;
import com.google.android.material.button.MaterialButton;

public final class ListTopupVoucherRedeemCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText codeInput;

  /**
   * ListTopupVoucherRedeemBinding types redeem_button as TextView, but this binding requires a
   * MaterialButton. Passing that other layout's root to this bind therefore fails at the
   * assignment unless its view is one.
   */
  @NonNull
  public final MaterialButton redeemButton;

  private ListTopupVoucherRedeemCardBinding(@NonNull LinearLayout rootView, @NonNull EditText codeInput, @NonNull MaterialButton redeemButton) {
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
  public static ListTopupVoucherRedeemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTopupVoucherRedeemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that the layout's root, not parent, comes back for bind to
    // cast.
    View root = inflater.inflate(R.layout.list_topup_voucher_redeem_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTopupVoucherRedeemCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.code_input;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.redeem_button;
      MaterialButton redeemButton = ViewBindings.findChildViewById(rootView, id);
      if (redeemButton == null) {
        break missingId;
      }

      return new ListTopupVoucherRedeemCardBinding((LinearLayout) rootView, codeInput, redeemButton);
    }
    // Resolves the failing id to its full resource name for the message; the NullPointerException
    // carries no other detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
