/*
 * Binds the list_reward layout, a LinearLayout root holding three TextViews for a reward's
 * distance, partner and title. The inflate overloads build the view from the layout and pass it to
 * bind. bind looks up each child by id and stops at the first one that is missing.
 */
package com.fensanix.events.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.events.R;

public final class ListRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rewardDistance;

  @NonNull
  public final TextView rewardPartner;

  @NonNull
  public final TextView rewardTitle;

  private ListRewardBinding(@NonNull LinearLayout rootView, @NonNull TextView rewardDistance, @NonNull TextView rewardPartner, @NonNull TextView rewardTitle) {
    this.rootView = rootView;
    this.rewardDistance = rewardDistance;
    this.rewardPartner = rewardPartner;
    this.rewardTitle = rewardTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not applied. This suits
    // building a row that is given its parent later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach. The parent is still passed so the root's layout
    // params are resolved against it, and attaching is then done by hand.
    View root = inflater.inflate(R.layout.list_reward, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRewardBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed. The
    // exception below therefore names exactly that view.
    missingId: {
      id = R.id.reward_distance;
      TextView rewardDistance = ViewBindings.findChildViewById(rootView, id);
      if (rewardDistance == null) {
        break missingId;
      }

      id = R.id.reward_partner;
      TextView rewardPartner = ViewBindings.findChildViewById(rootView, id);
      if (rewardPartner == null) {
        break missingId;
      }

      id = R.id.reward_title;
      TextView rewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other view type makes this cast throw
      // ClassCastException.
      return new ListRewardBinding((LinearLayout) rootView, rewardDistance, rewardPartner, rewardTitle);
    }
    // getResourceName turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
