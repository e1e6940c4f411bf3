/*
 * Binds the list_feedback layout to its LinearLayout root and two MaterialButtons, one for an
 * action and one for hiding. bind finds both by id and throws if either is missing. Both inflate
 * overloads end in bind, so a binding only exists once both buttons were found.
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

public final class ListFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton feedbackAction;

  @NonNull
  public final MaterialButton feedbackHide;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ListFeedbackBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton feedbackAction, @NonNull MaterialButton feedbackHide) {
    this.rootView = rootView;
    this.feedbackAction = feedbackAction;
    this.feedbackHide = feedbackHide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // feedback_action is checked first, so when both buttons are missing the exception names
      // feedback_action.
      id = R.id.feedback_action;
      MaterialButton feedbackAction = ViewBindings.findChildViewById(rootView, id);
      if (feedbackAction == null) {
        break missingId;
      }

      id = R.id.feedback_hide;
      MaterialButton feedbackHide = ViewBindings.findChildViewById(rootView, id);
      if (feedbackHide == null) {
        break missingId;
      }

      return new ListFeedbackBinding((LinearLayout) rootView, feedbackAction, feedbackHide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked NullPointerException, so callers of inflate or bind see it at run time
    // without having to declare it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
