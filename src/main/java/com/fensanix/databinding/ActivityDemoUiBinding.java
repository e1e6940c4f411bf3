/*
 * Binds the activity_demo_ui layout, whose root is a ScrollView, to typed fields for its child
 * views, among them ticket, barcode, notice, status and button widgets. inflate builds the view
 * tree and delegates to bind. bind looks up every id in turn and builds the binding only if all of
 * them are found, and the first missing id aborts with an exception that names it. After that,
 * each field refers to its view for the life of the binding.
 */
package com.fensanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.R;
import com.fensanix.core.ui.view.NoticePromptView;
import com.fensanix.core.ui.view.NoticeView;
import com.fensanix.features.tickets.ui.view.BarcodeView;
import com.fensanix.features.tickets.ui.view.CarnetView;
import com.fensanix.features.tickets.ui.view.ClockTextView;
import com.fensanix.features.tickets.ui.view.CountdownTimerView;
import com.fensanix.features.tickets.ui.view.TopupPriceOptionsView;
import com.fensanix.features.tickets.ui.view.UserTicketView;
import com.fensanix.features.tickets.ui.view.WordContainerTextureView;
import com.fensanix.framework.view.PassengerEditText;
import com.fensanix.framework.view.StatusTextView;
import com.fensanix.moose.view.LineListView;
import com.fensanix.moose.view.LineTextView;
import com.fensanix.puffin.ui.view.PassengerClassesView;
import com.google.android.material.button.MaterialButton;

/**
 * Instances come only from bind, called directly or through inflate, so every public field holds a
 * non-null view found in the tree under rootView.
 */
public final class ActivityDemoUiBinding implements ViewBinding {
  /**
   * This field is private and exposed through getRoot, which narrows the ViewBinding return type
   * to ScrollView.
   */
  private final ScrollView rootView;

  public final BarcodeView barcode;

  /**
   * carnet1 to carnet4 map to the ids carnet1 to carnet4 and are looked up one by one, so each
   * must exist on its own; no collection groups them.
   */
  public final CarnetView carnet1;

  public final CarnetView carnet2;

  public final CarnetView carnet3;

  public final CarnetView carnet4;

  public final MaterialButton cautionButton;

  public final ClockTextView clockView;

  public final CountdownTimerView countdownView;

  public final LineTextView defaultLine;

  public final MaterialButton errorButton;

  /**
   * heartbeatLayout, heartbeatStatusIcon and heartbeatStatusText are each searched for from
   * rootView, not from heartbeatLayout, so bind does not check that the icon and the text sit
   * inside that layout.
   */
  public final RelativeLayout heartbeatLayout;

  public final ImageView heartbeatStatusIcon;

  public final TextView heartbeatStatusText;

  public final TextView htmlText;

  /**
   * iBarcode and pBarcode come from the ids i_barcode and p_barcode; a field name is its id with
   * the underscores dropped and the letter after each one capitalised.
   */
  public final BarcodeView iBarcode;

  public final ImageView icon;

  public final MaterialButton infoButton;

  public final PassengerEditText input;

  public final LineListView lineList;

  public final PassengerClassesView multiPassengerClasses;

  public final NoticePromptView noticePrompt;

  public final NoticePromptView noticePrompt2;

  public final NoticePromptView noticePrompt3;

  /**
   * noticePrompt2 to noticePrompt4 come from ids with no underscore before the digit, such as
   * notice_prompt2, while warningNotice2 comes from warning_notice_2; both spellings give the same
   * field shape.
   */
  public final NoticePromptView noticePrompt4;

  public final BarcodeView pBarcode;

  public final TopupPriceOptionsView pricingOptions;

  public final PassengerClassesView singlePassengerClasses;

  /**
   * The six StatusTextView fields share one type, as do the six UserTicketView fields, so they
   * differ only by id, and the compiler cannot catch one of them being wired to the wrong id.
   */
  public final StatusTextView statusAccent;

  public final StatusTextView statusCaution;

  public final StatusTextView statusError;

  public final StatusTextView statusInfo;

  public final StatusTextView statusSuccess;

  public final StatusTextView statusWarning;

  public final MaterialButton successButton;

  public final UserTicketView ticket1;

  public final UserTicketView ticket2;

  public final UserTicketView ticket3;

  public final UserTicketView ticket4;

  public final UserTicketView ticket5;

  public final UserTicketView ticket6;

  public final TextView verificationRequirementText;

  public final TextView verificationRequirementTitle;

  public final MaterialButton warningButton;

  public final NoticeView warningNotice;

  public final NoticeView warningNotice2;

  /**
   * This is the last field in the id-name order that both the constructor and bind follow.
   */
  public final WordContainerTextureView wordContainer;

