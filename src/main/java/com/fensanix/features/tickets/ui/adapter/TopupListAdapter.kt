/*
 * Builds a mixed list for choosing a topup: user, operator and coverage headers, favourite and
 * plain topups, a voucher redeem row, a location permission prompt, categories with optional group
 * headings, and a feedback row. setTopups rebuilds the items list from scratch in a fixed order,
 * then runs reorderCategories and refreshes everything. When locationFilter is set, the three
 * nearest categories are copied above the category section as recommended rows plus an expand row,
 * and the other categories render as empty placeholders until the expand row sets isExpanded.
 * getItemViewType maps items to constants, onCreateViewHolder maps constants to holders, and
 * onBindViewHolder fills holders from items and adapter fields.
 */
package com.fensanix.features.tickets.ui.adapter

import android.location.Location
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.api.features.common.ApiGroup
import com.fensanix.api.features.common.Operator
import com.fensanix.api.features.ticketing.coverage.Coverage
import com.fensanix.api.features.ticketing.tickets.Topup
import com.fensanix.api.features.ticketing.tickets.TopupCategory
import com.fensanix.core.data.di.coreDataComponent
import com.fensanix.core.feature.IVouchersUiModule
import com.fensanix.core.ui.delegate.PicassoDelegate
import com.fensanix.features.tickets.ui.activity.TopupsListActivity
import com.fensanix.features.tickets.ui.adapter.viewholders.ActionExpandViewHolder
import com.fensanix.features.tickets.ui.adapter.viewholders.CoverageCategoryViewHolder
import com.fensanix.features.tickets.ui.adapter.viewholders.CoverageHeaderViewHolder
import com.fensanix.features.tickets.ui.adapter.viewholders.LocationPermissionViewHolder
import com.fensanix.features.tickets.ui.adapter.viewholders.OperatorHeaderViewHolder
import com.fensanix.features.tickets.ui.adapter.viewholders.RedeemVoucherViewHolder
import com.fensanix.features.tickets.ui.adapter.viewholders.TicketFeedbackViewHolder
import com.fensanix.features.tickets.ui.adapter.viewholders.TopupCategoryViewHolder
import com.fensanix.features.tickets.ui.adapter.viewholders.TopupViewHolder
import com.fensanix.features.tickets.ui.adapter.viewholders.UserHeaderViewHolder
import com.fensanix.framework.framework
import com.fensanix.framework.util.inflate
import com.fensanix.framework.view.holder.SectionViewHolder
import com.fensanix.puffin.R
import javax.inject.Inject

/**
 * Adapter for selecting a topup
 */
