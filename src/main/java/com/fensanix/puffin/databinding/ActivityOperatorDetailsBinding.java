/*
 * View binding for the activity_operator_details layout. inflate() creates the views, and bind()
 * looks up the toolbar, banner, progress bar, description, section title, and the contact and
 * opening-hours containers with their titles, failing on the first one that is absent. A binding
 * exists only once every view is found, so all its public fields are non-null, and getRoot()
 * returns the LinearLayout the lookups started from.
 */
package com.fensanix.puffin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.puffin.R;

public final class ActivityOperatorDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(); it is typed as LinearLayout because bind() casts
   * the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView operatorBanner;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView operatorDescription;

  @NonNull
  public final TextView sectionTitle;

  /**
   * Contact details come as pairs of a container and a title view for number, email and address,
   * next to the overall contactContainer, so callers reach each group directly without further
   * lookups.
   */
  @NonNull
  public final LinearLayout contactContainer;

  @NonNull
  public final LinearLayout contactNumberContainer;

  @NonNull
  public final TextView contactNumberTitle;

  @NonNull
  public final LinearLayout contactEmailContainer;

  @NonNull
  public final TextView contactEmailTitle;

  @NonNull
  public final LinearLayout contactAddressContainer;

  @NonNull
  public final TextView contactAddressTitle;

  @NonNull
  public final LinearLayout openhoursContainer;

  @NonNull
  public final TextView openhoursTitle;

  /**
   * Private: instances come only from bind(), which passes every view after checking that it is
   * present.
   */
  private ActivityOperatorDetailsBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ImageView operatorBanner, @NonNull ProgressBar progress, @NonNull TextView operatorDescription, @NonNull TextView sectionTitle, @NonNull LinearLayout contactContainer, @NonNull LinearLayout contactNumberContainer, @NonNull TextView contactNumberTitle, @NonNull LinearLayout contactEmailContainer, @NonNull TextView contactEmailTitle, @NonNull LinearLayout contactAddressContainer, @NonNull TextView contactAddressTitle, @NonNull LinearLayout openhoursContainer, @NonNull TextView openhoursTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.operatorBanner = operatorBanner;
    this.progress = progress;
    this.operatorDescription = operatorDescription;
    this.sectionTitle = sectionTitle;
    this.contactContainer = contactContainer;
    this.contactNumberContainer = contactNumberContainer;
    this.contactNumberTitle = contactNumberTitle;
    this.contactEmailContainer = contactEmailContainer;
    this.contactEmailTitle = contactEmailTitle;
    this.contactAddressContainer = contactAddressContainer;
    this.contactAddressTitle = contactAddressTitle;
    this.openhoursContainer = openhoursContainer;
    this.openhoursTitle = openhoursTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOperatorDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root is bound but not added to any view
    // group, and the layout params on its XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOperatorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params for it, but attaching stays false and is
    // done by addView below; with attachToParent true, the parent must not be null.
    View root = inflater.inflate(R.layout.activity_operator_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOperatorDetailsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block. The only return is at the block's end,
    // so leaving early always lands on the throw below.
    missingId: {
      id = R.id.toolbar;
      // findChildViewById searches the root's descendants. The lookups run in field order, so the
      // first absent view in that order is the one reported.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // If the toolbar is found but operator_banner is not, id is left at R.id.operator_banner and
      // the exception names that resource.
      id = R.id.operator_banner;
      ImageView operatorBanner = ViewBindings.findChildViewById(rootView, id);
      if (operatorBanner == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.operator_description;
      TextView operatorDescription = ViewBindings.findChildViewById(rootView, id);
      if (operatorDescription == null) {
        break missingId;
      }

      id = R.id.section_title;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.contact_container;
      LinearLayout contactContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactContainer == null) {
        break missingId;
      }

      id = R.id.contact_number_container;
      LinearLayout contactNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactNumberContainer == null) {
        break missingId;
      }

      id = R.id.contact_number_title;
      TextView contactNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactNumberTitle == null) {
        break missingId;
      }

      id = R.id.contact_email_container;
      LinearLayout contactEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactEmailContainer == null) {
        break missingId;
      }

      id = R.id.contact_email_title;
      TextView contactEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactEmailTitle == null) {
        break missingId;
      }

      id = R.id.contact_address_container;
      LinearLayout contactAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactAddressContainer == null) {
        break missingId;
      }

      id = R.id.contact_address_title;
      TextView contactAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactAddressTitle == null) {
        break missingId;
      }

      id = R.id.openhours_container;
      LinearLayout openhoursContainer = ViewBindings.findChildViewById(rootView, id);
      if (openhoursContainer == null) {
        break missingId;
      }

      id = R.id.openhours_title;
      TextView openhoursTitle = ViewBindings.findChildViewById(rootView, id);
      if (openhoursTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type would throw
      // ClassCastException here.
      return new ActivityOperatorDetailsBinding((LinearLayout) rootView, toolbar, operatorBanner, progress, operatorDescription, sectionTitle, contactContainer, contactNumberContainer, contactNumberTitle, contactEmailContainer, contactEmailTitle, contactAddressContainer, contactAddressTitle, openhoursContainer, openhoursTitle);
    }
    // getResourceName gives the full package:type/entry name, so the message reads like "Missing
    // required view with ID: <package>:id/openhours_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
