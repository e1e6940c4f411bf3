/*
 * Binds the operator header of a topups list: a name, a logo loaded through the Picasso delegate,
 * and a tap that opens the operator's details through the first tickets UI module.
 */
package com.fensanix.features.tickets.ui.adapter.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.api.features.common.Operator
import com.fensanix.core.feature.ITicketsUiModule
import com.fensanix.core.ui.delegate.PicassoDelegate
import com.fensanix.framework.framework
import com.fensanix.framework.util.launch
import com.fensanix.puffin.databinding.ListTopupOperatorBinding

/**
 * The operator a topups list is for: its logo and name; a tap opens its details.
 */
class OperatorHeaderViewHolder(private val picassoDelegate: PicassoDelegate, view: View) : RecyclerView.ViewHolder(view) {
    private val binding = ListTopupOperatorBinding.bind(view)

    fun bind(operator: Operator, operatorName: String) {
        // An empty operatorName falls back to the operator's own name.
        binding.operatorName.text = operatorName.ifEmpty { operator.name }
        // This cancels any load still running for the recycled view's previous operator, so a late
        // image cannot land on this row. An empty logo then leaves the view hidden and starts no
        // request.
        picassoDelegate.cancel(binding.operatorLogo)
        binding.operatorLogo.visibility = if (operator.logo.isEmpty()) View.GONE else View.VISIBLE
        if (operator.logo.isNotEmpty()) picassoDelegate.loadImage(operator.logo, binding.operatorLogo)
        itemView.setOnClickListener {
            framework().uiModules().filterIsInstance<ITicketsUiModule>().firstOrNull()
                ?.createOperatorDetailsIntent(it.context, operator)?.launch(it.context)
        }
    }
}