  /**
   * The parameters are positional and many share a type, so the argument list in bind must stay in
   * exactly this order; swapping ticket2 and ticket3, for example, would compile and silently
   * attach each field to the other view.
   */
  private ActivityDemoUiBinding(ScrollView rootView, BarcodeView barcode,
      CarnetView carnet1, CarnetView carnet2, CarnetView carnet3,
      CarnetView carnet4, MaterialButton cautionButton,
      ClockTextView clockView, CountdownTimerView countdownView,
      LineTextView defaultLine, MaterialButton errorButton,
      RelativeLayout heartbeatLayout, ImageView heartbeatStatusIcon,
      TextView heartbeatStatusText, TextView htmlText,
      BarcodeView iBarcode, ImageView icon,
      MaterialButton infoButton, PassengerEditText input,
      LineListView lineList, PassengerClassesView multiPassengerClasses,
      NoticePromptView noticePrompt, NoticePromptView noticePrompt2,
      NoticePromptView noticePrompt3, NoticePromptView noticePrompt4,
      BarcodeView pBarcode, TopupPriceOptionsView pricingOptions,
      PassengerClassesView singlePassengerClasses,
      StatusTextView statusAccent, StatusTextView statusCaution,
      StatusTextView statusError, StatusTextView statusInfo,
      StatusTextView statusSuccess, StatusTextView statusWarning,
      MaterialButton successButton, UserTicketView ticket1,
      UserTicketView ticket2, UserTicketView ticket3,
      UserTicketView ticket4, UserTicketView ticket5,
      UserTicketView ticket6, TextView verificationRequirementText,
      TextView verificationRequirementTitle, MaterialButton warningButton,
      NoticeView warningNotice, NoticeView warningNotice2,
      WordContainerTextureView wordContainer) {
    // These are plain assignments with no null checks; the values are non-null because bind, the
    // only caller, checks each view first.
    this.rootView = rootView;
    this.barcode = barcode;
    this.carnet1 = carnet1;
    this.carnet2 = carnet2;
    this.carnet3 = carnet3;
    this.carnet4 = carnet4;
    this.cautionButton = cautionButton;
    this.clockView = clockView;
    this.countdownView = countdownView;
    this.defaultLine = defaultLine;
    this.errorButton = errorButton;
    this.heartbeatLayout = heartbeatLayout;
    this.heartbeatStatusIcon = heartbeatStatusIcon;
    this.heartbeatStatusText = heartbeatStatusText;
    this.htmlText = htmlText;
    this.iBarcode = iBarcode;
    this.icon = icon;
    this.infoButton = infoButton;
    this.input = input;
    this.lineList = lineList;
    this.multiPassengerClasses = multiPassengerClasses;
    this.noticePrompt = noticePrompt;
    this.noticePrompt2 = noticePrompt2;
    this.noticePrompt3 = noticePrompt3;
    this.noticePrompt4 = noticePrompt4;
    this.pBarcode = pBarcode;
    this.pricingOptions = pricingOptions;
    this.singlePassengerClasses = singlePassengerClasses;
    this.statusAccent = statusAccent;
    this.statusCaution = statusCaution;
    this.statusError = statusError;
    this.statusInfo = statusInfo;
    this.statusSuccess = statusSuccess;
    this.statusWarning = statusWarning;
    this.successButton = successButton;
    this.ticket1 = ticket1;
    this.ticket2 = ticket2;
    this.ticket3 = ticket3;
    this.ticket4 = ticket4;
    this.ticket5 = ticket5;
    this.ticket6 = ticket6;
    this.verificationRequirementText = verificationRequirementText;
    this.verificationRequirementTitle = verificationRequirementTitle;
    this.warningButton = warningButton;
    this.warningNotice = warningNotice;
    this.warningNotice2 = warningNotice2;
    this.wordContainer = wordContainer;
  }

