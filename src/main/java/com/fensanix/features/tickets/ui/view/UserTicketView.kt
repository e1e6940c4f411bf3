/*
 * Renders one ticket as a Material card with a semicircular notch cut into each side edge, and
 * fills it from a UiTicket. populate(uiTicket) first resets the views it toggles. It then sets
 * title, coverage, passenger classes, notes and status from the ticket's state, builds a spoken
 * summary, and wires the card and its button to handleClick, which reads the ticket stored by the
 * last populate call. applyEdgeTreatment places the notches from the divider's laid-out y and
 * reruns on each changed layout, while onSizeChanged and onDraw clip drawing to a path built from
 * the card's styled shape.
 */
package com.fensanix.features.tickets.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.fensanix.api.features.ticketing.tickets.UserTicket
import com.fensanix.core.feature.ITicketsUiModule
import com.fensanix.features.coverage.di.CoverageUiModule
import com.fensanix.features.tickets.api.Tracker
import com.fensanix.features.tickets.api.UiTicket
import com.fensanix.features.tickets.ui.fragment.CoverageDetailDialogFragment
import com.fensanix.features.tickets.ui.view.helper.TicketViewHelper
import com.fensanix.features.tickets.ui.view.helper.VerificationViewHelper
import com.fensanix.framework.framework
import com.fensanix.framework.util.activityOwner
import com.fensanix.framework.util.androidDeviceId
import com.fensanix.framework.util.asAbsoluteContentDescription
import com.fensanix.framework.util.asAbsoluteDisplay
import com.fensanix.framework.util.clearOnClick
import com.fensanix.framework.util.context
import com.fensanix.framework.util.dip
import com.fensanix.framework.util.layoutInflater
import com.fensanix.framework.util.launch
import com.fensanix.framework.util.resolveColor
import com.fensanix.framework.util.setTextWithVisibility
import com.fensanix.framework.util.setVisible
import com.fensanix.framework.util.takeNotEmpty
import com.fensanix.framework.util.feedback.FeedbackUtils
import com.fensanix.framework.view.StatusTextView.Status
import com.fensanix.locales.helper.AccessibilityAction
import com.fensanix.locales.helper.AccessibilityHelper
import com.fensanix.locales.str
import com.fensanix.puffin.R
import com.fensanix.puffin.databinding.UserTicketViewBinding
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.ShapeAppearancePathProvider
import com.google.android.material.shape.ShapePath
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.chrono.ISOChronology
import kotlin.math.atan

/**
 * Until populate has run, uiTicket is null and clicks do nothing.
 */
class UserTicketView constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : MaterialCardView(context, attrs, defStyleAttr) {

    /**
     * Kept as fields so that onSizeChanged rewrites the same Path that onDraw clips to; rectF
     * keeps left and top at 0, and only right and bottom are ever set.
     */
    private val pathProvider: ShapeAppearancePathProvider = ShapeAppearancePathProvider()
    private val path: Path = Path()
    private val rectF: RectF = RectF()

    /**
     * Inflated with attachToParent true, so the layout's views become children of this card; it is
     * declared above init because Kotlin runs initializers in source order and bindUi needs
     * binding ready.
     */
    internal val binding: UserTicketViewBinding = UserTicketViewBinding.inflate(layoutInflater, this, true)

    /**
     * Shape taken from the card's XML attributes and style, falling back to the MaterialComponents
     * card style; only the clip path in onSizeChanged reads it, not the notched
     * shapeAppearanceModel set by applyEdgeTreatment.
     */
    private val shapeAppearance: ShapeAppearanceModel =
        ShapeAppearanceModel.builder(context, attrs, defStyleAttr, R.style.Widget_MaterialComponents_CardView)
            .build()

    /**
     * The -1 is passed on as defStyleAttr to both MaterialCardView and
     * ShapeAppearanceModel.builder.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, -1)

    /**
     * Runs at construction, before any layout, so cutoutDivider.y is still 0 here; onLayout later
     * moves the notches to the divider.
     */
    init {
        bindUi()
    }

    /**
     * Set by populate and read by handleClick; its initializer runs after init, and bindUi does
     * not read it.
     */
    private var uiTicket: UiTicket? = null

