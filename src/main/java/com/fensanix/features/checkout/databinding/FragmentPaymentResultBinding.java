/*
 * Binds the views of the payment result layout to typed fields in one pass. A caller either
 * inflates the layout through one of the two inflate methods, both of which end in bind, or passes
 * an already inflated root straight to bind. bind looks up each required view under the root in a
 * fixed order and stops at the first one that is absent, throwing with that view's resource name.
 * Only when all eighteen views are found does it construct the binding. After that the binding
 * holds nothing but final references to views of that one root.
 */
package com.fensanix.features.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.features.checkout.R;
import com.google.android.material.button.MaterialButton;

/**
 * Every field is final and non-null because bind refuses to construct an instance while any view
 * is missing; the root stays private and is reached through getRoot.
 */
public final class FragmentPaymentResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountDetails;

  @NonNull
  public final TextView code;

  @NonNull
  public final LinearLayout codeContainer;

  @NonNull
  public final TextView detailsHeader;

  @NonNull
  public final TextView detailsText;

  @NonNull
  public final TextView frequencyDetails;

  @NonNull
  public final LinearLayout frequencyGroup;

  @NonNull
  public final TextView operatorDetails;

  @NonNull
  public final LinearLayout operatorGroup;

  @NonNull
  public final TextView receiptDetails;

  @NonNull
  public final MaterialButton shareTicket;

  @NonNull
  public final MaterialButton successButtonLayoutNormal;

  @NonNull
  public final MaterialButton successButtonLayoutVerification;

  @NonNull
  public final TextView ticketDetails;

  @NonNull
  public final MaterialButton viewGiftedTickets;

  /**
   * Has its own id, view_gifted_tickets2, distinct from viewGiftedTickets, and bind requires both
   * to be present.
   */
  @NonNull
  public final MaterialButton viewGiftedTickets2;

  @NonNull
  public final MaterialButton voucherButtonLayoutNormal;

  @NonNull
  public final LinearLayout warningContainer;

  /**
   * Private so that bind is the only way to build one, which guarantees every argument was found
   * under the same root; parameters follow the order in which bind looks the views up.
   */
  private FragmentPaymentResultBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountDetails, @NonNull TextView code, @NonNull LinearLayout codeContainer, @NonNull TextView detailsHeader, @NonNull TextView detailsText, @NonNull TextView frequencyDetails, @NonNull LinearLayout frequencyGroup, @NonNull TextView operatorDetails, @NonNull LinearLayout operatorGroup, @NonNull TextView receiptDetails, @NonNull MaterialButton shareTicket, @NonNull MaterialButton successButtonLayoutNormal, @NonNull MaterialButton successButtonLayoutVerification, @NonNull TextView ticketDetails, @NonNull MaterialButton viewGiftedTickets, @NonNull MaterialButton viewGiftedTickets2, @NonNull MaterialButton voucherButtonLayoutNormal, @NonNull LinearLayout warningContainer) {
    this.rootView = rootView;
    this.amountDetails = amountDetails;
    this.code = code;
    this.codeContainer = codeContainer;
    this.detailsHeader = detailsHeader;
    this.detailsText = detailsText;
    this.frequencyDetails = frequencyDetails;
    this.frequencyGroup = frequencyGroup;
    this.operatorDetails = operatorDetails;
    this.operatorGroup = operatorGroup;
    this.receiptDetails = receiptDetails;
    this.shareTicket = shareTicket;
    this.successButtonLayoutNormal = successButtonLayoutNormal;
    this.successButtonLayoutVerification = successButtonLayoutVerification;
    this.ticketDetails = ticketDetails;
    this.viewGiftedTickets = viewGiftedTickets;
    this.viewGiftedTickets2 = viewGiftedTickets2;
    this.voucherButtonLayoutNormal = voucherButtonLayoutNormal;
    this.warningContainer = warningContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that was passed to bind, typed narrower than View so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentPaymentResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to be resolved
    // against and are dropped, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the inflated root rather than the
    // parent; a given parent still lets the root's layout params be built for that container type.
    View root = inflater.inflate(R.layout.fragment_payment_result, parent, false);
    // Attaching is done by hand afterwards; attachToParent true with a null parent throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentResultBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently being looked up, so after a break it names the first
    // missing one.
    int id;
    // Labelled block: any break skips the constructor call and lands on the error path below;
    // leaving the block any other way is impossible because it ends in a return.
    missingId: {
      id = R.id.amount_details;
      // Returns null when no view under rootView has this id; the generic result is cast at the
      // assignment, so a view of another type with this id throws ClassCastException.
      TextView amountDetails = ViewBindings.findChildViewById(rootView, id);
      if (amountDetails == null) {
        break missingId;
      }

      // Example: if the layout lacks R.id.code, id is set to it here, the null check below breaks,
      // and the thrown message ends with that id's resource name.
      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.code_container;
      LinearLayout codeContainer = ViewBindings.findChildViewById(rootView, id);
      if (codeContainer == null) {
        break missingId;
      }

      id = R.id.details_header;
      TextView detailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (detailsHeader == null) {
        break missingId;
      }

      id = R.id.details_text;
      TextView detailsText = ViewBindings.findChildViewById(rootView, id);
      if (detailsText == null) {
        break missingId;
      }

      id = R.id.frequency_details;
      TextView frequencyDetails = ViewBindings.findChildViewById(rootView, id);
      if (frequencyDetails == null) {
        break missingId;
      }

      id = R.id.frequency_group;
      LinearLayout frequencyGroup = ViewBindings.findChildViewById(rootView, id);
      if (frequencyGroup == null) {
        break missingId;
      }

      id = R.id.operator_details;
      TextView operatorDetails = ViewBindings.findChildViewById(rootView, id);
      if (operatorDetails == null) {
        break missingId;
      }

      id = R.id.operator_group;
      LinearLayout operatorGroup = ViewBindings.findChildViewById(rootView, id);
      if (operatorGroup == null) {
        break missingId;
      }

      id = R.id.receipt_details;
      TextView receiptDetails = ViewBindings.findChildViewById(rootView, id);
      if (receiptDetails == null) {
        break missingId;
      }

      id = R.id.share_ticket;
      MaterialButton shareTicket = ViewBindings.findChildViewById(rootView, id);
      if (shareTicket == null) {
        break missingId;
      }

      id = R.id.success_button_layout_normal;
      MaterialButton successButtonLayoutNormal = ViewBindings.findChildViewById(rootView, id);
      if (successButtonLayoutNormal == null) {
        break missingId;
      }

      id = R.id.success_button_layout_verification;
      MaterialButton successButtonLayoutVerification = ViewBindings.findChildViewById(rootView, id);
      if (successButtonLayoutVerification == null) {
        break missingId;
      }

      id = R.id.ticket_details;
      TextView ticketDetails = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetails == null) {
        break missingId;
      }

      id = R.id.view_gifted_tickets;
      MaterialButton viewGiftedTickets = ViewBindings.findChildViewById(rootView, id);
      if (viewGiftedTickets == null) {
        break missingId;
      }

      id = R.id.view_gifted_tickets2;
      MaterialButton viewGiftedTickets2 = ViewBindings.findChildViewById(rootView, id);
      if (viewGiftedTickets2 == null) {
        break missingId;
      }

      id = R.id.voucher_button_layout_normal;
      MaterialButton voucherButtonLayoutNormal = ViewBindings.findChildViewById(rootView, id);
      if (voucherButtonLayoutNormal == null) {
        break missingId;
      }

      id = R.id.warning_container;
      LinearLayout warningContainer = ViewBindings.findChildViewById(rootView, id);
      if (warningContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after every child was found.
      return new FragmentPaymentResultBinding((ConstraintLayout) rootView, amountDetails, code, codeContainer, detailsHeader, detailsText, frequencyDetails, frequencyGroup, operatorDetails, operatorGroup, receiptDetails, shareTicket, successButtonLayoutNormal, successButtonLayoutVerification, ticketDetails, viewGiftedTickets, viewGiftedTickets2, voucherButtonLayoutNormal, warningContainer);
    }
    // getResourceName gives the id in package:type/entry form and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate and bind need no try block; nothing in this
    // class catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
