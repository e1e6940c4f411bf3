/*
 * Binds the journey fare fulfilment layout: a buy MaterialButton, an icon ImageView, a FrameLayout
 * icon-count container, four TextViews for leg count, leg count icon, price and type, and the root
 * LinearLayout. inflate creates the root and passes it to bind, and bind can also be called on an
 * existing view. bind looks up all seven children in a fixed order and stops at the first one
 * absent by throwing a NullPointerException that carries its resource name. Fields are final, so a
 * binding never points at a different view after it is built.
 */
package com.fensanix.moose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fensanix.moose.R;
import com.google.android.material.button.MaterialButton;

public final class StubJourneyFareFulfilmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is typed as MaterialButton, so the buy_button child must be that class or a subclass
   * for the typed lookup to succeed.
   */
  @NonNull
  public final MaterialButton buyButton;

  @NonNull
  public final ImageView icon;

  /**
   * The field holds the container itself, and the icon and leg-count views are found by their own
   * ids, not through it.
   */
  @NonNull
  public final FrameLayout iconCountContainer;

  @NonNull
  public final TextView legCount;

  /**
   * This field is a TextView, not an image view, so whatever the leg count icon shows comes from
   * text set on it.
   */
  @NonNull
  public final TextView legCountIcon;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView type;

  private StubJourneyFareFulfilmentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buyButton,
      @NonNull ImageView icon,
      @NonNull FrameLayout iconCountContainer,
      @NonNull TextView legCount,
      @NonNull TextView legCountIcon,
      @NonNull TextView price,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.icon = icon;
    this.iconCountContainer = iconCountContainer;
    this.legCount = legCount;
    this.legCountIcon = legCountIcon;
    this.price = price;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StubJourneyFareFulfilmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams from its layout attributes, and the view
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubJourneyFareFulfilmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's root rather than the parent, so bind always
    // receives the LinearLayout it casts. Attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.stub_journey_fare_fulfilment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubJourneyFareFulfilmentBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so after a break it identifies the first missing child
    // among the seven.
    int id;
    missingId: {
      // The order is buy_button, icon, icon_count_container, leg_count, leg_count_icon, price,
      // type. For example, if leg_count is missing, the first three are found and id is leg_count
      // when the block exits, leaving the last three unchecked.
      id = R.id.buy_button;
      MaterialButton buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_count_container;
      // The typed assignment means a view under icon_count_container that is not a FrameLayout
      // throws ClassCastException, not the missing-view exception.
      FrameLayout iconCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconCountContainer == null) {
        break missingId;
      }

      id = R.id.leg_count;
      TextView legCount = ViewBindings.findChildViewById(rootView, id);
      if (legCount == null) {
        break missingId;
      }

      id = R.id.leg_count_icon;
      TextView legCountIcon = ViewBindings.findChildViewById(rootView, id);
      if (legCountIcon == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.type;
      // This is the last lookup, so reaching the constructor below means all seven ids were found
      // under rootView.
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The root cast runs only after every child lookup succeeds, so a missing view is always
      // reported before a wrong root type.
      return new StubJourneyFareFulfilmentBinding((LinearLayout) rootView, buyButton, icon, iconCountContainer, legCount, legCountIcon, price, type);
    }
    // The message uses the package:type/entry form of the missing id, for example the price entry
    // when price is the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
