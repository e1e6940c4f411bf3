/*
 * Binds the ticket card layout. Its LinearLayout root holds status and unavailable banners, a
 * title, rows for coverage, class, quantity, entitlement and description, two warning groups, an
 * expiry area with a CarnetView, and a bottom action button. bind resolves all 31 children in one
 * pass, in field order, and either returns a binding with every field non-null or throws naming
 * the first ID it could not find. The two warning groups are wrapped in their own binding classes,
 * so this binding exposes nested bindings rather than raw views for them.
 */
package com.fensanix.puffin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.features.tickets.ui.view.CarnetView;
import com.fensanix.framework.view.StatusTextView;
import com.fensanix.puffin.R;
import com.google.android.material.button.MaterialButton;

public final class UserTicketViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout statusBanner;

  @NonNull
  public final StatusTextView ticketStatus;

  @NonNull
  public final TextView unavailableBanner;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final TextView ticketTitle;

  @NonNull
  public final LinearLayout infoContainer;

  /**
   * Unlike the other row containers, which are LinearLayouts, the coverage row is a
   * ConstraintLayout. Code that reads its layout params or constraints must use that type.
   */
  @NonNull
  public final ConstraintLayout coverageContainer;

  @NonNull
  public final TextView coverageName;

  /**
   * Coverage has two required pairs of views, coverageContainer with coverageName and
   * emptyCoverageContainer with emptyCoverageName. Both pairs must exist in the layout whichever
   * one a caller shows, or bind throws.
   */
  @NonNull
  public final LinearLayout emptyCoverageContainer;

  @NonNull
  public final TextView emptyCoverageName;

  /**
   * The divider fields are typed as plain View, so any class can sit at these IDs. Without a cast,
   * only generic View operations are available on them.
   */
  @NonNull
  public final View coverageDivider;

  @NonNull
  public final LinearLayout classContainer;

  @NonNull
  public final ImageView classIcon;

  @NonNull
  public final TextView className;

  @NonNull
  public final View classDivider;

  @NonNull
  public final LinearLayout quantityContainer;

  @NonNull
  public final TextView quantityName;

  @NonNull
  public final View quantityDivider;

  @NonNull
  public final LinearLayout entitlementContainer;

  @NonNull
  public final TextView entitlementName;

  @NonNull
  public final View entitlementDivider;

  @NonNull
  public final LinearLayout descriptionContainer;

  @NonNull
  public final TextView description;

  /**
   * Holds a binding object rather than a View: bind wraps the view found at warning_group before
   * storing it, so callers reach that group through the wrapper's members.
   */
  @NonNull
  public final IncludeTicketWarningBinding warningGroup;

  /**
   * Built the same way from the view at verification_group, so it is a binding object rather than
   * a View.
   */
  @NonNull
  public final StubVerificationWarningBinding verificationGroup;

  @NonNull
  public final View cutoutDivider;

  @NonNull
  public final LinearLayout expiryContainer;

  /**
   * Typed as the tickets feature's CarnetView. A layout that puts a different class at
   * carnet_layout makes bind fail with ClassCastException at the assignment, not with the
   * missing-ID message.
   */
  @NonNull
  public final CarnetView carnetLayout;

  @NonNull
  public final TextView expiresText;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final MaterialButton actionActivate;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The long positional list has many neighbours of the same type (LinearLayout, TextView, View),
   * so a misordered argument would compile and silently store the wrong view in a field.
   */
  private UserTicketViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout statusBanner, @NonNull StatusTextView ticketStatus, @NonNull TextView unavailableBanner, @NonNull LinearLayout topContainer, @NonNull TextView ticketTitle, @NonNull LinearLayout infoContainer, @NonNull ConstraintLayout coverageContainer, @NonNull TextView coverageName, @NonNull LinearLayout emptyCoverageContainer, @NonNull TextView emptyCoverageName, @NonNull View coverageDivider, @NonNull LinearLayout classContainer, @NonNull ImageView classIcon, @NonNull TextView className, @NonNull View classDivider, @NonNull LinearLayout quantityContainer, @NonNull TextView quantityName, @NonNull View quantityDivider, @NonNull LinearLayout entitlementContainer, @NonNull TextView entitlementName, @NonNull View entitlementDivider, @NonNull LinearLayout descriptionContainer, @NonNull TextView description, @NonNull IncludeTicketWarningBinding warningGroup, @NonNull StubVerificationWarningBinding verificationGroup, @NonNull View cutoutDivider, @NonNull LinearLayout expiryContainer, @NonNull CarnetView carnetLayout, @NonNull TextView expiresText, @NonNull LinearLayout bottomContainer, @NonNull MaterialButton actionActivate) {
    this.rootView = rootView;
    this.statusBanner = statusBanner;
    this.ticketStatus = ticketStatus;
    this.unavailableBanner = unavailableBanner;
    this.topContainer = topContainer;
    this.ticketTitle = ticketTitle;
    this.infoContainer = infoContainer;
    this.coverageContainer = coverageContainer;
    this.coverageName = coverageName;
    this.emptyCoverageContainer = emptyCoverageContainer;
    this.emptyCoverageName = emptyCoverageName;
    this.coverageDivider = coverageDivider;
    this.classContainer = classContainer;
    this.classIcon = classIcon;
    this.className = className;
    this.classDivider = classDivider;
    this.quantityContainer = quantityContainer;
    this.quantityName = quantityName;
    this.quantityDivider = quantityDivider;
    this.entitlementContainer = entitlementContainer;
    this.entitlementName = entitlementName;
    this.entitlementDivider = entitlementDivider;
    this.descriptionContainer = descriptionContainer;
    this.description = description;
    this.warningGroup = warningGroup;
    this.verificationGroup = verificationGroup;
    this.cutoutDivider = cutoutDivider;
    this.expiryContainer = expiryContainer;
    this.carnetLayout = carnetLayout;
    this.expiresText = expiresText;
    this.bottomContainer = bottomContainer;
    this.actionActivate = actionActivate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserTicketViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserTicketViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added only when attachToParent is true. That path
    // dereferences parent, so it must be non-null there.
    View root = inflater.inflate(R.layout.user_ticket_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTicketViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the 31 lookups, and every null breaks out of this block at
    // once. The error path therefore reports only the first missing ID; a layout missing both
    // ticket_title and action_activate is reported as missing ticket_title.
    missingId: {
      id = R.id.status_banner;
      LinearLayout statusBanner = ViewBindings.findChildViewById(rootView, id);
      if (statusBanner == null) {
        break missingId;
      }

      id = R.id.ticket_status;
      // The generic result is assigned to StatusTextView, so a wrong view class at ticket_status
      // throws ClassCastException rather than taking the missing-ID path.
      StatusTextView ticketStatus = ViewBindings.findChildViewById(rootView, id);
      if (ticketStatus == null) {
        break missingId;
      }

      id = R.id.unavailable_banner;
      TextView unavailableBanner = ViewBindings.findChildViewById(rootView, id);
      if (unavailableBanner == null) {
        break missingId;
      }

      id = R.id.top_container;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.ticket_title;
      TextView ticketTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketTitle == null) {
        break missingId;
      }

      id = R.id.info_container;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.coverage_container;
      ConstraintLayout coverageContainer = ViewBindings.findChildViewById(rootView, id);
      if (coverageContainer == null) {
        break missingId;
      }

      id = R.id.coverage_name;
      TextView coverageName = ViewBindings.findChildViewById(rootView, id);
      if (coverageName == null) {
        break missingId;
      }

      id = R.id.empty_coverage_container;
      LinearLayout emptyCoverageContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyCoverageContainer == null) {
        break missingId;
      }

      id = R.id.empty_coverage_name;
      TextView emptyCoverageName = ViewBindings.findChildViewById(rootView, id);
      if (emptyCoverageName == null) {
        break missingId;
      }

      id = R.id.coverage_divider;
      // Declared as View, so this lookup checks only that some view carries coverage_divider; the
      // same holds for the other dividers.
      View coverageDivider = ViewBindings.findChildViewById(rootView, id);
      if (coverageDivider == null) {
        break missingId;
      }

      id = R.id.class_container;
      LinearLayout classContainer = ViewBindings.findChildViewById(rootView, id);
      if (classContainer == null) {
        break missingId;
      }

      id = R.id.class_icon;
      ImageView classIcon = ViewBindings.findChildViewById(rootView, id);
      if (classIcon == null) {
        break missingId;
      }

      id = R.id.class_name;
      TextView className = ViewBindings.findChildViewById(rootView, id);
      if (className == null) {
        break missingId;
      }

      id = R.id.class_divider;
      View classDivider = ViewBindings.findChildViewById(rootView, id);
      if (classDivider == null) {
        break missingId;
      }

      id = R.id.quantity_container;
      LinearLayout quantityContainer = ViewBindings.findChildViewById(rootView, id);
      if (quantityContainer == null) {
        break missingId;
      }

      id = R.id.quantity_name;
      TextView quantityName = ViewBindings.findChildViewById(rootView, id);
      if (quantityName == null) {
        break missingId;
      }

      id = R.id.quantity_divider;
      View quantityDivider = ViewBindings.findChildViewById(rootView, id);
      if (quantityDivider == null) {
        break missingId;
      }

      id = R.id.entitlement_container;
      LinearLayout entitlementContainer = ViewBindings.findChildViewById(rootView, id);
      if (entitlementContainer == null) {
        break missingId;
      }

      id = R.id.entitlement_name;
      TextView entitlementName = ViewBindings.findChildViewById(rootView, id);
      if (entitlementName == null) {
        break missingId;
      }

      id = R.id.entitlement_divider;
      View entitlementDivider = ViewBindings.findChildViewById(rootView, id);
      if (entitlementDivider == null) {
        break missingId;
      }

      id = R.id.description_container;
      LinearLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.warning_group;
      // Presence is checked here first, and then the found view is handed to the nested binding's
      // bind. Any exception thrown inside that nested call propagates unchanged and is not turned
      // into this method's missing-ID message.
      View warningGroup = ViewBindings.findChildViewById(rootView, id);
      if (warningGroup == null) {
        break missingId;
      }
      IncludeTicketWarningBinding binding_warningGroup = IncludeTicketWarningBinding.bind(warningGroup);

      id = R.id.verification_group;
      View verificationGroup = ViewBindings.findChildViewById(rootView, id);
      if (verificationGroup == null) {
        break missingId;
      }
      // Same two-step pattern as the warning group. The nested binding is created before the
      // remaining lookups, so a failure inside it is thrown ahead of any check on cutout_divider
      // and the views after it.
      StubVerificationWarningBinding binding_verificationGroup = StubVerificationWarningBinding.bind(verificationGroup);

      id = R.id.cutout_divider;
      View cutoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (cutoutDivider == null) {
        break missingId;
      }

      id = R.id.expiry_container;
      LinearLayout expiryContainer = ViewBindings.findChildViewById(rootView, id);
      if (expiryContainer == null) {
        break missingId;
      }

      id = R.id.carnet_layout;
      CarnetView carnetLayout = ViewBindings.findChildViewById(rootView, id);
      if (carnetLayout == null) {
        break missingId;
      }

      id = R.id.expires_text;
      TextView expiresText = ViewBindings.findChildViewById(rootView, id);
      if (expiresText == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.action_activate;
      MaterialButton actionActivate = ViewBindings.findChildViewById(rootView, id);
      if (actionActivate == null) {
        break missingId;
      }

      // The nested bindings, not the raw group views, are passed in the warningGroup and
      // verificationGroup positions, matching the constructor's parameter types.
      return new UserTicketViewBinding((LinearLayout) rootView, statusBanner, ticketStatus, unavailableBanner, topContainer, ticketTitle, infoContainer, coverageContainer, coverageName, emptyCoverageContainer, emptyCoverageName, coverageDivider, classContainer, classIcon, className, classDivider, quantityContainer, quantityName, quantityDivider, entitlementContainer, entitlementName, entitlementDivider, descriptionContainer, description, binding_warningGroup, binding_verificationGroup, cutoutDivider, expiryContainer, carnetLayout, expiresText, bottomContainer, actionActivate);
    }
    // Reached only through a break, so id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
