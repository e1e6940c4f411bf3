/*
 * Turns the inflated checkout layout into one object with a typed field for each required child
 * view, so screen code never looks up views by id itself. A call to inflate builds the layout from
 * R.layout.fragment_checkout, attaches it to a parent if asked, and hands the root to bind. bind
 * looks up each child by id in a fixed order, then either builds the binding or throws with the
 * resource name of the first id it could not find. After construction nothing is reassigned, so
 * each field points at the same view for the binding's whole life, and getRoot returns the view
 * tree the fields belong to.
 */
package com.fensanix.features.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.features.checkout.R;
import com.fensanix.framework.view.PassengerEditText;
import com.google.android.gms.wallet.button.PayButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot; instances come
 * only from bind, since the constructor is private.
 */
public final class FragmentCheckoutBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; bind casts the given root to ConstraintLayout, so
   * a layout whose top element is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addDiscountCode;

  @NonNull
  public final MaterialButton addPayment;

  /**
   * A ConstraintLayout Group, which sets the visibility of the views it references together, so
   * showing or hiding the card row is one call on this field rather than one per view.
   */
  @NonNull
  public final Group cardGroup;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final ProgressBar cardProgress;

  @NonNull
  public final TextView cardSummary;

  @NonNull
  public final MaterialTextView changePayment;

  @NonNull
  public final MaterialButton confirmPurchase;

  @NonNull
  public final AppCompatImageView deleteDiscount;

  @NonNull
  public final ConstraintLayout discountCodeContainer;

  @NonNull
  public final LinearLayout discountContainer;

  @NonNull
  public final ImageView discountCross;

  @NonNull
  public final TextView discountDescription;

  @NonNull
  public final PassengerEditText discountInput;

  @NonNull
  public final MaterialButton discountInputApply;

  @NonNull
  public final ConstraintLayout discountInputContainer;

  @NonNull
  public final TextView discountInputError;

  /**
   * Like cardGroup, toggles every view it references at once, here the discount entry views.
   */
  @NonNull
  public final Group discountInputGroup;

  @NonNull
  public final TextView discountInputTitle;

  @NonNull
  public final ProgressBar discountProgress;

  @NonNull
  public final TextView discountTitle;

  /**
   * Toggles the gifting views together; the radio buttons, recipient field and title below are
   * still bound one by one, so single views can be changed on their own.
   */
  @NonNull
  public final Group giftGroup;

  /**
   * A framework RadioGroup, which keeps at most one of its RadioButton children checked at a time.
   */
  @NonNull
  public final RadioGroup giftOption;

  @NonNull
  public final AppCompatRadioButton giftOptionOther;

  @NonNull
  public final AppCompatRadioButton giftOptionSelf;

  @NonNull
  public final EditText giftRecipient;

  @NonNull
  public final TextView giftTitle;

  @NonNull
  public final ConstraintLayout giftingContainer;

  /**
   * A PayButton from the Google Play services wallet library; bind requires it, so it must be
   * present in the layout even when that payment method is not offered.
   */
  @NonNull
  public final PayButton googlePayButton;

  @NonNull
  public final ImageView lock;

  /**
   * Both the signed-in container and the signed-out container are required by bind, so the layout
   * holds both and screen code chooses which one is shown.
   */
  @NonNull
  public final FrameLayout loggedInContainer;

  @NonNull
  public final ScrollView loggedOutContainer;

  @NonNull
  public final TextView methodTitle;

  @NonNull
  public final ConstraintLayout methodsContainer;

  @NonNull
  public final TextView optionsTitle;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ConstraintLayout purchaseButtonContainer;

  @NonNull
  public final CardView signedoutTicketContainer;

  @NonNull
  public final TextView signedoutTicketPrice;

  @NonNull
  public final TextView signedoutTicketTitle;

  @NonNull
  public final MaterialCheckBox termsCheckbox;

  @NonNull
  public final ConstraintLayout termsContainer;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final ConstraintLayout ticketDetailsContainer;

  @NonNull
  public final TextView ticketPrice;

  @NonNull
  public final TextView ticketPriceOriginal;

  @NonNull
  public final TextView ticketTitle;

  /**
   * Private, so every instance comes through bind, whose lookups have already checked that each
   * argument is non-null by the time this runs.
   */
  private FragmentCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addDiscountCode, @NonNull MaterialButton addPayment,
      @NonNull Group cardGroup, @NonNull ImageView cardIcon, @NonNull ProgressBar cardProgress,
      @NonNull TextView cardSummary, @NonNull MaterialTextView changePayment,
      @NonNull MaterialButton confirmPurchase, @NonNull AppCompatImageView deleteDiscount,
      @NonNull ConstraintLayout discountCodeContainer, @NonNull LinearLayout discountContainer,
      @NonNull ImageView discountCross, @NonNull TextView discountDescription,
      @NonNull PassengerEditText discountInput, @NonNull MaterialButton discountInputApply,
      @NonNull ConstraintLayout discountInputContainer, @NonNull TextView discountInputError,
      @NonNull Group discountInputGroup, @NonNull TextView discountInputTitle,
      @NonNull ProgressBar discountProgress, @NonNull TextView discountTitle, @NonNull Group giftGroup,
      @NonNull RadioGroup giftOption, @NonNull AppCompatRadioButton giftOptionOther,
      @NonNull AppCompatRadioButton giftOptionSelf, @NonNull EditText giftRecipient,
      @NonNull TextView giftTitle, @NonNull ConstraintLayout giftingContainer,
      @NonNull PayButton googlePayButton, @NonNull ImageView lock,
      @NonNull FrameLayout loggedInContainer, @NonNull ScrollView loggedOutContainer,
      @NonNull TextView methodTitle, @NonNull ConstraintLayout methodsContainer,
      @NonNull TextView optionsTitle, @NonNull ProgressBar progress,
      @NonNull ConstraintLayout purchaseButtonContainer, @NonNull CardView signedoutTicketContainer,
      @NonNull TextView signedoutTicketPrice, @NonNull TextView signedoutTicketTitle,
      @NonNull MaterialCheckBox termsCheckbox, @NonNull ConstraintLayout termsContainer,
      @NonNull TextView termsText, @NonNull ConstraintLayout ticketDetailsContainer,
      @NonNull TextView ticketPrice, @NonNull TextView ticketPriceOriginal,
      @NonNull TextView ticketTitle) {
    // Stores references to the views themselves, not copies, so changes made through a field show
    // at once in the inflated hierarchy.
    this.rootView = rootView;
    this.addDiscountCode = addDiscountCode;
    this.addPayment = addPayment;
    this.cardGroup = cardGroup;
    this.cardIcon = cardIcon;
    this.cardProgress = cardProgress;
    this.cardSummary = cardSummary;
    this.changePayment = changePayment;
    this.confirmPurchase = confirmPurchase;
    this.deleteDiscount = deleteDiscount;
    this.discountCodeContainer = discountCodeContainer;
    this.discountContainer = discountContainer;
    this.discountCross = discountCross;
    this.discountDescription = discountDescription;
    this.discountInput = discountInput;
    this.discountInputApply = discountInputApply;
    this.discountInputContainer = discountInputContainer;
    this.discountInputError = discountInputError;
    this.discountInputGroup = discountInputGroup;
    this.discountInputTitle = discountInputTitle;
    this.discountProgress = discountProgress;
    this.discountTitle = discountTitle;
    this.giftGroup = giftGroup;
    this.giftOption = giftOption;
    this.giftOptionOther = giftOptionOther;
    this.giftOptionSelf = giftOptionSelf;
    this.giftRecipient = giftRecipient;
    this.giftTitle = giftTitle;
    this.giftingContainer = giftingContainer;
    this.googlePayButton = googlePayButton;
    this.lock = lock;
    this.loggedInContainer = loggedInContainer;
    this.loggedOutContainer = loggedOutContainer;
    this.methodTitle = methodTitle;
    this.methodsContainer = methodsContainer;
    this.optionsTitle = optionsTitle;
    this.progress = progress;
    this.purchaseButtonContainer = purchaseButtonContainer;
    this.signedoutTicketContainer = signedoutTicketContainer;
    this.signedoutTicketPrice = signedoutTicketPrice;
    this.signedoutTicketTitle = signedoutTicketTitle;
    this.termsCheckbox = termsCheckbox;
    this.termsContainer = termsContainer;
    this.termsText = termsText;
    this.ticketDetailsContainer = ticketDetailsContainer;
    this.ticketPrice = ticketPrice;
    this.ticketPriceOriginal = ticketPriceOriginal;
    this.ticketTitle = ticketTitle;
  }

  /**
   * Returns the same view passed to bind, already typed as ConstraintLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching; with a null parent the inflater does not build
   * layout params for the root element, so the caller must supply them if the view is later added
   * somewhere.
   */
  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, lets the inflater build layout params for the root; attachToParent set
   * to true needs a non-null parent, since the parent's addView is then called on it.
   */
  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater, whatever attachToParent says, so the call returns the layout's
    // own root rather than the parent, which is what bind needs to search under.
    View root = inflater.inflate(R.layout.fragment_checkout, parent, false);
    if (attachToParent) {
      // The view is attached here, by hand and before binding; bind searches only beneath root, so
      // the order of attaching and binding does not change which views are found.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed, which the error message then names.
    int id;
    // Every lookup that returns null breaks out of this block to the throw below; the only way to
    // leave it normally is the return at its end, so reaching the throw always means a required
    // view is missing.
    missingId: {
      // Lookups run in the order shown and stop at the first miss: if card_icon were missing,
      // add_discount_code through card_group would be found, id would hold R.id.card_icon, and
      // that name alone would be reported.
      id = R.id.add_discount_code;
      // findChildViewById is generic in its return type, so the assignment adds a cast; a view of
      // a different class under this id throws ClassCastException here rather than returning null.
      MaterialButton addDiscountCode = ViewBindings.findChildViewById(rootView, id);
      if (addDiscountCode == null) {
        break missingId;
      }

      id = R.id.add_payment;
      MaterialButton addPayment = ViewBindings.findChildViewById(rootView, id);
      if (addPayment == null) {
        break missingId;
      }

      id = R.id.card_group;
      Group cardGroup = ViewBindings.findChildViewById(rootView, id);
      if (cardGroup == null) {
        break missingId;
      }

      id = R.id.card_icon;
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.card_progress;
      ProgressBar cardProgress = ViewBindings.findChildViewById(rootView, id);
      if (cardProgress == null) {
        break missingId;
      }

      id = R.id.card_summary;
      TextView cardSummary = ViewBindings.findChildViewById(rootView, id);
      if (cardSummary == null) {
        break missingId;
      }

      id = R.id.change_payment;
      MaterialTextView changePayment = ViewBindings.findChildViewById(rootView, id);
      if (changePayment == null) {
        break missingId;
      }

      id = R.id.confirm_purchase;
      MaterialButton confirmPurchase = ViewBindings.findChildViewById(rootView, id);
      if (confirmPurchase == null) {
        break missingId;
      }

      id = R.id.delete_discount;
      AppCompatImageView deleteDiscount = ViewBindings.findChildViewById(rootView, id);
      if (deleteDiscount == null) {
        break missingId;
      }

      id = R.id.discount_code_container;
      ConstraintLayout discountCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (discountCodeContainer == null) {
        break missingId;
      }

      id = R.id.discount_container;
      LinearLayout discountContainer = ViewBindings.findChildViewById(rootView, id);
      if (discountContainer == null) {
        break missingId;
      }

      id = R.id.discount_cross;
      ImageView discountCross = ViewBindings.findChildViewById(rootView, id);
      if (discountCross == null) {
        break missingId;
      }

      id = R.id.discount_description;
      TextView discountDescription = ViewBindings.findChildViewById(rootView, id);
      if (discountDescription == null) {
        break missingId;
      }

      // The cast to PassengerEditText means the layout element under discount_input must be that
      // class or a subclass, or bind fails on this line.
      id = R.id.discount_input;
      PassengerEditText discountInput = ViewBindings.findChildViewById(rootView, id);
      if (discountInput == null) {
        break missingId;
      }

      id = R.id.discount_input_apply;
      MaterialButton discountInputApply = ViewBindings.findChildViewById(rootView, id);
      if (discountInputApply == null) {
        break missingId;
      }

      id = R.id.discount_input_container;
      ConstraintLayout discountInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (discountInputContainer == null) {
        break missingId;
      }

      id = R.id.discount_input_error;
      TextView discountInputError = ViewBindings.findChildViewById(rootView, id);
      if (discountInputError == null) {
        break missingId;
      }

      id = R.id.discount_input_group;
      Group discountInputGroup = ViewBindings.findChildViewById(rootView, id);
      if (discountInputGroup == null) {
        break missingId;
      }

      id = R.id.discount_input_title;
      TextView discountInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (discountInputTitle == null) {
        break missingId;
      }

      id = R.id.discount_progress;
      ProgressBar discountProgress = ViewBindings.findChildViewById(rootView, id);
      if (discountProgress == null) {
        break missingId;
      }

      id = R.id.discount_title;
      TextView discountTitle = ViewBindings.findChildViewById(rootView, id);
      if (discountTitle == null) {
        break missingId;
      }

      id = R.id.gift_group;
      Group giftGroup = ViewBindings.findChildViewById(rootView, id);
      if (giftGroup == null) {
        break missingId;
      }

      id = R.id.gift_option;
      RadioGroup giftOption = ViewBindings.findChildViewById(rootView, id);
      if (giftOption == null) {
        break missingId;
      }

      id = R.id.gift_option_other;
      AppCompatRadioButton giftOptionOther = ViewBindings.findChildViewById(rootView, id);
      if (giftOptionOther == null) {
        break missingId;
      }

      id = R.id.gift_option_self;
      AppCompatRadioButton giftOptionSelf = ViewBindings.findChildViewById(rootView, id);
      if (giftOptionSelf == null) {
        break missingId;
      }

      id = R.id.gift_recipient;
      EditText giftRecipient = ViewBindings.findChildViewById(rootView, id);
      if (giftRecipient == null) {
        break missingId;
      }

      id = R.id.gift_title;
      TextView giftTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftTitle == null) {
        break missingId;
      }

      id = R.id.gifting_container;
      ConstraintLayout giftingContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftingContainer == null) {
        break missingId;
      }

      // Same null check as the others: the lookup fails on a missing id but does not check whether
      // the view is visible, so a hidden button still binds.
      id = R.id.google_pay_button;
      PayButton googlePayButton = ViewBindings.findChildViewById(rootView, id);
      if (googlePayButton == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.logged_in_container;
      FrameLayout loggedInContainer = ViewBindings.findChildViewById(rootView, id);
      if (loggedInContainer == null) {
        break missingId;
      }

      id = R.id.logged_out_container;
      ScrollView loggedOutContainer = ViewBindings.findChildViewById(rootView, id);
      if (loggedOutContainer == null) {
        break missingId;
      }

      id = R.id.method_title;
      TextView methodTitle = ViewBindings.findChildViewById(rootView, id);
      if (methodTitle == null) {
        break missingId;
      }

      id = R.id.methods_container;
      ConstraintLayout methodsContainer = ViewBindings.findChildViewById(rootView, id);
      if (methodsContainer == null) {
        break missingId;
      }

      id = R.id.options_title;
      TextView optionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionsTitle == null) {
        break missingId;
      }

      // The bare id progress is resolved in the same R class as every other id in this method, so
      // it names this layout's view only if no clash elsewhere redirects it.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.purchase_button_container;
      ConstraintLayout purchaseButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (purchaseButtonContainer == null) {
        break missingId;
      }

      id = R.id.signedout_ticket_container;
      CardView signedoutTicketContainer = ViewBindings.findChildViewById(rootView, id);
      if (signedoutTicketContainer == null) {
        break missingId;
      }

      id = R.id.signedout_ticket_price;
      TextView signedoutTicketPrice = ViewBindings.findChildViewById(rootView, id);
      if (signedoutTicketPrice == null) {
        break missingId;
      }

      id = R.id.signedout_ticket_title;
      TextView signedoutTicketTitle = ViewBindings.findChildViewById(rootView, id);
      if (signedoutTicketTitle == null) {
        break missingId;
      }

      id = R.id.terms_checkbox;
      MaterialCheckBox termsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckbox == null) {
        break missingId;
      }

      id = R.id.terms_container;
      ConstraintLayout termsContainer = ViewBindings.findChildViewById(rootView, id);
      if (termsContainer == null) {
        break missingId;
      }

      id = R.id.terms_text;
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.ticket_details_container;
      ConstraintLayout ticketDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailsContainer == null) {
        break missingId;
      }

      id = R.id.ticket_price;
      TextView ticketPrice = ViewBindings.findChildViewById(rootView, id);
      if (ticketPrice == null) {
        break missingId;
      }

      id = R.id.ticket_price_original;
      TextView ticketPriceOriginal = ViewBindings.findChildViewById(rootView, id);
      if (ticketPriceOriginal == null) {
        break missingId;
      }

      // Last lookup; once it passes, every local used below is known to be non-null, which the
      // constructor's @NonNull parameters assume.
      id = R.id.ticket_title;
      TextView ticketTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketTitle == null) {
        break missingId;
      }

      // Casts the given root to ConstraintLayout only after every child is found, so a missing
      // child is reported before a wrong root type would be.
      return new FragmentCheckoutBinding((ConstraintLayout) rootView, addDiscountCode, addPayment,
          cardGroup, cardIcon, cardProgress, cardSummary, changePayment, confirmPurchase,
          deleteDiscount, discountCodeContainer, discountContainer, discountCross,
          discountDescription, discountInput, discountInputApply, discountInputContainer,
          discountInputError, discountInputGroup, discountInputTitle, discountProgress,
          discountTitle, giftGroup, giftOption, giftOptionOther, giftOptionSelf, giftRecipient,
          giftTitle, giftingContainer, googlePayButton, lock, loggedInContainer, loggedOutContainer,
          methodTitle, methodsContainer, optionsTitle, progress, purchaseButtonContainer,
          signedoutTicketContainer, signedoutTicketPrice, signedoutTicketTitle, termsCheckbox,
          termsContainer, termsText, ticketDetailsContainer, ticketPrice, ticketPriceOriginal,
          ticketTitle);
    }
    // Reached only through a break; getResourceName gives the full name in package:type/entry
    // form, so the message points at the exact layout id, and an id unknown to the resources makes
    // this call throw first.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so a layout without a required id fails at bind time,
    // during inflation, rather than later when a field would be read as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