    /**
     * Returns the root summary that populate assembles with AccessibilityHelper.buildString.
     */
    fun testContentDescription(): CharSequence? {
        return binding.root.contentDescription
    }

    /**
     * Notch positions depend on where cutoutDivider was placed, so the edge treatment is rebuilt
     * after super lays out the children, and only when this view's bounds changed.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        if (changed) {
            applyEdgeTreatment()
        }
    }

    private fun bindUi() {
        applyEdgeTreatment()
        setCardBackgroundColor(resolveColor(R.attr.base1_primary, context))
    }

    /**
     * Can be called again on the same view, so every visibility, alpha, listener and description
     * it may change is reset or recomputed on each call. Spoken strings come first from the raw
     * ticket. The status when block then fills the expiry and warning texts, and the availability
     * check last can override status, banner and alpha, so this order matters.
     */
    fun populate(uiTicket: UiTicket) {
        val ticket: UserTicket = uiTicket.ticket
        var isActive = false
        var isCantActivate = false
        var ticketExpiryAccessibility: String? = null
        val coverageContentDescription = ticket.embeds.coverage.name.takeNotEmpty {
            str(R.string.content_description_ticket_coverage, ticket.embeds.coverage.name)
        }

        // The spoken form joins "%s %s" pairs, e.g. "2 Adult, 1 Child", without the "x" used in
        // the on-screen text.
        val classesContentDescription = str(
            R.string.content_description_ticket_classes,
            ticket.embeds.passengerClasses.joinToString(separator = ", ") { pClass ->
                String.format("%s %s", pClass.quantity, pClass.name)
            })
        val ticketExtraNotes = ticket.topup.entitlement
        val ticketDescription = ticket.topup.description

        // There is no carnet text for an original quantity of 0 or 1; e.g. originalQuantity 10
        // with remainingQuantity 4 passes 4 and 10 to the format string.
        val carnetContentDescription: String? = if (ticket.originalQuantity == 0 || ticket.originalQuantity == 1) {
            null
        } else {
            str(
                R.string.content_description_ticket_carnet, ticket.remainingQuantity, ticket
                    .originalQuantity
            )
        }

        // Stored before the listeners below are set, since handleClick reads this field.
        this.uiTicket = uiTicket
        cardElevation = 8f.dip(context)
        contentDescription = null

        // Both listeners are cleared here and set again after the when block, so a reused view
        // does not keep the previous ticket's handler in between.
        clearOnClick()
        binding.actionActivate.clearOnClick()

        binding.bottomContainer.visibility = View.VISIBLE
        binding.verificationGroup.setVisible(false)
        binding.warningGroup.setVisible(false)
        binding.expiryContainer.visibility = View.VISIBLE

        // Title and coverage
        binding.ticketTitle.text = ticket.topup.title
        val coverage = ticket.embeds.coverage

        binding.coverageContainer.visibility = View.GONE
        binding.emptyCoverageContainer.visibility = View.GONE
        // With no description and no area link there is nothing to open, so the plain container is
        // shown without a click action; in either case a blank name hides the container and its
        // divider.
        if (coverage?.description.isNullOrBlank() && coverage?.links?.area == null) {
            binding.emptyCoverageName.text = coverage?.name
            binding.emptyCoverageContainer.contentDescription = coverageContentDescription
            binding.emptyCoverageContainer.visibility =
                if (coverage?.name.isNullOrBlank()) View.GONE else View.VISIBLE
            binding.coverageDivider.visibility =
                if (coverage?.name.isNullOrBlank()) View.GONE else View.VISIBLE
        } else {
            binding.coverageName.text = coverage?.name
            binding.coverageContainer.contentDescription = coverageContentDescription
            binding.coverageContainer.visibility =
                if (coverage?.name.isNullOrBlank()) View.GONE else View.VISIBLE
            binding.coverageDivider.visibility =
                if (coverage?.name.isNullOrBlank()) View.GONE else View.VISIBLE
            AccessibilityHelper.applyClickType(binding.coverageContainer, AccessibilityAction.ViewCoverageZone, true)
            // With an area link, the first CoverageUiModule among the framework's UI modules
            // builds an intent for the coverage's self link, and if no such module exists nothing
            // opens. Without one, a dialog shows the coverage, but only when activityOwner()
            // returns an activity.
            binding.coverageContainer.setOnClickListener { v: View ->
                val container = v as ConstraintLayout
                if (coverage?.links?.area != null) {
                    val coverageUiModule = framework().uiModules()
                        .filterIsInstance(CoverageUiModule::class.java)
                        .firstOrNull()
                    val coverageElementsIntent = coverageUiModule?.createRootIntent(container.context, coverage.links.self.href)
                    coverageElementsIntent?.launch(container.context)
                } else {
                    context.activityOwner()?.let { activity ->
                        // No coverage page
                        AccessibilityHelper.clearClickType(binding.coverageContainer)
                        CoverageDetailDialogFragment.newInstance(coverage)
                            .show(activity.supportFragmentManager, "coverage")
                    }
                }
            }
        }

        // Labels
        val classCount = ticket.embeds.passengerClasses.sumOf { it.quantity }
        // classCount sums quantities, not entries: one class with 2 passengers, or 1 adult plus 1
        // child, both give 2 and the group icon.
        binding.classIcon.setImageResource(
            if (classCount > 1) R.drawable.indicator_ticket_group else R.drawable.indicator_ticket_single
        )
        // Uses joinToString's default ", " separator, e.g. "2x Adult, 1x Child"; an empty list
        // gives empty text, which hides the container and divider below.
        binding.className.text = ticket.embeds.passengerClasses.joinToString { "${it.quantity}x ${it.name}" }
        binding.classContainer.contentDescription = classesContentDescription
        binding.classContainer.visibility = if (binding.className.text.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.classDivider.visibility = if (binding.className.text.isNullOrBlank()) View.GONE else View.VISIBLE

        binding.quantityContainer.visibility = View.GONE
        // Shown only when more than one top-up was bought; it is hidden first so that a reused
        // view does not keep an old count.
        if (ticket.topup.quantity > 1) {
            binding.quantityContainer.visibility = View.VISIBLE
            binding.quantityName.text = str(R.string.topup_x_quantitiy, ticket.topup.quantity)
            binding.quantityContainer.contentDescription = binding.quantityName.text
        }
        binding.quantityDivider.visibility =
            if (binding.quantityContainer.visibility == View.VISIBLE) View.VISIBLE else View.GONE

        binding.entitlementContainer.visibility =
            if (ticketExtraNotes.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.entitlementName.text = ticket.topup.entitlement
        binding.entitlementContainer.contentDescription = ticket.topup.entitlement
        binding.entitlementDivider.visibility =
            if (binding.entitlementContainer.visibility == View.VISIBLE) View.VISIBLE else View.GONE

        binding.descriptionContainer.visibility =
            if (ticketDescription.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.description.text = ticket.topup.description
        binding.descriptionContainer.contentDescription = ticket.topup.description

        // Status and expiry
        binding.carnetLayout.setCarnet(ticket, uiTicket is UiTicket.Active)

        // Set color based on ticket status
        var warningContentDescription: String? = null
        var alternativeDisplay: String? = null
        // Kotlin tests these branches in order, so an object matching several types takes the
        // first one. Each branch sets the banner colour and status text, and may fill
        // alternativeDisplay and ticketExpiryAccessibility for the expiry line set below.
        when (uiTicket) {
            is UiTicket.VerificationsRequired -> {
                // Holds ticket.canActivate in the two states that may offer activation; later it
                // alone decides whether the Activate button shows.
                isCantActivate = uiTicket.ticket.canActivate
                binding.statusBanner.setBackgroundColor(resolveColor(R.attr.error_primary, context))
                binding.ticketStatus.setStatus(Status.Error(str(R.string.Ticket_Verification_Required)))
                binding.bottomContainer.visibility = View.GONE

                VerificationViewHelper.bindWarningView(
                    binding.context.activityOwner(),
                    binding.verificationGroup,
                    ticket.links.verificationRequirements
                )
                // The requirement text and button text are read back from the views that
                // bindWarningView has just filled, so this must come after that call; the button
                // text is left out when its group is hidden.
                val verificationAction =
                    if (binding.verificationGroup.verificationButtonGroup.visibility == View.VISIBLE)
                        binding.verificationGroup.verificationButton.text
                        else ""
                val accessibilityText = String.format("%s. %s",
                    str(
                        R.string.content_description_ticket_verificationwarning,
                        binding.verificationGroup.verificationRequirementText.text
                    ),
                    verificationAction,
                )
                binding.verificationGroup.root.contentDescription = accessibilityText
                warningContentDescription = accessibilityText
            }
            is UiTicket.Inactive -> {
                isCantActivate = uiTicket.ticket.canActivate
                if (uiTicket.ticket.canActivate) {
                    binding.statusBanner.setBackgroundColor(resolveColor(R.attr.warning_primary, context))
                    binding.ticketStatus.setStatus(Status.Warning(str(R.string.Ticket_Activate_To_Travel)))
                } else {
                    binding.statusBanner.setBackgroundColor(resolveColor(R.attr.error_primary, context))
                    binding.ticketStatus.setStatus(Status.Error(str(R.string.Ticket_Activation_Unavailable)))
                }

                // These subtype checks sit inside the Inactive branch, so they apply only to
                // tickets that are also Inactive.
                if (uiTicket is UiTicket.ScheduledTicket) {
                    binding.warningGroup.setVisible(true)
                    binding.warningGroup.warningText.text = uiTicket.schedule
                    val cDesc = str(R.string.content_description_ticket_warning, binding.warningGroup
                        .warningText.text)
                    binding.warningGroup.root.contentDescription = cDesc
                    warningContentDescription = cDesc
                } else if (uiTicket is UiTicket.FixedDateTicket) {
                    // Fixed-date tickets hide the expiry line. When activation is not yet
                    // possible, they show the allowed window as the localized prefix followed by
                    // "start - end".
                    binding.expiryContainer.visibility = View.GONE
                    if (!ticket.canActivate) {
                        binding.warningGroup.setVisible(true)
                        binding.warningGroup.warningText.text = String.format(
                            "%s %s - %s",
                            str(R.string.ticket_can_only_be_activated_between),
                            uiTicket.start.asAbsoluteDisplay(),
                            uiTicket.end.asAbsoluteDisplay()
                        )
                        val cDesc = str(
                            R.string.content_description_ticket_warning_fixeddate,
                            str(R.string.ticket_can_only_be_activated_between),
                            uiTicket.start.asAbsoluteContentDescription(),
                            uiTicket.end.asAbsoluteContentDescription()
                        )
                        binding.warningGroup.root.contentDescription = cDesc
                        warningContentDescription = cDesc
                    }
                } else {
                    // Other inactive tickets get their expiry text from TicketViewHelper, once for
                    // display and once in spoken form.
                    alternativeDisplay = TicketViewHelper.getTicketExpiryText(ticket)
                    ticketExpiryAccessibility = TicketViewHelper.getTicketExpiryText(ticket, contentDescription = true)
                    binding.warningGroup.setVisible(false)
                    binding.warningGroup.root.contentDescription = null
                }
            }
            is UiTicket.Expired -> {
                binding.statusBanner.setBackgroundColor(resolveColor(R.attr.error_primary, context))
                binding.ticketStatus.setStatus(Status.Error(str(R.string.payment_method_expired)))
                alternativeDisplay = str(R.string.Ticket_Has_Expired)
                ticketExpiryAccessibility = alternativeDisplay
            }
            is UiTicket.Active -> {
                binding.statusBanner.setBackgroundColor(resolveColor(R.attr.success_primary, context))
                binding.ticketStatus.setStatus(Status.Success(str(R.string.Ticket_Active)))

                // Carnets use their own expiry string. The expiry is moved into the device's
                // default zone before formatting, so the shown time follows the phone's time zone.
                val expiryTextId = if (ticket.isCarnet) R.string.ticket_carnet_expires else R.string.Ticket_Expires
                alternativeDisplay = str(
                    expiryTextId,
                    ticket.expiry.withZone(DateTimeZone.getDefault()).asAbsoluteDisplay()
                )
                ticketExpiryAccessibility = str(
                    expiryTextId,
                    ticket.expiry.withZone(DateTimeZone.getDefault()).asAbsoluteContentDescription()
                )
                isActive = true
            }
            is UiTicket.CantActivate -> {
                //Leave ticket code alone
            }
        }

        // The card and the button share one handler; what opens is decided at click time from the
        // stored uiTicket.
        binding.actionActivate.setOnClickListener { handleClick() }
        setOnClickListener { handleClick() }

        // Disable ticket if suspended (not available)
        var alternaitveContentDescription: String? = null
        // A ticket counts as usable only when it is available, not disabled and not CantActivate.
        // The if expression yields the accessibility action applied to the whole card.
        // handleClick, by contrast, branches on isAvailable alone.
        val contentAccessibilityClick = if (ticket.isAvailable && !ticket.disabled && uiTicket !is UiTicket.CantActivate) {
            AccessibilityHelper.clearClickType(binding.actionActivate)

            // Restores everything the unavailable branch dims or hides, since the view may have
            // shown an unavailable ticket before.
            binding.unavailableBanner.visibility = View.GONE
            binding.bottomContainer.visibility = View.VISIBLE

            binding.statusBanner.alpha = 1.0f
            binding.topContainer.alpha = 1.0f
            binding.infoContainer.alpha = 1.0f
            binding.bottomContainer.alpha = 1.0f
            binding.cutoutDivider.alpha = 1.0f

            // alternativeDisplay stays null unless the Expired, Active or plain Inactive path set
            // it.
            binding.expiresText.setTextWithVisibility(alternativeDisplay)
            binding.expiresText.contentDescription = ticketExpiryAccessibility

            // At most one of the first two cases can apply, because isActive is set only in the
            // Active branch and isCantActivate only in the VerificationsRequired and Inactive
            // branches.
            if (isCantActivate) {
                binding.actionActivate.isEnabled = true
                binding.actionActivate.visibility = View.VISIBLE
                binding.actionActivate.text = str(R.string.activate_ticket_activate_ticket)

                AccessibilityHelper.applyClickType(binding.actionActivate, AccessibilityAction.ActivateTicket)
                AccessibilityAction.ActivateTicket
            } else if (isActive) {
                binding.bottomContainer.visibility = View.VISIBLE
                binding.actionActivate.visibility = View.VISIBLE
                binding.actionActivate.isEnabled = true
                binding.actionActivate.text = str(R.string.ticket_view_ticket)

                AccessibilityHelper.applyClickType(binding.actionActivate, AccessibilityAction.ViewTicket)
                AccessibilityAction.ViewTicket
            } else {
                // Neither activatable nor active, e.g. expired: the button is hidden, but the card
                // still announces ViewTicket.
                binding.actionActivate.visibility = View.GONE
                binding.actionActivate.isEnabled = false

                AccessibilityAction.ViewTicket
            }
        } else {
            binding.unavailableBanner.visibility = View.VISIBLE
            binding.bottomContainer.visibility = View.GONE

            // An alpha of 0.4 dims the card. The status set in the when block is replaced with the
            // unavailable error, so the spoken title below reads that status.
            binding.statusBanner.alpha = 0.4f
            binding.topContainer.alpha = 0.4f
            binding.infoContainer.alpha = 0.4f
            binding.bottomContainer.alpha = 0.4f
            binding.cutoutDivider.alpha = 0.4f

            binding.statusBanner.setBackgroundColor(resolveColor(R.attr.error_primary, context))
            binding.ticketStatus.setStatus(Status.Error(str(R.string.ticket_unavailable_cell)))

            // Through the elvis fallbacks below, this replaces the expiry wording in both spoken
            // summaries.
            alternaitveContentDescription = str(R.string.ticket_unavailable_cell_full)

            AccessibilityAction.RequestHelp
        }

        // Built after all status changes, so the spoken title carries the final status text,
        // including the unavailable override.
        val topContentDescription = String.format("%s %s", binding.ticketTitle.text, binding.ticketStatus.text)
        binding.expiryContainer.contentDescription = AccessibilityHelper.buildString(
            carnetContentDescription,
                alternaitveContentDescription ?: ticketExpiryAccessibility
        )

        // Joins the parts in reading order through AccessibilityHelper.buildString; parts that
        // were never set, such as carnet text for single tickets or a warning, are passed as null.
        binding.root.contentDescription =
                AccessibilityHelper.buildString(
                topContentDescription,
                coverageContentDescription,
                classesContentDescription,
                ticketExtraNotes,
                ticketDescription,
                carnetContentDescription,
                    alternaitveContentDescription ?: ticketExpiryAccessibility,
                warningContentDescription
            )

        AccessibilityHelper.applyClickType(this, contentAccessibilityClick)

        // Hide last divider if prev is hidden
        if (binding.infoContainer.children.last { it.visibility == View.VISIBLE }.tag == "divider") {
            // last with a predicate throws NoSuchElementException if infoContainer has no visible
            // child. Only a view tagged "divider" is hidden: e.g. if entitlementDivider is the
            // last visible child, it is hidden so no divider trails the list.
            binding.infoContainer.children.last { it.visibility == View.VISIBLE }.visibility = View.GONE
        }
    }

    /**
     * Reads the ticket saved by the last populate; when it is null, neither branch runs. Available
     * tickets open details through the first ITicketsUiModule found, passing true; unavailable
     * ones are reported to Tracker and open a feedback form.
     */
    private fun handleClick() {
        val ticket: UserTicket? = uiTicket?.ticket
        if (ticket?.isAvailable == true) {
            val ticketsUiModule = framework().uiModules()
                .filterIsInstance(ITicketsUiModule::class.java)
                .firstOrNull()

            val topUpIntent = ticketsUiModule?.createTicketDetailsIntent(context, ticket, true)
            topUpIntent?.launch(context)
        } else if (ticket?.isAvailable == false) {
            // User selected an unavailable ticket
            Tracker.tracker.selectedDisabledTicket(context, ticket)
            // The body lists the device ID, the ticket ID, the current time with the ISO
            // chronology's default zone id, one tab-indented line per word of the day with its
            // start and end, and the status name.
            FeedbackUtils.openFeedbackForm(
                context,
                "MyTicketListActivity",
                "Ticket unavailable." +
                        "\n Device ID: ${context.androidDeviceId()}" +
                        "\n Ticket ID: ${ticket.id}" +
                        "\n User's device time and date: ${DateTime()} - ${ISOChronology.getInstance().zone.id}" +
                        "\nWords: \n${ticket.embeds.wordsOfTheDay.joinToString { "\t${it.start} to ${it.end} word ${it.word}\n" }}" +
                        "\nStatus: ${ticket.status.name}"
            )
        }
    }

    /**
     * Clips the canvas to the path from onSizeChanged before the card draws, so nothing is painted
     * outside that shape.
     */
    override fun onDraw(canvas: Canvas) {
        canvas.clipPath(path)
        super.onDraw(canvas)
    }

    /**
     * The path is recalculated at scale 1 over (0, 0, w, h) on every size change, from
     * shapeAppearance.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        rectF.right = w.toFloat()
        rectF.bottom = h.toFloat()

        pathProvider.calculatePath(shapeAppearance, 1f, rectF, path)

        super.onSizeChanged(w, h, oldw, oldh)
    }

    /**
     * Replaces the whole shapeAppearanceModel, including any shape from XML, with 6dp rounded
     * corners and a notch on each side edge.
     */
    private fun applyEdgeTreatment() {
        // Both edges use a fixed 12dp diameter. topPosition is the notch centre along the edge,
        // which starts where its 6dp corner ends; that 6dp is subtracted as half the diameter.
        val leftEdge = AnchoredCutoutEdge().apply {
            cutDiameter = 12f.dip(context)
            // The left edge is walked from bottom to top, so its position is measured up from the
            // card's bottom. With measuredHeight 200px, divider y 80px and density 2, cutDiameter
            // is 24 and topPosition is 200 - 80 - 12 = 108; the right edge, walked top to bottom,
            // gets 80 - 12 = 68.
            topPosition = binding.cutoutDivider.let { view ->
                measuredHeight - view.y
            } - (cutDiameter / 2)
        }
        val rightEdge = AnchoredCutoutEdge().apply {
            cutDiameter = 12f.dip(context)
            topPosition = binding.cutoutDivider.y - (cutDiameter / 2)
        }

        shapeAppearanceModel = ShapeAppearanceModel.Builder()
            .setLeftEdge(leftEdge)
            .setRightEdge(rightEdge)
            .setAllCorners(CornerFamily.ROUNDED, 6f.dip(context))
            .build()
    }

    /**
     * Cuts a circular notch of cutDiameter into the edge, centred at topPosition along it; both
     * fields default to 0 and are set by applyEdgeTreatment before the model is built.
     */
    class AnchoredCutoutEdge : EdgeTreatment() {
        /**
         * Angles are in degrees in Android's arc convention: 0 points along +x, angles grow
         * towards +y, and 270 points to -y.
         */
        companion object {
            private const val ARC_HALF = 180
            private const val ARC_QUARTER = 90

            private const val ANGLE_UP = 270
            private const val ANGLE_LEFT = 180
        }

        var cutDiameter: Float = 0f
        var topPosition: Float = 0f

        /**
         * Draws in edge-local coordinates, with x running from 0 to length and y 0 on the edge
         * line. interpolation 0 gives a straight edge, and 1 gives the full-depth notch.
         */
        override fun getEdgePath(
            length: Float,
            center: Float,
            interpolation: Float,
            shapePath: ShapePath
        ) {
            val radius = cutDiameter / 2f

            // Offsets used for inset cuts other than 0. Offsets are used for the control points so
            // that inset cuts appear concentric with rounded corners. We didn't use center offset.
            val centerOffset = interpolation * 0f
            // At interpolation 1 this is 0, the full half-circle; at 0 it equals radius, and the
            // check below draws a straight edge instead.
            val insetFromVertical = radius * (1 - interpolation)

            // If the cut diameter doesn't fit within the bounds of the edge, leave the existing path
            // in order to avoid gouging in the center without drawing an arc.
            if (insetFromVertical / radius >= 1) {
                shapePath.lineTo(length, 0f)
                return
            }

            val insetRadius = radius + centerOffset
            val insetVertical = insetFromVertical + centerOffset

            // Half-width of the notch on the edge line: with radius 12 this is sqrt(144 - 0) = 12
            // at interpolation 1, and sqrt(144 - 36) ≈ 10.39 at interpolation 0.5.
            val insetHorizontal = kotlin.math.sqrt(insetRadius * insetRadius - insetVertical * insetVertical)

            // left and right are measured from center, the midpoint passed in by the path
            // provider, while the notch arc below is centred on topPosition.
            val left = center - insetHorizontal
            val right = center + insetHorizontal

            // At interpolation 1, insetVertical is 0, so 12 / 0 gives float infinity and atan
            // yields 90 degrees.
            val arcSweepAngle = Math.toDegrees(
                atan((insetHorizontal / insetVertical).toDouble())
            ).toFloat()
            val arcStartAngle = ANGLE_UP - arcSweepAngle
            // With a 90-degree sweep, the start is 180 and the sweep is -180, so the arc runs from
            // the circle's left end through +y to its right end.
            val concaveUpStartAngle = ANGLE_LEFT - (ARC_QUARTER - arcSweepAngle)
            val concaveUpSweepAngle = (ARC_QUARTER - arcSweepAngle) * 2 - ARC_HALF

            shapePath.lineTo(left, 0f)
            // With centerOffset at 0, these arcs have zero-size ovals at (left, 0) and (right, 0).
            shapePath.addArc(
                left - centerOffset,
                0f,
                left + centerOffset,
                centerOffset * 2,
                ANGLE_UP.toFloat(),
                arcSweepAngle
            )
            // The circle's centre sits at (topPosition, -insetFromVertical), so a smaller
            // interpolation shifts it towards -y: with radius 12 at interpolation 0.5 the centre
            // is at y = -6, and the cut is shallower.
            shapePath.addArc(
                topPosition - radius,
                -radius - insetFromVertical,
                topPosition + radius,
                radius - insetFromVertical,
                concaveUpStartAngle,
                concaveUpSweepAngle
            )
            shapePath.addArc(
                right - centerOffset,
                0f,
                right + centerOffset,
                centerOffset * 2,
                arcStartAngle,
                arcSweepAngle
            )

            // Ends the edge at (length, 0) so the next corner joins there.
            shapePath.lineTo(length, 0f)
        }
    }
}
