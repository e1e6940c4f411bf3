/*
 * Draws the services list and the line search from one flat list of mixed items, whose class picks
 * the row: a String is a section title, a JServiceCategory a tappable category, and anything else
 * a line bound by ServiceViewHolder. setServices and setAdapterInfo replace the whole list, and
 * titled puts a title before a section only when that section has rows. Tapping a category starts
 * a new ServicesActivity with the category's self link as its category_href extra.
 */
package com.fensanix.features.services.ui.adapter

import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.api.features.network.services.JServiceCategory
import com.fensanix.api.features.network.services.JServiceListItem
import com.fensanix.config.api.ConfigFeatureKey
import com.fensanix.core.ui.databinding.ListActionBinding
import com.fensanix.core.ui.delegate.PicassoDelegate
import com.fensanix.features.services.ui.activity.ServicesActivity
import com.fensanix.features.services.ui.adapter.viewholder.ServiceViewHolder
import com.fensanix.framework.databinding.ListSeparatorTitleBinding
import com.fensanix.framework.di.FeatureScope
import com.fensanix.framework.util.launch
import com.fensanix.framework.util.layoutInflater
import com.fensanix.locales.str
import com.fensanix.moose.R
import com.fensanix.notifications.api.provider.NotificationListPromptProvider
import javax.inject.Inject
import javax.inject.Named

/**
 * The rows of the services screens: section titles (Strings), lines (JServiceListItem) and
 * categories (JServiceCategory), which open in a new services screen.
 */
@FeatureScope
class ServicesAdapter @Inject constructor(
    @Named("Moose") private val features: Map<ConfigFeatureKey, Boolean>,
    private val picassoDelegate: PicassoDelegate,
    private val notificationListPromptProvider: NotificationListPromptProvider,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Called when the user dismisses the list's travel-updates prompt.
     */
    var dismissNotificationPrompt: () -> Unit = {}

    /**
     * Holds Strings, JServiceCategory and JServiceListItem values; getItemViewType and
     * onBindViewHolder read each element's class.
     */
    private var items: List<Any> = emptyList()

    fun clear() {
        items = emptyList()
        notifyDataSetChanged()
    }

    /**
     * The line search: the favourites under their title while no query is typed, else the results.
     */
    fun setAdapterInfo(favourites: List<JServiceListItem>, results: List<JServiceListItem>, query: String?) {
        // With a null or blank query, the favourites show under their title, or nothing if there
        // are none; otherwise only the results show, with no title.
        items = if (query.isNullOrBlank()) favourites.titled(R.string.services_favourites) else results
    }

    /**
     * The services list: the favourites and the sub-categories, each under its title, then the
     * category's lines.
     */
    fun setServices(favourites: List<JServiceListItem>, categories: List<JServiceCategory>, services: List<JServiceListItem>) {
        // For example, 2 favourites, no categories and 3 lines give the favourites title, the 2
        // favourites and the 3 lines: 6 rows, with no categories title.
        items = favourites.titled(R.string.services_favourites) + categories.titled(R.string.services_categories) + services
        notifyDataSetChanged()
    }

    /**
     * An empty section stays empty, so no title is drawn over nothing.
     */
    private fun List<Any>.titled(title: Int): List<Any> = if (isEmpty()) this else listOf(str(title)) + this

    /**
     * Out-of-range positions return null instead of throwing.
     */
    fun getItem(position: Int): Any? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size

    /**
     * Anything that is neither a String nor a category is treated as a line row.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is String -> TITLE
        is JServiceCategory -> CATEGORY
        else -> SERVICE
    }

    /**
     * Title and category rows need no holder logic, so plain anonymous holders wrap their inflated
     * roots; onBindViewHolder binds them again from itemView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TITLE -> object : RecyclerView.ViewHolder(ListSeparatorTitleBinding.inflate(parent.layoutInflater, parent, false).root) {}
        CATEGORY -> object : RecyclerView.ViewHolder(ListActionBinding.inflate(parent.layoutInflater, parent, false).root) {}
        else -> ServiceViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is String -> ListSeparatorTitleBinding.bind(holder.itemView).title.text = item
            is JServiceCategory -> {
                ListActionBinding.bind(holder.itemView).action.text = item.title
                // The click reads the category bound here; without a self link, the extra is put
                // with a null value.
                holder.itemView.setOnClickListener {
                    Intent(it.context, ServicesActivity::class.java)
                        .putExtra(ServicesActivity.EXTRA_CATEGORY, item.links?.self()?.uri())
                        .launch(it.context)
                }
            }
            is JServiceListItem -> (holder as ServiceViewHolder).bind(item, features[ConfigFeatureKey.operatorNames] == true)
        }
    }

    /**
     * View types, each matching one branch of onCreateViewHolder.
     */
    private companion object {
        const val TITLE = 0
        const val CATEGORY = 1
        const val SERVICE = 2
    }
}
