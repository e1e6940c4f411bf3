/*
 * Gives typed access to the views of the stub_journey_fare_group layout: a LinearLayout root
 * holding a header row, a collapse/expand image, header and fare text and an ExpandableLayout.
 * Both inflate overloads end in bind, which looks up each of the six required children by ID. It
 * builds the binding only when all six are found, and otherwise throws naming the first missing
 * ID. The fields are set once in the private constructor, so a binding always refers to one
 * inflated tree.
 */
package com.fensanix.moose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fensanix.moose.R;
import com.github.chuross.library.ExpandableLayout;

public final class StubJourneyFareGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView collapseExpand;

  @NonNull
  public final LinearLayout expanderContainer;

  @NonNull
  public final ExpandableLayout expanderLayout;

  @NonNull
  public final TextView fareText;

  @NonNull
  public final LinearLayout groupHeader;

  @NonNull
  public final TextView headerText;

  private StubJourneyFareGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView collapseExpand,
      @NonNull LinearLayout expanderContainer,
      @NonNull ExpandableLayout expanderLayout,
      @NonNull TextView fareText,
      @NonNull LinearLayout groupHeader,
      @NonNull TextView headerText) {
    this.rootView = rootView;
    this.collapseExpand = collapseExpand;
    this.expanderContainer = expanderContainer;
    this.expanderLayout = expanderLayout;
    this.fareText = fareText;
    this.groupHeader = groupHeader;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StubJourneyFareGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubJourneyFareGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; attaching happens below with addView, while a non-null
    // parent still supplies layout params. If attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.stub_journey_fare_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubJourneyFareGroupBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the single throw below. The lookup order
    // is collapse_expand, expander_container, expander_layout, fare_text, group_header, then
    // header_text, and id always holds the last one tried, so the message names the first missing
    // view in that order.
    missingId: {
      id = R.id.collapse_expand;
      ImageView collapseExpand = ViewBindings.findChildViewById(rootView, id);
      if (collapseExpand == null) {
        break missingId;
      }

      id = R.id.expander_container;
      LinearLayout expanderContainer = ViewBindings.findChildViewById(rootView, id);
      if (expanderContainer == null) {
        break missingId;
      }

      id = R.id.expander_layout;
      ExpandableLayout expanderLayout = ViewBindings.findChildViewById(rootView, id);
      if (expanderLayout == null) {
        break missingId;
      }

      id = R.id.fare_text;
      TextView fareText = ViewBindings.findChildViewById(rootView, id);
      if (fareText == null) {
        break missingId;
      }

      id = R.id.group_header;
      LinearLayout groupHeader = ViewBindings.findChildViewById(rootView, id);
      if (groupHeader == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails with a ClassCastException even
      // when all six children exist.
      return new StubJourneyFareGroupBinding((LinearLayout) rootView, collapseExpand, expanderContainer, expanderLayout, fareText, groupHeader, headerText);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