class TopupListAdapter @Inject constructor(val picassoDelegate: PicassoDelegate) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds ItemWrapper rows and raw ApiGroup objects used directly as group headings, hence the
     * Any element type; getItemViewType throws for anything else.
     */
    private val items: ArrayList<Any> = arrayListOf()

    /**
     * Setting a location rebuilds the recommended rows; setting null makes reorderCategories
     * return early, so existing recommended and expand rows stay while getItemViewType shows every
     * category again.
     */
    var locationFilter: Location? = null
        set(value) {
            field = value
            reorderCategories()
        }
    // When set, categories are shown as coverage categories and an operator header is added
    var operator: Operator? = null
    /**
     * Assigned by setTopups; topup rows are bound with coverage == null as their last argument.
     */
    var coverage:Coverage? = null

    /**
     * Passed on to the topup and category rows when they are bound.
     */
    var fromGift: Boolean = false

    /**
     * When true adds the voucher redeem row (if a vouchers module is present) and always adds
     * the feedback row.
     */
    var showAdditional = false

    /**
     * Together with root, decides whether setTopups adds the user header; root is also passed to
     * category rows on bind.
     */
    var rootClass : Class<*>? = null
    var root : Boolean = false

    /**
     * Hide removes the permission row, Ask shows it, Searching shows it in its searching state.
     */
    sealed class PermissionState {
        data object Hide: PermissionState()
        data object Ask: PermissionState()
        data object Searching: PermissionState()
    }
    var showPermission: PermissionState = PermissionState.Hide
        set(value) {
            field = value
            // Dropping existing permission rows first means repeated assignments leave at most
            // one.
            items.removeAll {
                it is ItemWrapper.LocationPermission
            }
            // The index is taken after removal and matches plain or recommended categories; with
            // no ListCategory rows, for example when only coverage categories exist, no row is
            // inserted.
            val space = items.indexOfFirst {
                it is ItemWrapper.ListCategory
            }
            // Insert before categories
            if (space >= 0 && value !is PermissionState.Hide) {
                items.add(
                    space,
                    ItemWrapper.LocationPermission(value is PermissionState.Searching)
                )
            }
        }

    /**
     * ListCategory is an open, non-data class so RecommendedListCategory can extend it; both
     * therefore compare by identity, unlike the data classes.
     */
    sealed class ItemWrapper {
        data object UserHeader : ItemWrapper()
        data class OperatorHeader(val operator: Operator) : ItemWrapper()
        data class CoverageHeader(val coverage: Coverage) : ItemWrapper()
        data class FavouriteTopup(val topup: Topup) : ItemWrapper()
        data class ListTopup(val topup: Topup) : ItemWrapper()
        open class ListCategory(val category: TopupCategory) : ItemWrapper()
        class RecommendedListCategory(category:TopupCategory):ListCategory(category)
        data class CoverageCategory(val category: TopupCategory) : ItemWrapper()
        data class LocationPermission(val searching: Boolean = false) : ItemWrapper()
        data class Heading(val title:String) : ItemWrapper()
        data object Feedback : ItemWrapper()
        data object Redeem : ItemWrapper()
        data object ActionExpand : ItemWrapper()
    }

    var isExpanded: Boolean = false
    /**
     * Called from the locationFilter setter and at the end of setTopups; it only rearranges items
     * and does not notify the adapter itself.
     */
    private fun reorderCategories() {
        val location = locationFilter ?: return
        // Put the three categories nearest the location first, followed by an expand action
        // and then the full category list, which keeps its group headings. The recommended rows
        // go before the first group heading.
        val space = items.indexOfFirst {
            it is ItemWrapper.ListCategory
        }.let { if (items.getOrNull(it - 1) is ApiGroup) it - 1 else it }
        // Example: items [Favourite, ApiGroup, ListCategory a, ListCategory b] give first category
        // index 2, and the ApiGroup at 1 moves space to 1. With no categories indexOfFirst yields
        // -1, getOrNull(-2) is null, so space stays -1 and the method returns.
        if (space < 0 || locationFilter == null) {
            return
        }

        // RecommendedListCategory is a ListCategory too, so a second run sees every category
        // twice. Deduplicating by href and re-wrapping as plain ListCategory keeps repeated calls
        // from recommending a category twice or nesting recommendations.
        val all = items.filterIsInstance<ItemWrapper.ListCategory>()
            .distinctBy { it.category.href }
            .map { ItemWrapper.ListCategory(it.category) }
        // Sorted ascending by distanceFrom, so the first three are the nearest; with fewer than
        // three categories every one of them becomes recommended.
        val newList = all.toMutableList().sortedBy { it.category.distanceFrom(location) }
            .take(3).map { ItemWrapper.RecommendedListCategory(it.category) }

        // Replace the recommended rows; the full category list stays where it is
        items.removeAll { it is ItemWrapper.RecommendedListCategory || it is ItemWrapper.ActionExpand }
        // The removed rows all sit at or after space, since recommended rows are ListCategory
        // instances and the expand row follows them, so removing them first leaves the insertion
        // index valid.
        items.addAll(space, newList)
        // take(3) caps newList at three, so both branches give the index just past the recommended
        // rows; e.g. space 1 with three recommendations puts ActionExpand at 4.
        var newSpace = if (newList.size < 3) {
            space + newList.size
        } else {
            space + 3
        }
        items.add(newSpace, ItemWrapper.ActionExpand)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Show topups, the optional parameters have defaults so callers can leave them out
     */
    fun setTopups(
        _showAdditional: Boolean = false,
        _favourites: List<Topup>,
        _topups: List<Topup>,
        _categories: List<TopupCategory>,
        _coverage: Coverage? = null,
        _grouped: List<Pair<ApiGroup, List<TopupCategory>>>? = null,
        _operator: Operator? = null
    ) {
        // Rows are appended as operator header, coverage header, favourites, redeem, permission
        // row, topups, categories; afterwards the user header goes to index 0 and feedback to the
        // end.
        items.clear()
        showAdditional = _showAdditional
        // operator is assigned before the categories are mapped because the mapping reads
        // this.operator; with an operator every category becomes a CoverageCategory, which
        // reorderCategories ignores, so no recommendations appear.
        operator = _operator
        // If an operator is provided then build up the operator content
        _operator?.let {
            items.add(ItemWrapper.OperatorHeader(it))
        }
        coverage = _coverage
        _coverage?.let { cov ->
            items.add(ItemWrapper.CoverageHeader(cov))
        }
        items.addAll(_favourites.map {
            ItemWrapper.FavouriteTopup(it)
        })
        if (showAdditional) {
            // The redeem row appears only if some registered UI module implements
            // IVouchersUiModule.
            val vouchers = framework().uiModules().filterIsInstance<IVouchersUiModule>()
            vouchers.firstOrNull()?.let {
                items.add(ItemWrapper.Redeem)
            }
        }
        if (showPermission !is PermissionState.Hide) {
            // Unlike the showPermission setter, which places the row before the first category,
            // here it goes after the redeem row and before the plain topups.
            items.add(ItemWrapper.LocationPermission(showPermission is PermissionState.Searching))
        }
        items.addAll(_topups.map {
            ItemWrapper.ListTopup(it)
        })

        if (_grouped != null) {
            // Each group contributes its ApiGroup object as a heading row followed by its
            // categories; _categories is ignored in this branch.
            items.addAll(_grouped.flatMap { (group, groupCategories) ->
                // This is a list, first create a heading then add in all the items for each category
                listOf(group) + groupCategories.map {
                    if (this.operator != null) {
                        ItemWrapper.CoverageCategory(it)
                    } else {
                        ItemWrapper.ListCategory(it)
                    }
                }
            })
        } else {
            items.addAll(_categories.map {
                if (this.operator != null) {
                    // If the operator is provided then the category is a special item which
                    // is limited to just allow for the operator
                    ItemWrapper.CoverageCategory(it)
                } else {
                    ItemWrapper.ListCategory(it)
                }
            })
        }
        // If nothing is found do not add the feedback option
        if (items.isNotEmpty()) {
            // Requires root; when rootClass is TopupsListActivity the header is added only for a
            // logged-out user, and for any other rootClass, including null, it is always added.
            if ((root && rootClass != TopupsListActivity::class.java) || (rootClass ==TopupsListActivity::class.java && !coreDataComponent().userRepository().isLoggedIn && root)) {
                items.add(0, ItemWrapper.UserHeader)
            }
            // Feedback is left out only for operator lists that are not showing additional rows.
            if (operator == null || showAdditional) {
                items.add(ItemWrapper.Feedback)
            }
        }
        reorderCategories()
        // A full refresh is used because the whole list has been replaced.
        notifyDataSetChanged()
    }

    /**
     * True when the last item of the same exact runtime class equals this one; data classes
     * compare by value, so two equal FavouriteTopup rows both count as last, while ListCategory
     * and RecommendedListCategory count as different classes.
     */
    fun isLastItem(position: Int) = items[position].let {
        items.findLast { c ->
            c::class.java == it::class.java
        } == it
    }

    /**
     * Determine which typeof view should be used
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is ItemWrapper.UserHeader -> TYPE_USER_HEADER
        is ItemWrapper.OperatorHeader -> TYPE_OPERATOR_HEADER
        is ItemWrapper.CoverageHeader -> TYPE_COVERAGE_HEADER
        is ItemWrapper.CoverageCategory -> TYPE_COVERAGE_CATEGORY
        is ItemWrapper.FavouriteTopup -> TYPE_FAVOURITE_TOPUP
        is ItemWrapper.ListTopup -> TYPE_TOPUP
        // Always shown
        is ItemWrapper.RecommendedListCategory -> TYPE_CATEGORY
        // collapse all other - if a location filter is present and the user hasn't
        // expanded the list
        is ItemWrapper.ListCategory -> if (locationFilter!=null && !isExpanded) {
            // RecommendedListCategory must be matched before this branch since it is also a
            // ListCategory; plain categories get TYPE_NONE while a location filter is set and the
            // list is collapsed, whereas ApiGroup headings keep their type and stay visible.
            TYPE_NONE
        } else {
            TYPE_CATEGORY
        }
        is ItemWrapper.LocationPermission -> TYPE_LOCATION_PERMISSION
        is ItemWrapper.Redeem -> TYPE_VOUCHER_REDEEM
        is ItemWrapper.Heading -> TYPE_HEADING
        is ApiGroup -> TYPE_CATEGORY_HEADER
        is ItemWrapper.Feedback -> TYPE_FEEDBACK
        is ItemWrapper.ActionExpand -> TYPE_ACTION_EXPAND
        // This class is not valid
        else -> throw IllegalStateException("Invalid view type at position ${position}")
    }

    /**
     * Both heading kinds share SectionViewHolder and both topup kinds share TopupViewHolder, so
     * onBindViewHolder has to inspect the item to tell them apart.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_COVERAGE_HEADER -> {
                CoverageHeaderViewHolder(
                    parent.inflate(
                        R.layout.list_topups_coverage_header
                    )
                )
            }
            TYPE_OPERATOR_HEADER -> {
                OperatorHeaderViewHolder(
                    picassoDelegate,
                    parent.inflate(R.layout.list_topup_operator)
                )
            }
            TYPE_CATEGORY_HEADER,
            TYPE_HEADING -> {
                SectionViewHolder(
                    parent.inflate(R.layout.list_section_title)
                )
            }
            TYPE_FAVOURITE_TOPUP,
            TYPE_TOPUP -> {
                TopupViewHolder(parent.inflate(R.layout.list_topup))
            }
            TYPE_CATEGORY -> TopupCategoryViewHolder(
                picassoDelegate,
                parent.inflate(R.layout.list_topups_category)
            )
            TYPE_COVERAGE_CATEGORY -> CoverageCategoryViewHolder(
                parent.inflate(R.layout.list_topups_coverage_category)
            )
            TYPE_USER_HEADER -> UserHeaderViewHolder(parent.inflate(R.layout.list_user))
            TYPE_FEEDBACK -> TicketFeedbackViewHolder(
                parent.inflate(R.layout.list_topups_feedback)
            )
            TYPE_VOUCHER_REDEEM -> {
                val view = parent.inflate(R.layout.list_topup_voucher_redeem)
                RedeemVoucherViewHolder(view)
            }
            TYPE_ACTION_EXPAND -> ActionExpandViewHolder(parent.inflate(R.layout.list_topup_action_expand))
            TYPE_LOCATION_PERMISSION -> LocationPermissionViewHolder(
                parent.inflate(
                    R.layout.list_topup_location_permission
                )
            )
            // Hidden categories get a bare View with no content and an anonymous holder, which
            // onBindViewHolder does not bind.
            TYPE_NONE -> {
                val view = View(parent.context)
                object : RecyclerView.ViewHolder(view) {}
            }
            else -> throw IllegalStateException("Invalid view type ${viewType}")
        }
    }

    /**
     * Handed to the redeem row on bind; the owner replaces it to receive the String the row passes
     * back.
     */
    var redeemCode: (String) -> Unit = {
        // Does nothing until replaced
    }

    /**
     * Handed to the permission row on bind; the owner replaces it to react to that row.
     */
    var permissionAction: () -> Unit = {
        // Does nothing until replaced
    }
    /**
     * Dispatches on holder class rather than view type; the as? casts skip binding when the item
     * does not match, but the coverage header cast and the topup branch throw instead.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CoverageCategoryViewHolder -> {
                (items[position] as? ItemWrapper.CoverageCategory)?.let {
                    holder.bind(it.category, operatorName = operator?.name ?: "")
                }
            }
            is OperatorHeaderViewHolder -> {
                (items[position] as? ItemWrapper.OperatorHeader)?.let {
                    holder.bind(it.operator, operator?.name ?: "")
                }
            }
            is TopupCategoryViewHolder -> {
                // Matches both plain and recommended categories, since RecommendedListCategory
                // extends ListCategory.
                val cat = items[position] as? ItemWrapper.ListCategory
                cat?.let {
                    holder.bind(it.category, root, fromGift)
                }
            }
            is TopupViewHolder -> {
                val favourite = items[position] is ItemWrapper.FavouriteTopup
                val topup = when (val item = items[position]) {
                    is ItemWrapper.FavouriteTopup -> item.topup
                    is ItemWrapper.ListTopup -> item.topup
                    else -> throw IllegalStateException("Invalid topup model type")
                }
                // The last argument is true when coverage is null.
                holder.bind(topup, favourite, fromGift, coverage == null)
            }
            is CoverageHeaderViewHolder -> {
                (items[position] as ItemWrapper.CoverageHeader).let {
                    holder.bind(it.coverage)
                }
            }
            is SectionViewHolder -> {
                when (val item = items[position]) {
                    is ItemWrapper.Heading ->
                        holder.bind(item.title)
                    is ApiGroup ->
                        holder.bind(item.title ?: "")
                }
            }
            is UserHeaderViewHolder -> {
                holder.bind()
            }
            is RedeemVoucherViewHolder -> {
                holder.bind(redeemCode)
            }
            is TicketFeedbackViewHolder -> {
                holder.bind()
            }
            is LocationPermissionViewHolder -> {
                holder.bind(showPermission is PermissionState.Searching, permissionAction)
            }
            is ActionExpandViewHolder -> {
                // Toggling stores the new state and refreshes everything, which makes
                // getItemViewType switch plain categories between TYPE_NONE and TYPE_CATEGORY.
                holder.bind(isExpanded) {
                    isExpanded = it
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Viewtypes
     */
    companion object {
        /**
         * The values must be distinct, since onCreateViewHolder chooses the holder from them
         * alone.
         */
        const val TYPE_USER_HEADER = 0
        const val TYPE_OPERATOR_HEADER = 1
        const val TYPE_COVERAGE_HEADER = 2
        const val TYPE_FAVOURITE_TOPUP = 3
        const val TYPE_VOUCHER_REDEEM = 4
        const val TYPE_TOPUP = 5
        const val TYPE_CATEGORY = 6
        const val TYPE_COVERAGE_CATEGORY = 7
        const val TYPE_CATEGORY_HEADER = 8
        const val TYPE_FEEDBACK = 9
        const val TYPE_LOCATION_PERMISSION = 10
        const val TYPE_ACTION_EXPAND = 11
        const val TYPE_HEADING = 16
        const val TYPE_NONE = 99 // Hidden category while a location filter is set and the list is collapsed
    }
}
