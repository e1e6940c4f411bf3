/*
 * Binds one event list row with nine child views: the day, weekday and month of the date, the
 * distance, the expanded date, the image, the location, the starting price and the title. inflate
 * builds the row, and bind resolves each view under the root in that order. bind stops at the
 * first absent view and throws with its resource name. On success the public fields give direct
 * access for filling the row.
 */
package com.fensanix.events.databinding;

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

import com.fensanix.events.R;

public final class ListEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView eventDateDay;

  @NonNull
  public final TextView eventDateDayWeek;

  @NonNull
  public final TextView eventDateMonth;

  @NonNull
  public final TextView eventDistance;

  @NonNull
  public final TextView eventExpandedDate;

  @NonNull
  public final ImageView eventImage;

  @NonNull
  public final TextView eventLocation;

  @NonNull
  public final TextView eventPriceFrom;

  @NonNull
  public final TextView eventTitle;

  private ListEventBinding(@NonNull LinearLayout rootView, @NonNull TextView eventDateDay, @NonNull TextView eventDateDayWeek, @NonNull TextView eventDateMonth, @NonNull TextView eventDistance, @NonNull TextView eventExpandedDate, @NonNull ImageView eventImage, @NonNull TextView eventLocation, @NonNull TextView eventPriceFrom, @NonNull TextView eventTitle) {
    this.rootView = rootView;
    this.eventDateDay = eventDateDay;
    this.eventDateDayWeek = eventDateDayWeek;
    this.eventDateMonth = eventDateMonth;
    this.eventDistance = eventDistance;
    this.eventExpandedDate = eventExpandedDate;
    this.eventImage = eventImage;
    this.eventLocation = eventLocation;
    this.eventPriceFrom = eventPriceFrom;
    this.eventTitle = eventTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation uses the parent only for layout parameters. When attachToParent is true the row is
    // added afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.list_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListEventBinding bind(@NonNull View rootView) {
    // Because id is overwritten before each lookup, a row missing both event_location and
    // event_title reports event_location, the earlier of the two.
    int id;
    missingId: {
      id = R.id.event_date_day;
      // Each lookup searches only below rootView; the root itself can never satisfy one of these
      // IDs.
      TextView eventDateDay = ViewBindings.findChildViewById(rootView, id);
      if (eventDateDay == null) {
        break missingId;
      }

      id = R.id.event_date_day_week;
      TextView eventDateDayWeek = ViewBindings.findChildViewById(rootView, id);
      if (eventDateDayWeek == null) {
        break missingId;
      }

      id = R.id.event_date_month;
      TextView eventDateMonth = ViewBindings.findChildViewById(rootView, id);
      if (eventDateMonth == null) {
        break missingId;
      }

      id = R.id.event_distance;
      TextView eventDistance = ViewBindings.findChildViewById(rootView, id);
      if (eventDistance == null) {
        break missingId;
      }

      id = R.id.event_expanded_date;
      TextView eventExpandedDate = ViewBindings.findChildViewById(rootView, id);
      if (eventExpandedDate == null) {
        break missingId;
      }

      id = R.id.event_image;
      ImageView eventImage = ViewBindings.findChildViewById(rootView, id);
      if (eventImage == null) {
        break missingId;
      }

      id = R.id.event_location;
      TextView eventLocation = ViewBindings.findChildViewById(rootView, id);
      if (eventLocation == null) {
        break missingId;
      }

      id = R.id.event_price_from;
      TextView eventPriceFrom = ViewBindings.findChildViewById(rootView, id);
      if (eventPriceFrom == null) {
        break missingId;
      }

      id = R.id.event_title;
      TextView eventTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      // All nine views were found; the cast still requires the row's root to be a LinearLayout.
      return new ListEventBinding((LinearLayout) rootView, eventDateDay, eventDateDayWeek, eventDateMonth, eventDistance, eventExpandedDate, eventImage, eventLocation, eventPriceFrom, eventTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported, so adding that view back to the layout may expose the
    // next missing one on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
