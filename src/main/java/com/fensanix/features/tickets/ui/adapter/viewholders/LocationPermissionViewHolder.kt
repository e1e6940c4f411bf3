package com.fensanix.features.tickets.ui.adapter.viewholders

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.puffin.databinding.ListTopupLocationPermissionBinding

/**
 * Asks for the location that sorts the categories; while it is searched for, a spinner shows.
 */
class LocationPermissionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val binding = ListTopupLocationPermissionBinding.bind(view)

    fun bind(searching: Boolean, action: () -> Unit) {
        binding.permissionProgress.isVisible = searching
        binding.permissionAction.isVisible = !searching
        binding.permissionAction.setOnClickListener { action() }
    }
}
