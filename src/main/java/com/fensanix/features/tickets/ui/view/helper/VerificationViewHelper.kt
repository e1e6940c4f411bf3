package com.fensanix.features.tickets.ui.view.helper

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.fensanix.api.features.ticketing.verifications.VerificationRequirement
import com.fensanix.framework.util.setVisible
import com.fensanix.puffin.databinding.StubVerificationWarningBinding

object VerificationViewHelper {

    /**
     * Shows the verification warning for the requirements: what they ask for. The get-verified
     * action shows only where a screen can host it (an activity).
     */
    fun bindWarningView(activity: FragmentActivity?, binding: StubVerificationWarningBinding, requirements: List<VerificationRequirement>) {
        binding.setVisible(requirements.isNotEmpty())
        binding.verificationRequirementText.text = requirements.joinToString(", ") {
            it.type.substringAfter("type:").replace('_', ' ')
        }
        binding.verificationButtonGroup.isVisible = activity != null
    }
}
