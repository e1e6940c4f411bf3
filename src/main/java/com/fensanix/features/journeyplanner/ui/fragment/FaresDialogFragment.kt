/*
 * Shows a bottom sheet listing a journey plan's fares, read from the activity-scoped journey
 * planner view model and rebuilt whenever its state carries a new plan. Fares are grouped by
 * passenger class into accordion sections, each headed by its cheapest fare total, and each fare
 * lists its fulfilment rows with price, leg count and an action. Rows that have a top-up link open
 * the purchase screen through a deep link resolved by the framework's UI modules, and the rest
 * open a fare details dialog. Expanding the activity's sheet reports the current fares to the
 * tracker.
 */
package com.fensanix.features.journeyplanner.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.api.features.network.journeyplanner.PlanFare
import com.fensanix.config.api.ConfigFeatureKey
import com.fensanix.config.di.configComponent
import com.fensanix.features.journeyplanner.api.Tracker
import com.fensanix.features.journeyplanner.di.journeyPlannerComponent
import com.fensanix.features.journeyplanner.ui.viewmodel.JourneyPlannerViewModel
import com.fensanix.framework.di.StateViewModelFactory
import com.fensanix.framework.framework
import com.fensanix.framework.ui.BaseBottomSheetDialogFragment
import com.fensanix.framework.ui.baseActivity
import com.fensanix.framework.util.BOTTOM
import com.fensanix.framework.util.TOP
import com.fensanix.framework.util.ViewBindingPropertyDelegate
import com.fensanix.framework.util.asCurrencyUnit
import com.fensanix.framework.util.fromHtml
import com.fensanix.framework.util.launch
import com.fensanix.framework.util.parentView
import com.fensanix.framework.util.plusAssign
import com.fensanix.locales.str
import com.fensanix.moose.R
import com.fensanix.moose.databinding.FragmentJourneyFareModalBinding
import com.fensanix.moose.databinding.ListJourneyFareItemBinding
import com.fensanix.moose.databinding.StubJourneyFareFulfilmentBinding
import com.fensanix.moose.databinding.StubJourneyFareGroupBinding
import com.fensanix.moose.databinding.StubJourneyFareMoreBinding
import com.github.chuross.library.ExpandableLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn

class FaresDialogFragment : BaseBottomSheetDialogFragment() {

    override val binding: FragmentJourneyFareModalBinding by ViewBindingPropertyDelegate(this, FragmentJourneyFareModalBinding::inflate)

    @Inject
    internal lateinit var viewModelFactory: JourneyPlannerViewModel.Factory

    /**
     * Scoped to the activity, so the plan state outlives this dialog; the lateinit factory is only
     * set once the injector below has run, so this must not be read before injection.
     */
    private val viewModel: JourneyPlannerViewModel by activityViewModels {
        StateViewModelFactory(viewModelFactory, this, arguments)
    }

    /**
     * Injection target that fills viewModelFactory.
     */
    override val injector: (Context) -> Unit = { journeyPlannerComponent(it).inject(this) }

