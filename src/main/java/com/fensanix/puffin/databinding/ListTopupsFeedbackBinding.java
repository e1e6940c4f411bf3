/*
 * Wraps a feedback row with a LinearLayout root and one MaterialButton, resolved once through bind
 * so callers can reach the button without their own lookup. Both inflate overloads only create the
 * views and defer everything else to bind.
 */
package com.fensanix.puffin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.puffin.R;
import com.google.android.material.button.MaterialButton;

public final class ListTopupsFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton feedbackAction;

  private ListTopupsFeedbackBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton feedbackAction) {
    this.rootView = rootView;
    this.feedbackAction = feedbackAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTopupsFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTopupsFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached even when a parent is given, so parent-specific layout params
    // still apply. addView below attaches it only for a true flag, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_topups_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTopupsFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // With a single child, the block has one exit to the error path, and id still names
    // feedback_action when it is taken.
    missingId: {
      id = R.id.feedback_action;
      MaterialButton feedbackAction = ViewBindings.findChildViewById(rootView, id);
      if (feedbackAction == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; binding a view of another type
      // throws ClassCastException here instead of the missing-ID exception.
      return new ListTopupsFeedbackBinding((LinearLayout) rootView, feedbackAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