  /**
   * Returns the same ScrollView reference that bind received, not a copy or a wrapper.
   */
  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout params from a container and is left
   * unattached.
   */
  public static ActivityDemoUiBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDemoUiBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the view; parent, when given, only supplies layout
    // params, and attaching happens next through addView.
    View root = inflater.inflate(R.layout.activity_demo_ui, parent, false);
    // Passing true with a null parent fails at addView, so callers that pass true must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Checks the ids in id-name order, from barcode to word_container, and stops at the first gap.
   * For example, if both carnet2 and ticket3 are absent, the search stops at carnet2 and the
   * message names only carnet2, so fixing that one layout error can reveal the next on the
   * following run.
   */
  public static ActivityDemoUiBinding bind(View rootView) {
    // Declared outside the labelled block so that the throw after the block can still read the
    // last id tried.
    int id;
    missingId: {
      id = R.id.barcode;
      // findChildViewById returns a generic type, so this assignment casts; a view that has this
      // id but another class throws ClassCastException here instead of taking the missing-id path.
      // The search covers only the views beneath rootView.
      BarcodeView barcode = ViewBindings.findChildViewById(rootView, id);
      // Each check breaks out of missingId instead of throwing directly, so one throw statement at
      // the end serves every lookup.
      if (barcode == null) {
        break missingId;
      }

      id = R.id.carnet1;
      CarnetView carnet1 = ViewBindings.findChildViewById(rootView, id);
      if (carnet1 == null) {
        break missingId;
      }

      id = R.id.carnet2;
      CarnetView carnet2 = ViewBindings.findChildViewById(rootView, id);
      if (carnet2 == null) {
        break missingId;
      }

      id = R.id.carnet3;
      CarnetView carnet3 = ViewBindings.findChildViewById(rootView, id);
      if (carnet3 == null) {
        break missingId;
      }

      id = R.id.carnet4;
      CarnetView carnet4 = ViewBindings.findChildViewById(rootView, id);
      if (carnet4 == null) {
        break missingId;
      }

      id = R.id.caution_button;
      MaterialButton cautionButton = ViewBindings.findChildViewById(rootView, id);
      if (cautionButton == null) {
        break missingId;
      }

      id = R.id.clock_view;
      ClockTextView clockView = ViewBindings.findChildViewById(rootView, id);
      if (clockView == null) {
        break missingId;
      }

      id = R.id.countdown_view;
      CountdownTimerView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.default_line;
      LineTextView defaultLine = ViewBindings.findChildViewById(rootView, id);
      if (defaultLine == null) {
        break missingId;
      }

      id = R.id.error_button;
      MaterialButton errorButton = ViewBindings.findChildViewById(rootView, id);
      if (errorButton == null) {
        break missingId;
      }

      id = R.id.heartbeat_layout;
      RelativeLayout heartbeatLayout = ViewBindings.findChildViewById(rootView, id);
      if (heartbeatLayout == null) {
        break missingId;
      }

      id = R.id.heartbeat_status_icon;
      ImageView heartbeatStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (heartbeatStatusIcon == null) {
        break missingId;
      }

      id = R.id.heartbeat_status_text;
      TextView heartbeatStatusText = ViewBindings.findChildViewById(rootView, id);
      if (heartbeatStatusText == null) {
        break missingId;
      }

      id = R.id.html_text;
      TextView htmlText = ViewBindings.findChildViewById(rootView, id);
      if (htmlText == null) {
        break missingId;
      }

      // Because the lookups run in id-name order, i_barcode comes ahead of icon, as the underscore
      // sorts before c.
      id = R.id.i_barcode;
      BarcodeView iBarcode = ViewBindings.findChildViewById(rootView, id);
      if (iBarcode == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.info_button;
      MaterialButton infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.input;
      PassengerEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.line_list;
      LineListView lineList = ViewBindings.findChildViewById(rootView, id);
      if (lineList == null) {
        break missingId;
      }

      id = R.id.multi_passenger_classes;
      PassengerClassesView multiPassengerClasses = ViewBindings.findChildViewById(rootView, id);
      if (multiPassengerClasses == null) {
        break missingId;
      }

      id = R.id.notice_prompt;
      NoticePromptView noticePrompt = ViewBindings.findChildViewById(rootView, id);
      if (noticePrompt == null) {
        break missingId;
      }

      id = R.id.notice_prompt2;
      NoticePromptView noticePrompt2 = ViewBindings.findChildViewById(rootView, id);
      if (noticePrompt2 == null) {
        break missingId;
      }

      id = R.id.notice_prompt3;
      NoticePromptView noticePrompt3 = ViewBindings.findChildViewById(rootView, id);
      if (noticePrompt3 == null) {
        break missingId;
      }

      id = R.id.notice_prompt4;
      NoticePromptView noticePrompt4 = ViewBindings.findChildViewById(rootView, id);
      if (noticePrompt4 == null) {
        break missingId;
      }

      id = R.id.p_barcode;
      BarcodeView pBarcode = ViewBindings.findChildViewById(rootView, id);
      if (pBarcode == null) {
        break missingId;
      }

      id = R.id.pricing_options;
      TopupPriceOptionsView pricingOptions = ViewBindings.findChildViewById(rootView, id);
      if (pricingOptions == null) {
        break missingId;
      }

      id = R.id.single_passenger_classes;
      PassengerClassesView singlePassengerClasses = ViewBindings.findChildViewById(rootView, id);
      if (singlePassengerClasses == null) {
        break missingId;
      }

      id = R.id.status_accent;
      StatusTextView statusAccent = ViewBindings.findChildViewById(rootView, id);
      if (statusAccent == null) {
        break missingId;
      }

      id = R.id.status_caution;
      StatusTextView statusCaution = ViewBindings.findChildViewById(rootView, id);
      if (statusCaution == null) {
        break missingId;
      }

      id = R.id.status_error;
      StatusTextView statusError = ViewBindings.findChildViewById(rootView, id);
      if (statusError == null) {
        break missingId;
      }

      id = R.id.status_info;
      StatusTextView statusInfo = ViewBindings.findChildViewById(rootView, id);
      if (statusInfo == null) {
        break missingId;
      }

      id = R.id.status_success;
      StatusTextView statusSuccess = ViewBindings.findChildViewById(rootView, id);
      if (statusSuccess == null) {
        break missingId;
      }

      id = R.id.status_warning;
      StatusTextView statusWarning = ViewBindings.findChildViewById(rootView, id);
      if (statusWarning == null) {
        break missingId;
      }

      id = R.id.success_button;
      MaterialButton successButton = ViewBindings.findChildViewById(rootView, id);
      if (successButton == null) {
        break missingId;
      }

      id = R.id.ticket1;
      UserTicketView ticket1 = ViewBindings.findChildViewById(rootView, id);
      if (ticket1 == null) {
        break missingId;
      }

      id = R.id.ticket2;
      UserTicketView ticket2 = ViewBindings.findChildViewById(rootView, id);
      if (ticket2 == null) {
        break missingId;
      }

      id = R.id.ticket3;
      UserTicketView ticket3 = ViewBindings.findChildViewById(rootView, id);
      if (ticket3 == null) {
        break missingId;
      }

      id = R.id.ticket4;
      UserTicketView ticket4 = ViewBindings.findChildViewById(rootView, id);
      if (ticket4 == null) {
        break missingId;
      }

      id = R.id.ticket5;
      UserTicketView ticket5 = ViewBindings.findChildViewById(rootView, id);
      if (ticket5 == null) {
        break missingId;
      }

      // A layout with only five ticket views fails here, and the message names ticket6.
      id = R.id.ticket6;
      UserTicketView ticket6 = ViewBindings.findChildViewById(rootView, id);
      if (ticket6 == null) {
        break missingId;
      }

      id = R.id.verification_requirement_text;
      TextView verificationRequirementText = ViewBindings.findChildViewById(rootView, id);
      if (verificationRequirementText == null) {
        break missingId;
      }

      id = R.id.verification_requirement_title;
      TextView verificationRequirementTitle = ViewBindings.findChildViewById(rootView, id);
      if (verificationRequirementTitle == null) {
        break missingId;
      }

      id = R.id.warning_button;
      MaterialButton warningButton = ViewBindings.findChildViewById(rootView, id);
      if (warningButton == null) {
        break missingId;
      }

      id = R.id.warning_notice;
      NoticeView warningNotice = ViewBindings.findChildViewById(rootView, id);
      if (warningNotice == null) {
        break missingId;
      }

      // warning_notice_2 is a separate id from warning_notice, so both views must be present under
      // their own ids.
      id = R.id.warning_notice_2;
      NoticeView warningNotice2 = ViewBindings.findChildViewById(rootView, id);
      if (warningNotice2 == null) {
        break missingId;
      }

      // word_container is the final lookup, so passing it means every id was found.
      id = R.id.word_container;
      WordContainerTextureView wordContainer = ViewBindings.findChildViewById(rootView, id);
      if (wordContainer == null) {
        break missingId;
      }

      // The ScrollView cast happens only after every child lookup succeeds: a root of another type
      // that has all the ids throws ClassCastException here, while a missing id is reported first.
      return new ActivityDemoUiBinding((ScrollView) rootView, barcode, carnet1, carnet2, carnet3,
          carnet4, cautionButton, clockView, countdownView, defaultLine, errorButton,
          heartbeatLayout, heartbeatStatusIcon, heartbeatStatusText, htmlText, iBarcode, icon,
          infoButton, input, lineList, multiPassengerClasses, noticePrompt, noticePrompt2,
          noticePrompt3, noticePrompt4, pBarcode, pricingOptions, singlePassengerClasses,
          statusAccent, statusCaution, statusError, statusInfo, statusSuccess, statusWarning,
          successButton, ticket1, ticket2, ticket3, ticket4, ticket5, ticket6,
          verificationRequirementText, verificationRequirementTitle, warningButton, warningNotice,
          warningNotice2, wordContainer);
    }
    // getResourceName gives the id in package:type/entry form, so the message names the layout id
    // rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reaches the caller of bind or inflate; no binding is returned and no field is
    // set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
