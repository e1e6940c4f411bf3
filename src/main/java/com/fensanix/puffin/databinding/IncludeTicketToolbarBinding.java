/*
 * Binds the include_ticket_toolbar layout, whose root is a FrameLayout, to typed references to a
 * toolbar container, its back image and a coverage text. inflate builds the tree and calls bind,
 * which finds the three children by id in that order and throws naming the first one absent.
 */
package com.fensanix.puffin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.puffin.R;

public final class IncludeTicketToolbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout ticketToolbar;

  @NonNull
  public final ImageView ticketToolbarBack;

  @NonNull
  public final TextView ticketCoverage;

  private IncludeTicketToolbarBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout ticketToolbar, @NonNull ImageView ticketToolbarBack, @NonNull TextView ticketCoverage) {
    this.rootView = rootView;
    this.ticketToolbar = ticketToolbar;
    this.ticketToolbarBack = ticketToolbarBack;
    this.ticketCoverage = ticketCoverage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTicketToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTicketToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from parent's layout params
    // while still returning the layout's own root for bind.
    View root = inflater.inflate(R.layout.include_ticket_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTicketToolbarBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the block so the code after it can name whichever lookup failed; with
    // ticket_toolbar present but ticket_toolbar_back absent, the message reports the back id.
    missingId: {
      id = R.id.ticket_toolbar;
      ConstraintLayout ticketToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ticketToolbar == null) {
        break missingId;
      }

      id = R.id.ticket_toolbar_back;
      ImageView ticketToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ticketToolbarBack == null) {
        break missingId;
      }

      id = R.id.ticket_coverage;
      TextView ticketCoverage = ViewBindings.findChildViewById(rootView, id);
      if (ticketCoverage == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type fails this cast even when all children were
      // found.
      return new IncludeTicketToolbarBinding((FrameLayout) rootView, ticketToolbar, ticketToolbarBack, ticketCoverage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
