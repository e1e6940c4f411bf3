/*
 * Holds typed references to the views of the stub_verification_warning layout, so callers can
 * reach them without doing their own lookups. A binding comes only from bind, either on an
 * existing view tree or through inflate, which first builds the tree from the layout resource.
 * bind finds each child by id and throws a NullPointerException naming the first id it cannot
 * find. The root must be a ConstraintLayout, and it is exposed both through getRoot and through
 * the verificationGroup field.
 */
package com.fensanix.puffin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.puffin.R;

public final class StubVerificationWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView verificationArrow;

  @NonNull
  public final TextView verificationButton;

  @NonNull
  public final Group verificationButtonGroup;

  /**
   * Refers to the root view itself, not to a child; bind stores the cast root both here and in
   * rootView.
   */
  @NonNull
  public final ConstraintLayout verificationGroup;

  @NonNull
  public final ImageView verificationIcon;

  @NonNull
  public final TextView verificationRequirementText;

  @NonNull
  public final TextView verificationRequirementTitle;

  private StubVerificationWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView verificationArrow, @NonNull TextView verificationButton,
      @NonNull Group verificationButtonGroup, @NonNull ConstraintLayout verificationGroup,
      @NonNull ImageView verificationIcon, @NonNull TextView verificationRequirementText,
      @NonNull TextView verificationRequirementTitle) {
    this.rootView = rootView;
    this.verificationArrow = verificationArrow;
    this.verificationButton = verificationButton;
    this.verificationButtonGroup = verificationButtonGroup;
    this.verificationGroup = verificationGroup;
    this.verificationIcon = verificationIcon;
    this.verificationRequirementText = verificationRequirementText;
    this.verificationRequirementTitle = verificationRequirementTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a tree with no parent, so the root receives no layout params from a parent.
   */
  @NonNull
  public static StubVerificationWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubVerificationWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view; the add happens below, only when asked. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.stub_verification_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubVerificationWarningBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    // Lookups run in a fixed order and the first null breaks out of the block. For example, if
    // verification_arrow is found but verification_button is not, id still holds
    // R.id.verification_button at the throw, so that name is reported and no later view is
    // searched.
    missingId: {
      id = R.id.verification_arrow;
      ImageView verificationArrow = ViewBindings.findChildViewById(rootView, id);
      if (verificationArrow == null) {
        break missingId;
      }

      id = R.id.verification_button;
      TextView verificationButton = ViewBindings.findChildViewById(rootView, id);
      if (verificationButton == null) {
        break missingId;
      }

      id = R.id.verification_button_group;
      Group verificationButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (verificationButtonGroup == null) {
        break missingId;
      }

      // No lookup here because the group is the root; a root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      ConstraintLayout verificationGroup = (ConstraintLayout) rootView;

      id = R.id.verification_icon;
      ImageView verificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (verificationIcon == null) {
        break missingId;
      }

      id = R.id.verification_requirement_text;
      TextView verificationRequirementText = ViewBindings.findChildViewById(rootView, id);
      if (verificationRequirementText == null) {
        break missingId;
      }

      id = R.id.verification_requirement_title;
      TextView verificationRequirementTitle = ViewBindings.findChildViewById(rootView, id);
      if (verificationRequirementTitle == null) {
        break missingId;
      }

      return new StubVerificationWarningBinding((ConstraintLayout) rootView, verificationArrow,
          verificationButton, verificationButtonGroup, verificationGroup, verificationIcon,
          verificationRequirementText, verificationRequirementTitle);
    }
    // Reached only through a break, so id holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
