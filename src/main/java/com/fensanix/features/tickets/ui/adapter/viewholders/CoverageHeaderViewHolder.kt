/*
 * Binds the coverage header of a topups list: the coverage's name goes in the title, and its
 * description is passed to setTextWithVisibility. It sets no listeners and keeps no state beyond
 * the view binding.
 */
package com.fensanix.features.tickets.ui.adapter.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.api.features.ticketing.coverage.Coverage
import com.fensanix.framework.util.setTextWithVisibility
import com.fensanix.puffin.databinding.ListTopupsCoverageHeaderBinding

/**
 * The coverage a topups list is for: its name and description.
 */
class CoverageHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val binding = ListTopupsCoverageHeaderBinding.bind(view)

    fun bind(coverage: Coverage) {
        binding.coverageTitle.text = coverage.name
        binding.coverageDescription.setTextWithVisibility(coverage.description)
    }
}
