/*
 * Binds a user list row whose LinearLayout root holds a noUser group with its buttonExistingUser,
 * a userLoggedIn group, and a noTickets label, so one object covers all of the row's states. bind
 * checks the four children in declaration order and fails on the first missing one. A layout
 * change that drops or renames any of them therefore surfaces when the row is bound, not at first
 * use of the field.
 */
package com.fensanix.puffin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.puffin.R;
import com.google.android.material.button.MaterialButton;

public final class ListUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noTickets;

  @NonNull
  public final LinearLayout noUser;

  @NonNull
  public final MaterialButton buttonExistingUser;

  @NonNull
  public final RelativeLayout userLoggedIn;

  private ListUserBinding(@NonNull LinearLayout rootView, @NonNull TextView noTickets, @NonNull LinearLayout noUser, @NonNull MaterialButton buttonExistingUser, @NonNull RelativeLayout userLoggedIn) {
    this.rootView = rootView;
    this.noTickets = noTickets;
    this.noUser = noUser;
    this.buttonExistingUser = buttonExistingUser;
    this.userLoggedIn = userLoggedIn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row with no parent, so layout params declared on the root in XML are not
    // applied. Use the three-argument form when the row will live inside a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_user, parent, false);
    // attachToParent true with a null parent throws here, after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first null. id is reassigned before each one, so
      // after the break it names exactly the missing view; a layout missing both no_user and
      // user_logged_in reports only no_user.
      id = R.id.no_tickets;
      TextView noTickets = ViewBindings.findChildViewById(rootView, id);
      if (noTickets == null) {
        break missingId;
      }

      id = R.id.no_user;
      LinearLayout noUser = ViewBindings.findChildViewById(rootView, id);
      if (noUser == null) {
        break missingId;
      }

      id = R.id.button_existing_user;
      MaterialButton buttonExistingUser = ViewBindings.findChildViewById(rootView, id);
      if (buttonExistingUser == null) {
        break missingId;
      }

      id = R.id.user_logged_in;
      RelativeLayout userLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (userLoggedIn == null) {
        break missingId;
      }

      return new ListUserBinding((LinearLayout) rootView, noTickets, noUser, buttonExistingUser, userLoggedIn);
    }
    // getResourceName throws Resources.NotFoundException for an ID absent from the resource table.
    // The IDs used here all come from R, so the normal outcome is the NullPointerException on the
    // next line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
