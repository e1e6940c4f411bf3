/*
 * Binds one journey fare list item: a divider View, a fulfilment container LinearLayout and a
 * header TextView under a root LinearLayout. Both inflate overloads create the root and hand it to
 * bind, which resolves the children in a fixed order and throws a NullPointerException naming the
 * first id not found.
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
import com.fensanix.moose.R;

public final class ListJourneyFareItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Because this is typed as plain View, any view class under the divider id is accepted, so this
   * lookup can fail only when the id is absent.
   */
  @NonNull
  public final View divider;

  /**
   * The field holds the container itself, and bind does not look up or bind anything inside it.
   */
  @NonNull
  public final LinearLayout fulfilmentContainer;

  @NonNull
  public final TextView header;

  private ListJourneyFareItemBinding(@NonNull LinearLayout rootView,
      @NonNull View divider,
      @NonNull LinearLayout fulfilmentContainer,
      @NonNull TextView header) {
    this.rootView = rootView;
    this.divider = divider;
    this.fulfilmentContainer = fulfilmentContainer;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListJourneyFareItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes yield no LayoutParams and the item is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListJourneyFareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the item root as the value returned to bind. Attaching afterwards is
    // optional and requires a non-null parent.
    View root = inflater.inflate(R.layout.list_journey_fare_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListJourneyFareItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on break it names the missing child. A missing divider
    // stops binding before fulfilment_container or header are looked up.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fulfilment_container;
      // Unlike divider, this lookup is typed as LinearLayout, so a wrong view class here throws
      // ClassCastException instead of taking the missing-id path.
      LinearLayout fulfilmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fulfilmentContainer == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The root cast comes after all three children are confirmed present.
      return new ListJourneyFareItemBinding((LinearLayout) rootView, divider, fulfilmentContainer, header);
    }
    // For example, if divider and fulfilment_container are found but header is not, the message
    // shows the package:type/entry name of header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
