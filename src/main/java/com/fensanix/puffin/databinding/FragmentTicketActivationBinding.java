/*
 * Holds typed references to the twenty-three views of the ticket activation layout so callers read
 * and change them through fields. Either inflate overload builds the layout detached, optionally
 * adds it to the parent, and passes its root to bind. bind resolves each view below that root in
 * field order. The first view that is absent stops the lookups and produces an exception naming
 * its resource, while a view of an unexpected class fails its assignment with ClassCastException.
 * The private constructor runs only when all lookups succeed, so every view field of an instance
 * was found by bind.
 */
package com.fensanix.puffin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.features.tickets.ui.view.CarnetView;
import com.fensanix.puffin.R;
import com.fensanix.puffin.ui.view.PassengerClassesView;
import com.google.android.material.button.MaterialButton;

public final class FragmentTicketActivationBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionActivate;

  @NonNull
  public final MaterialButton actionCancel;

  @NonNull
  public final MaterialButton actionConfirmActivation;

  @NonNull
  public final ConstraintLayout actionConfirmContainer;

  @NonNull
  public final LinearLayout activateFixedDateContainer;

  @NonNull
  public final TextView activateSchedule;

  @NonNull
  public final TextView activationWarningTitleText;

  /**
   * Declared with the CarnetView class, so bind succeeds only if the view under carnet_view is
   * that class or a subclass.
   */
  @NonNull
  public final CarnetView carnetView;

  /**
   * Typed as plain View, as is expiryDivider; bind checks only that a view with the id exists.
   */
  @NonNull
  public final View detailsDivider;

  @NonNull
  public final View expiryDivider;

  @NonNull
  public final TextView fixedDateEnd;

  @NonNull
  public final TextView fixedDateStart;

  @NonNull
  public final MaterialButton getVerifiedButton;

  @NonNull
  public final TextView passengerClassPassengers;

  /**
   * Requires a PassengerClassesView at passenger_classes; passengerClassPassengers beside it is a
   * separate TextView with its own id.
   */
  @NonNull
  public final PassengerClassesView passengerClasses;

  /**
   * Uses the progress id, which the top-ups layout also uses; lookups are scoped to the given
   * root, so each binding finds the view in its own layout.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView ticketDescription;

  @NonNull
  public final TextView ticketExpiry;

  @NonNull
  public final TextView ticketName;

  @NonNull
  public final ScrollView ticketScrollView;

  @NonNull
  public final ConstraintLayout verificationContainer;

  @NonNull
  public final ImageView verificationRequiredIcon;

  @NonNull
  public final TextView verificationRequiredText;

  /**
   * Takes the root plus twenty-three views in the same order as bind's lookups; only bind calls
   * it.
   */
  private FragmentTicketActivationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionActivate, @NonNull MaterialButton actionCancel,
      @NonNull MaterialButton actionConfirmActivation,
      @NonNull ConstraintLayout actionConfirmContainer,
      @NonNull LinearLayout activateFixedDateContainer, @NonNull TextView activateSchedule,
      @NonNull TextView activationWarningTitleText, @NonNull CarnetView carnetView,
      @NonNull View detailsDivider, @NonNull View expiryDivider, @NonNull TextView fixedDateEnd,
      @NonNull TextView fixedDateStart, @NonNull MaterialButton getVerifiedButton,
      @NonNull TextView passengerClassPassengers, @NonNull PassengerClassesView passengerClasses,
      @NonNull ProgressBar progress, @NonNull TextView ticketDescription,
      @NonNull TextView ticketExpiry, @NonNull TextView ticketName,
      @NonNull ScrollView ticketScrollView, @NonNull ConstraintLayout verificationContainer,
      @NonNull ImageView verificationRequiredIcon, @NonNull TextView verificationRequiredText) {
    this.rootView = rootView;
    this.actionActivate = actionActivate;
    this.actionCancel = actionCancel;
    this.actionConfirmActivation = actionConfirmActivation;
    this.actionConfirmContainer = actionConfirmContainer;
    this.activateFixedDateContainer = activateFixedDateContainer;
    this.activateSchedule = activateSchedule;
    this.activationWarningTitleText = activationWarningTitleText;
    this.carnetView = carnetView;
    this.detailsDivider = detailsDivider;
    this.expiryDivider = expiryDivider;
    this.fixedDateEnd = fixedDateEnd;
    this.fixedDateStart = fixedDateStart;
    this.getVerifiedButton = getVerifiedButton;
    this.passengerClassPassengers = passengerClassPassengers;
    this.passengerClasses = passengerClasses;
    this.progress = progress;
    this.ticketDescription = ticketDescription;
    this.ticketExpiry = ticketExpiry;
    this.ticketName = ticketName;
    this.ticketScrollView = ticketScrollView;
    this.verificationContainer = verificationContainer;
    this.verificationRequiredIcon = verificationRequiredIcon;
    this.verificationRequiredText = verificationRequiredText;
  }

  /**
   * Returns the root passed to bind, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketActivationBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root that has no parent layout params and is not attached; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root instead of the parent; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_ticket_activation, parent, false);
    // A true flag with a null parent throws NullPointerException on addView, so callers must pass
    // a parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketActivationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // Any null result breaks past the constructor to the throw below, with id left at the view
    // that failed. For example, if ticket_name were absent, the eighteen views before it would
    // already be found and ticket_scroll_view onward would not be looked up.
    missingId: {
      id = R.id.action_activate;
      // findChildViewById is generic, so the MaterialButton type comes from this assignment; a
      // view of another class under this id throws ClassCastException here.
      MaterialButton actionActivate = ViewBindings.findChildViewById(rootView, id);
      if (actionActivate == null) {
        break missingId;
      }

      id = R.id.action_cancel;
      MaterialButton actionCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.action_confirm_activation;
      MaterialButton actionConfirmActivation = ViewBindings.findChildViewById(rootView, id);
      if (actionConfirmActivation == null) {
        break missingId;
      }

      id = R.id.action_confirm_container;
      ConstraintLayout actionConfirmContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionConfirmContainer == null) {
        break missingId;
      }

      id = R.id.activate_fixed_date_container;
      LinearLayout activateFixedDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (activateFixedDateContainer == null) {
        break missingId;
      }

      id = R.id.activate_schedule;
      TextView activateSchedule = ViewBindings.findChildViewById(rootView, id);
      if (activateSchedule == null) {
        break missingId;
      }

      id = R.id.activation_warning_title_text;
      TextView activationWarningTitleText = ViewBindings.findChildViewById(rootView, id);
      if (activationWarningTitleText == null) {
        break missingId;
      }

      id = R.id.carnet_view;
      // If carnet_view exists but is not a CarnetView, binding fails here with ClassCastException,
      // not with the missing-view message.
      CarnetView carnetView = ViewBindings.findChildViewById(rootView, id);
      if (carnetView == null) {
        break missingId;
      }

      id = R.id.details_divider;
      // As a plain View, any view class under details_divider passes; only a null result fails.
      View detailsDivider = ViewBindings.findChildViewById(rootView, id);
      if (detailsDivider == null) {
        break missingId;
      }

      id = R.id.expiry_divider;
      View expiryDivider = ViewBindings.findChildViewById(rootView, id);
      if (expiryDivider == null) {
        break missingId;
      }

      id = R.id.fixed_date_end;
      TextView fixedDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (fixedDateEnd == null) {
        break missingId;
      }

      id = R.id.fixed_date_start;
      TextView fixedDateStart = ViewBindings.findChildViewById(rootView, id);
      if (fixedDateStart == null) {
        break missingId;
      }

      id = R.id.get_verified_button;
      MaterialButton getVerifiedButton = ViewBindings.findChildViewById(rootView, id);
      if (getVerifiedButton == null) {
        break missingId;
      }

      id = R.id.passenger_class_passengers;
      TextView passengerClassPassengers = ViewBindings.findChildViewById(rootView, id);
      if (passengerClassPassengers == null) {
        break missingId;
      }

      id = R.id.passenger_classes;
      PassengerClassesView passengerClasses = ViewBindings.findChildViewById(rootView, id);
      if (passengerClasses == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.ticket_description;
      TextView ticketDescription = ViewBindings.findChildViewById(rootView, id);
      if (ticketDescription == null) {
        break missingId;
      }

      id = R.id.ticket_expiry;
      TextView ticketExpiry = ViewBindings.findChildViewById(rootView, id);
      if (ticketExpiry == null) {
        break missingId;
      }

      id = R.id.ticket_name;
      TextView ticketName = ViewBindings.findChildViewById(rootView, id);
      if (ticketName == null) {
        break missingId;
      }

      id = R.id.ticket_scroll_view;
      ScrollView ticketScrollView = ViewBindings.findChildViewById(rootView, id);
      if (ticketScrollView == null) {
        break missingId;
      }

      id = R.id.verification_container;
      ConstraintLayout verificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (verificationContainer == null) {
        break missingId;
      }

      id = R.id.verification_required_icon;
      ImageView verificationRequiredIcon = ViewBindings.findChildViewById(rootView, id);
      if (verificationRequiredIcon == null) {
        break missingId;
      }

      id = R.id.verification_required_text;
      TextView verificationRequiredText = ViewBindings.findChildViewById(rootView, id);
      if (verificationRequiredText == null) {
        // This is the last check; passing it means all twenty-three views were found.
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout; given any other view
      // type, bind throws ClassCastException here, after all lookups have passed.
      return new FragmentTicketActivationBinding((ConstraintLayout) rootView, actionActivate,
          actionCancel, actionConfirmActivation, actionConfirmContainer,
          activateFixedDateContainer, activateSchedule, activationWarningTitleText, carnetView,
          detailsDivider, expiryDivider, fixedDateEnd, fixedDateStart, getVerifiedButton,
          passengerClassPassengers, passengerClasses, progress, ticketDescription, ticketExpiry,
          ticketName, ticketScrollView, verificationContainer, verificationRequiredIcon,
          verificationRequiredText);
    }
    // Reached only through a break, so id is the failing lookup; getResourceName gives its
    // package:id/name form, ending in :id/ticket_name when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends the name to a fixed prefix; NullPointerException is unchecked, so bind and
    // the inflate overloads declare no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
