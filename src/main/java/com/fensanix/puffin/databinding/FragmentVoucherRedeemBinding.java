/*
 * View binding for fragment_voucher_redeem. bind() looks up the scroll container,
 * AuthenticationView, redeem container, code EditText and redeem MaterialButton under a
 * FrameLayout root. It returns a binding only when all five exist; otherwise it throws a
 * NullPointerException naming the first missing one.
 */
package com.fensanix.puffin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.core.ui.view.AuthenticationView;
import com.fensanix.puffin.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentVoucherRedeemBinding implements ViewBinding {
  /**
   * The root is typed as FrameLayout because bind() casts to it; getRoot() returns this view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final AuthenticationView authenticationView;

  @NonNull
  public final LinearLayout redeemContainer;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final MaterialButton redeemButton;

  private FragmentVoucherRedeemBinding(@NonNull FrameLayout rootView, @NonNull ScrollView scrollContainer, @NonNull AuthenticationView authenticationView, @NonNull LinearLayout redeemContainer, @NonNull EditText codeInput, @NonNull MaterialButton redeemButton) {
    this.rootView = rootView;
    this.scrollContainer = scrollContainer;
    this.authenticationView = authenticationView;
    this.redeemContainer = redeemContainer;
    this.codeInput = codeInput;
    this.redeemButton = redeemButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoucherRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the caller adds getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoucherRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, the root is added afterwards with
    // addView, so a null parent together with true fails there.
    View root = inflater.inflate(R.layout.fragment_voucher_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoucherRedeemBinding bind(@NonNull View rootView) {
    // Holds the id under lookup; once a lookup returns null, the block is left and this value
    // picks the name for the error.
    int id;
    missingId: {
      id = R.id.scroll_container;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      // Reached only if scroll_container was found. For example, a layout lacking
      // authentication_view stops here, and the message names authentication_view, not any later
      // view.
      id = R.id.authentication_view;
      AuthenticationView authenticationView = ViewBindings.findChildViewById(rootView, id);
      if (authenticationView == null) {
        break missingId;
      }

      id = R.id.redeem_container;
      LinearLayout redeemContainer = ViewBindings.findChildViewById(rootView, id);
      if (redeemContainer == null) {
        break missingId;
      }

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

      // Every local is non-null here, since each null breaks out before this line.
      return new FragmentVoucherRedeemBinding((FrameLayout) rootView, scrollContainer, authenticationView, redeemContainer, codeInput, redeemButton);
    }
    // getResourceName turns the int id into a readable package:id/name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
