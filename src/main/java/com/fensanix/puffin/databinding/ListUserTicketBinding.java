/*
 * Binds a list item whose FrameLayout root wraps a single UserTicketView, so an adapter can reach
 * that view directly after inflating the item. The one lookup in bind either succeeds and returns
 * a binding or throws with the missing ID's resource name.
 */
package com.fensanix.puffin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.features.tickets.ui.view.UserTicketView;
import com.fensanix.puffin.R;

public final class ListUserTicketBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UserTicketView userTicket;

  private ListUserTicketBinding(@NonNull FrameLayout rootView, @NonNull UserTicketView userTicket) {
    this.rootView = rootView;
    this.userTicket = userTicket;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListUserTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListUserTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent's layout params still apply. A true attachToParent then adds
    // the root to parent and therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.list_user_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListUserTicketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.user_ticket;
      // The generic lookup result is assigned straight to UserTicketView, so a view of another
      // class at user_ticket throws ClassCastException here, not the missing-ID exception.
      UserTicketView userTicket = ViewBindings.findChildViewById(rootView, id);
      if (userTicket == null) {
        break missingId;
      }

      // The root must actually be a FrameLayout, otherwise this cast throws ClassCastException
      // before any binding is returned.
      return new ListUserTicketBinding((FrameLayout) rootView, userTicket);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
