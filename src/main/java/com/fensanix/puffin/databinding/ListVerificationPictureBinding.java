/*
 * Binds a picture item holding two ImageViews, userPicture and userPictureVerified, inside a
 * FrameLayout root, so callers can set both images through one typed object. inflate builds the
 * hierarchy and hands it to bind. bind resolves both children in order and throws if either is
 * absent, so a returned binding always has both fields set.
 */
package com.fensanix.puffin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.puffin.R;

public final class ListVerificationPictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView userPicture;

  @NonNull
  public final ImageView userPictureVerified;

  private ListVerificationPictureBinding(@NonNull FrameLayout rootView, @NonNull ImageView userPicture, @NonNull ImageView userPictureVerified) {
    this.rootView = rootView;
    this.userPicture = userPicture;
    this.userPictureVerified = userPictureVerified;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListVerificationPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent: the root is neither attached nor given layout
    // params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListVerificationPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_verification_picture, parent, false);
    // The root is added to parent only here, after inflation; a true flag with a null parent
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListVerificationPictureBinding bind(@NonNull View rootView) {
    int id;
    // Each missing child breaks out of this block with id set to that child's ID. For example, a
    // layout lacking only user_picture_verified passes the first check and breaks at the second,
    // so the message names user_picture_verified.
    missingId: {
      id = R.id.user_picture;
      ImageView userPicture = ViewBindings.findChildViewById(rootView, id);
      if (userPicture == null) {
        break missingId;
      }

      id = R.id.user_picture_verified;
      ImageView userPictureVerified = ViewBindings.findChildViewById(rootView, id);
      if (userPictureVerified == null) {
        break missingId;
      }

      return new ListVerificationPictureBinding((FrameLayout) rootView, userPicture, userPictureVerified);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
