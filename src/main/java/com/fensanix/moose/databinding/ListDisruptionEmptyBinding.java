/*
 * Binds the empty state shown for the disruption list: a root LinearLayout holding an emptyText
 * TextView and a NoticePromptView from the shared core UI module. The inflate overloads produce
 * the root and pass it to bind, which resolves the two children in order and throws if either is
 * absent. Callers that already hold the view call bind directly.
 */
package com.fensanix.moose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.core.ui.view.NoticePromptView;
import com.fensanix.moose.R;

public final class ListDisruptionEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyText;

  /**
   * The field is typed as NoticePromptView, so the view with this id must be that class or extend
   * it for the lookup to succeed.
   */
  @NonNull
  public final NoticePromptView notificationPromptContainer;

  private ListDisruptionEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyText, @NonNull NoticePromptView notificationPromptContainer) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.notificationPromptContainer = notificationPromptContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDisruptionEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no LayoutParams from its layout attributes, and it is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListDisruptionEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root for bind, and addView afterwards attaches it only on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_disruption_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListDisruptionEmptyBinding bind(@NonNull View rootView) {
    // Since id is set before each lookup, a break leaves it naming the absent child. A missing
    // empty_text stops binding before notification_prompt_container is looked up.
    int id;
    missingId: {
      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.notification_prompt_container;
      // A child with this id that is not a NoticePromptView causes ClassCastException from the
      // typed lookup, not the missing-view exception.
      NoticePromptView notificationPromptContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationPromptContainer == null) {
        break missingId;
      }

      // The root cast runs after both children are found, and it fails with ClassCastException for
      // a non-LinearLayout root.
      return new ListDisruptionEmptyBinding((LinearLayout) rootView, emptyText, notificationPromptContainer);
    }
    // The message carries the package:type/entry name, for example notification_prompt_container
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
