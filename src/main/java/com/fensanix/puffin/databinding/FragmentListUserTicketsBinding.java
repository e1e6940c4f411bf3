/*
 * Holds typed references to the views of the user tickets layout so callers reach them through
 * fields. Inflation produces the root, and bind resolves all thirteen required child views below
 * it in field order. It wraps the wrong_date_time_container view in its own binding. The first
 * view not found aborts binding with an exception carrying its resource name, and the private
 * constructor runs only after every lookup has succeeded.
 */
package com.fensanix.puffin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.puffin.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentListUserTicketsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addTicket;

  @NonNull
  public final MaterialButton buttonHeartbeatInformation;

  @NonNull
  public final MaterialButton buttonHeartbeatRefresh;

  @NonNull
  public final ImageView chevron;

  /**
   * Typed as plain View, so any view class with this id is accepted; only its presence is checked.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout heartbeatDisabledLayout;

  @NonNull
  public final TextView heartbeatDisabledText;

  @NonNull
  public final TextView heartbeatDisabledTitle;

  @NonNull
  public final ProgressBar heartbeatProgress;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Holds the nested binding built from the container view, not the container itself.
   */
  @NonNull
  public final WrongDateTimeLayoutBinding wrongDateTimeContainer;

  /**
   * Only bind calls this, after every argument has been found.
   */
  private FragmentListUserTicketsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addTicket, @NonNull MaterialButton buttonHeartbeatInformation,
      @NonNull MaterialButton buttonHeartbeatRefresh, @NonNull ImageView chevron,
      @NonNull View divider, @NonNull ConstraintLayout heartbeatDisabledLayout,
      @NonNull TextView heartbeatDisabledText, @NonNull TextView heartbeatDisabledTitle,
      @NonNull ProgressBar heartbeatProgress, @NonNull ImageView icon, @NonNull TextView label,
      @NonNull RecyclerView recycler,
      @NonNull WrongDateTimeLayoutBinding wrongDateTimeContainer) {
    this.rootView = rootView;
    this.addTicket = addTicket;
    this.buttonHeartbeatInformation = buttonHeartbeatInformation;
    this.buttonHeartbeatRefresh = buttonHeartbeatRefresh;
    this.chevron = chevron;
    this.divider = divider;
    this.heartbeatDisabledLayout = heartbeatDisabledLayout;
    this.heartbeatDisabledText = heartbeatDisabledText;
    this.heartbeatDisabledTitle = heartbeatDisabledTitle;
    this.heartbeatProgress = heartbeatProgress;
    this.icon = icon;
    this.label = label;
    this.recycler = recycler;
    this.wrongDateTimeContainer = wrongDateTimeContainer;
  }

  /**
   * Returns the same view that bind was given, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListUserTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the caller must add the root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListUserTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the return value is the layout root; attachment, if requested,
    // follows as a separate addView on a parent that must not be null.
    View root = inflater.inflate(R.layout.fragment_list_user_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListUserTicketsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // Thirteen lookups in field order. Each stores its id first, so on failure the message names
    // exactly the view that was absent, and lookups after it are not attempted.
    missingId: {
      id = R.id.add_ticket;
      ConstraintLayout addTicket = ViewBindings.findChildViewById(rootView, id);
      if (addTicket == null) {
        break missingId;
      }

      id = R.id.button_heartbeat_information;
      // If the view under this id is not a MaterialButton, the generic lookup's result fails this
      // assignment with ClassCastException rather than the missing-view exception.
      MaterialButton buttonHeartbeatInformation = ViewBindings.findChildViewById(rootView, id);
      if (buttonHeartbeatInformation == null) {
        break missingId;
      }

      id = R.id.button_heartbeat_refresh;
      MaterialButton buttonHeartbeatRefresh = ViewBindings.findChildViewById(rootView, id);
      if (buttonHeartbeatRefresh == null) {
        break missingId;
      }

      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.heartbeat_disabled_layout;
      ConstraintLayout heartbeatDisabledLayout = ViewBindings.findChildViewById(rootView, id);
      if (heartbeatDisabledLayout == null) {
        break missingId;
      }

      id = R.id.heartbeat_disabled_text;
      TextView heartbeatDisabledText = ViewBindings.findChildViewById(rootView, id);
      if (heartbeatDisabledText == null) {
        break missingId;
      }

      id = R.id.heartbeat_disabled_title;
      TextView heartbeatDisabledTitle = ViewBindings.findChildViewById(rootView, id);
      if (heartbeatDisabledTitle == null) {
        break missingId;
      }

      id = R.id.heartbeat_progress;
      ProgressBar heartbeatProgress = ViewBindings.findChildViewById(rootView, id);
      if (heartbeatProgress == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.wrong_date_time_container;
      // Looked up as a plain View because it is needed only as the root handed to the nested bind
      // below.
      View wrongDateTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (wrongDateTimeContainer == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind is never given a null view.
      WrongDateTimeLayoutBinding binding_wrongDateTimeContainer = WrongDateTimeLayoutBinding.bind(wrongDateTimeContainer);

      // Every argument here has passed its null check, matching the @NonNull fields; the root cast
      // needs a ConstraintLayout.
      return new FragmentListUserTicketsBinding((ConstraintLayout) rootView, addTicket,
          buttonHeartbeatInformation, buttonHeartbeatRefresh, chevron, divider,
          heartbeatDisabledLayout, heartbeatDisabledText, heartbeatDisabledTitle, heartbeatProgress,
          icon, label, recycler, binding_wrongDateTimeContainer);
    }
    // getResourceName turns the failing id into package:id/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
