/*
 * Binds the list header, which shows either a signed-out panel with a login button or the
 * signed-in panel. The choice comes from the repository's login flag, read on every bind. The
 * no-tickets message is set in both cases, with part of it in bold.
 */
package com.fensanix.features.tickets.ui.adapter.viewholders

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.core.data.di.coreDataComponent
import com.fensanix.framework.util.bolden
import com.fensanix.locales.str
import com.fensanix.puffin.R
import com.fensanix.puffin.databinding.ListUserBinding
import com.google.android.material.button.MaterialButton

class UserHeaderViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    private val binding  = ListUserBinding.bind(itemView)

    private val noUserContainer: LinearLayout = binding.noUser
    private val loginButton:     MaterialButton = binding.buttonExistingUser
    private val userLoggedInContainer: RelativeLayout = binding.userLoggedIn

    /**
     * Binds/Updates the views in a ViewHolder
     */
    fun bind() {
        // Read at bind time rather than stored, so rebinding after a login or logout shows the
        // matching panel.
        val loggedIn = coreDataComponent().userRepository().isLoggedIn

        binding.noTickets.text = bolden(
            mainText   = str(R.string.ticket_no_ticket),
            boldedText = str(R.string.ticket_no_dont_forget)
        )

        when (loggedIn) {
            true  -> {
                noUserContainer.visibility = View.GONE
                userLoggedInContainer.visibility = View.VISIBLE
            }
            false -> {
                noUserContainer.visibility = View.VISIBLE
                userLoggedInContainer.visibility = View.GONE
                // Set only in the signed-out branch; each bind installs a fresh listener instance
                // in place of the previous one.
                loginButton.setOnClickListener(LoginClickListener())
            }
        }
    }
}
