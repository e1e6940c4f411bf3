/*
 * Binds the list_heartbeat_status layout to its LinearLayout root and the single heartbeatStatus
 * TextView, which bind requires to be present.
 */
package com.fensanix.puffin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.puffin.R;

public final class ListHeartbeatStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView heartbeatStatus;

  private ListHeartbeatStatusBinding(@NonNull LinearLayout rootView, @NonNull TextView heartbeatStatus) {
    this.rootView = rootView;
    this.heartbeatStatus = heartbeatStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeartbeatStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeartbeatStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_heartbeat_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeartbeatStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one lookup, so a failure here always reports heartbeat_status.
      id = R.id.heartbeat_status;
      TextView heartbeatStatus = ViewBindings.findChildViewById(rootView, id);
      if (heartbeatStatus == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException at this cast after
      // the child was found.
      return new ListHeartbeatStatusBinding((LinearLayout) rootView, heartbeatStatus);
    }
    // Builds the message from the resource's full name as returned by getResources, not from the
    // raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