    /**
     * The fares list gets bottom inset padding and the root gets top inset margin.
     */
    override val insetPaddingViews: Map<Int, List<View>> get() = mapOf(BOTTOM to listOf(binding.faresContainer))
    override val insetMarginViews: Map<Int, List<View>> get() = mapOf(TOP to listOf(binding.root))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The behaviour belongs to the activity's bottom sheet, not to this fragment's own view.
        val behavior = BottomSheetBehavior.from(baseActivity.bottomSheet)
        val callback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Reads the view model's current snapshot at the moment of the state change, not
                // the collected flow.
                val fares = viewModel.viewState.viewPlan?.embeds?.fares
                if (newState == BottomSheetBehavior.STATE_EXPANDED && fares != null) {
                    Tracker.tracker.viewJourneyFares(fares)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
        }
        behavior.addBottomSheetCallback(callback)
        // The sheet outlives this view, so the callback is removed with it.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) behavior.removeBottomSheetCallback(callback)
        })

        // Tapping the sticky header fully expands the sheet, which in turn fires the tracking
        // callback above.
        binding.stickyHeader.setOnClickListener {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Collection pauses below STARTED, identical states are skipped, and a state with no plan
        // leaves the list as it was.
        viewModel.state
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .distinctUntilChanged()
            .onEach {
                val viewPlan = it.viewPlan ?: return@onEach
                populateFares(viewPlan.price, viewPlan.embeds.fares)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Rebuilds the whole list from scratch on every call, so no views or expander references
     * survive from a previous plan.
     */
    private fun populateFares(price: String? = null, fares: List<PlanFare>) {
        val collapsableViews = ArrayList<ExpandableLayout>()
        binding.faresContainer.removeAllViews()

        // Fares without embeds are dropped here, which is what the !! in the next two lines relies
        // on.
        val fulfillableFares = fares.filter { it.embeds != null }
        // groupBy keeps the order in which class ids first appear, so groups follow the fare
        // order.
        val faresGroups = fulfillableFares.groupBy { it.embeds!!.passengerClass.id }
        // If several fares share a class id, the last passengerClass object seen for that id is
        // kept.
        val passengers = fulfillableFares.map { it.embeds!!.passengerClass }.associateBy { it.id }

        val faresGroupsViewList = faresGroups.mapTo(ArrayList<View>()) { (id, groupedFares) ->
            val faresGroupView = StubJourneyFareGroupBinding.inflate(layoutInflater, binding.faresContainer, false)
            collapsableViews.add(faresGroupView.expanderLayout)
            faresGroupView.expanderContainer.removeAllViews()

            // Total number of fulfilment rows in the group, used as the "of total" in each row's
            // description.
            val fulfilmentCount = groupedFares.sumOf { it.embeds?.fulfilment?.size ?: 0 }
            // The "from" price is the smallest per-fare sum of fulfilment amounts; fares summing
            // 300+200=500 and 450 give 450, and a fare with no fulfilments counts as 0.
            var startingFrom = groupedFares[0].embeds?.fulfilment?.sumOf { it.amount } ?: 0
            // With a single fare the range is empty and the first sum stands.
            for (index in 1..groupedFares.lastIndex) {
                val subtotal = groupedFares[index].embeds?.fulfilment?.sumOf { it.amount } ?: 0
                if (startingFrom > subtotal) {
                    startingFrom = subtotal
                }
            }

            faresGroupView.headerText.text = passengers[id]?.name
            faresGroupView.fareText.text = str(R.string.fares_from_price, startingFrom.asCurrencyUnit())

            // Only the first group starts expanded (see the post below).
            var groupToggleString: String = str(if (collapsableViews.size == 1) R.string.content_description_expanded else R.string.content_description_collapsed)

            // Accordion behaviour: tapping a closed group expands it and collapses every other
            // group, while tapping an open group collapses all of them.
            faresGroupView.groupHeader.setOnClickListener {
                collapsableViews.forEach { collapsable ->
                    if (collapsable == faresGroupView.expanderLayout && !collapsable.isExpanded) {
                        collapsable.expand(true)
                        collapsable.parentView.findViewById<ImageView>(R.id.collapse_expand).setImageResource(R.drawable.ic_chevron_up)
                        groupToggleString = str(R.string.content_description_expanded)
                    } else {
                        collapsable.collapse(true)
                        collapsable.parentView.findViewById<ImageView>(R.id.collapse_expand).setImageResource(R.drawable.ic_chevron_down)
                        groupToggleString = str(R.string.content_description_collapsed)
                    }
                }
            }

            // Built once at inflation from the text and toggle string at that moment.
            faresGroupView.groupHeader.contentDescription = str(
                R.string.content_description_fares_section_title,
                faresGroupView.headerText.text,
                groupToggleString,
                faresGroupView.fareText.text
            )

            // running count of fulfilments before each fare, for the "index of total" description
            var fulfilmentOffset = 0
            // With fares of 2 and 1 fulfilments, the first fare gets offset 0 (rows 1 and 2) and
            // the second gets offset 2 (row 3), all "of 3".
            faresGroupView.expanderContainer += groupedFares.map { groupedFare ->
                mapFareView(fulfilmentOffset, groupedFare, fulfilmentCount).also {
                    fulfilmentOffset += groupedFare.embeds?.fulfilment?.size ?: 0
                }
            }

            // The group view has no parent yet, so rootView is the group's own root.
            faresGroupView.root.rootView
        }

        // The extra tickets entry appears only when the flag is exactly true; a missing or false
        // flag hides it.
        if (configComponent().features()[ConfigFeatureKey.mobileTickets] == true) {
            val moreFaresView = StubJourneyFareMoreBinding.inflate(layoutInflater, binding.faresContainer, false)
            moreFaresView.moreFares.setOnClickListener {
                val uri = "app://localhost/ticketing/topups?referrer=journey-planner".toUri()
                // The first UI module returning a non-null intent for the URI handles it; if none
                // does, the tap does nothing.
                val intent = framework().uiModules().toImmutableList().firstNotNullOfOrNull { module -> module.handleDeepLink(requireContext(), uri) }
                intent?.launch(requireContext())
            }

            faresGroupsViewList.add(moreFaresView.root)
        }

        binding.faresContainer += faresGroupsViewList

        // Posted so the first group is expanded after the new views have been laid out.
        binding.faresContainer.post {
            collapsableViews.firstOrNull()?.let {
                it.parentView.findViewById<ImageView>(R.id.collapse_expand).setImageResource(R.drawable.ic_chevron_up)
                it.expand()
            }
        }
        // Combines the plan price, with HTML stripped, and the sticky header subtitle into one
        // spoken description.
        binding.stickyHeader.contentDescription = "%s. %s".format(price?.fromHtml(), binding.stickyHeaderSubtitle.text)
    }

    /**
     * Builds one fare card with a row per fulfilment; fareIndex is the count of rows before this
     * fare in its group and totalFares the group's row count.
     */
    fun mapFareView(fareIndex: Int, fare: PlanFare, totalFares: Int): View {
        val fareView = ListJourneyFareItemBinding.inflate(layoutInflater, binding.faresContainer, false)
        fareView.header.text = fare.title
        fareView.fulfilmentContainer.removeAllViews()
        // A fare without embeds or fulfilments yields an empty card.
        fare.embeds?.fulfilment?.forEachIndexed { fulfillmentIndex, fulfilment ->
            val fulfilmentView = StubJourneyFareFulfilmentBinding.inflate(layoutInflater, fareView.fulfilmentContainer, false)
            fulfilmentView.type.text = fulfilment.description.fromHtml()
            fulfilmentView.price.text = fulfilment.amount.asCurrencyUnit()
            fulfilmentView.icon.setImageResource(
                if (fulfilment.media == "mobileApp") R.drawable.ic_ticket_fulfilment_mobile_ticket
                else R.drawable.ic_ticket_fulfilment_on_the_bus
            )
            // Hidden by default and shown only for multi-leg fulfilments below.
            fulfilmentView.legCount.isVisible = false

            // Multi-leg rows swap the icon for a count badge: 3 legs show "x3" and 12 legs show
            // ">9".
            if (fulfilment.embeds.legs.size > 1) {
                fulfilmentView.icon.isVisible = false
                fulfilmentView.iconCountContainer.isVisible = true
                fulfilmentView.legCountIcon.text =
                    when (fulfilment.embeds.legs.size) {
                        in 1..9 -> "x" + fulfilment.embeds.legs.size
                        in 10..Int.MAX_VALUE -> ">" + 9
                        else -> ""
                    }
                fulfilmentView.legCount.isVisible = true
                fulfilmentView.legCount.text = fulfilment.itineraryDescription?.fromHtml()
            }

            // The link's id is placed into the top-up deep link path.
            val link = fulfilment.links.topup
            if (link != null) {
                // handle click to complete purchase
                fulfilmentView.buyButton.isVisible = true
                fulfilmentView.buyButton.text = str(R.string.ticket_buy_now)
                // The whole row is the touch target, so it is made clickable and focusable.
                fulfilmentView.root.isClickable = true
                fulfilmentView.root.isFocusable = true
                fulfilmentView.root.isFocusableInTouchMode = true
                // The button forwards to the row so both paths share one handler.
                fulfilmentView.buyButton.setOnClickListener {
                    fulfilmentView.root.performClick()
                }
                fulfilmentView.root.setOnClickListener {
                    // The selection is tracked before the deep link is resolved.
                    Tracker.tracker.selectedJourneyFare(fare, fulfilment)
                    val uri = "app://localhost/view-topup/${link.id}?referrer=journey-planner".toUri()
                    val intent = framework().uiModules().toImmutableList().firstNotNullOfOrNull { module -> module.handleDeepLink(requireContext(), uri) }
                    intent?.let { startActivity(it) }
                }
            } else {
                // no topup link: show the fare details instead
                fulfilmentView.buyButton.isVisible = true
                fulfilmentView.buyButton.text = str(R.string.jp_fares_more_details)
                // The row itself is not a touch or focus target here, but performClick from the
                // button still runs its listener.
                fulfilmentView.root.isClickable = false
                fulfilmentView.root.isFocusable = false
                fulfilmentView.root.isFocusableInTouchMode = false
                fulfilmentView.buyButton.setOnClickListener {
                    fulfilmentView.root.performClick()
                }
                fulfilmentView.root.setOnClickListener {
                    val fareDetailsDialog = FareDetailsModalDialogFragment.newInstance(fare, fulfilment)
                    // Shown on the activity's fragment manager under the tag "details".
                    fareDetailsDialog.show(baseActivity.supportFragmentManager, "details")
                }
            }

            // Row numbers run across the whole group, not per fare, using the offset passed in.
            fulfilmentView.root.contentDescription = str(
                R.string.content_description_index_of_total,
                fareIndex + fulfillmentIndex + 1,
                totalFares
            ) + ". ${fare.title}. ${fulfilmentView.type.text}. ${fulfilmentView.price.text}. ${fulfilmentView.buyButton.text}"

            fareView.fulfilmentContainer.addView(fulfilmentView.root)
        }
        // The divider shows only when the card holds more than one row.
        fareView.divider.isVisible = fareView.fulfilmentContainer.childCount > 1
        return fareView.root
    }

    companion object {
        /**
         * Creates the fragment with no arguments, so the view model factory receives null
         * arguments.
         */
        fun newInstance(): FaresDialogFragment {
            return FaresDialogFragment()
        }
    }
}
