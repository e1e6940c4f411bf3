/*
 * Shows a dialog for choosing whether to minimise walking and a walking speed, and passes both
 * choices to onConfirmListener when Done is pressed.
 */
package com.fensanix.features.journeyplanner.ui.fragment

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.fensanix.moose.databinding.DialogWalkingOptionsBinding

class WalkingOptionsDialogFragment(
    context: Context,
    var minimise: Boolean = false,
    var speed: WalkingSpeedOption = WalkingSpeedOption.Medium,
    var onConfirmListener: (Boolean, WalkingSpeedOption) -> Unit = { _, _ -> }
) : AlertDialog(context) {

    private val binding = DialogWalkingOptionsBinding.inflate(layoutInflater)

    // bind() reads minimise and speed only once, here, so later changes to those properties do not
    // update the views.
    init {
        setView(binding.root)
        bind()
    }

    private fun bind() {
        binding.minimiseCheckbox.isChecked = minimise
        // A tap anywhere in the row toggles the checkbox, but minimise is never written back.
        binding.minimiseContainer.setOnClickListener {
            binding.minimiseCheckbox.isChecked = !binding.minimiseCheckbox.isChecked
        }

        val speedMap = mapOf(
            binding.speedSlow to WalkingSpeedOption.Slow,
            binding.speedMedium to WalkingSpeedOption.Medium,
            binding.speedFast to WalkingSpeedOption.Fast
        )
        speedMap.forEach { (button, speedOption) ->
            button.setOnClickListener {
                // Clears all three buttons so only the tapped one stays selected; speed changes
                // now, before Done.
                speedMap.forEach { (speedButton, _) -> speedButton.isSelected = false }
                speed = speedOption
                it.isSelected = true
            }
        }
        // Highlights the starting speed, e.g. the default Medium selects speedMedium.
        speedMap.filter { it.value == speed }.keys.firstOrNull()?.isSelected = true

        binding.doneButton.setOnClickListener {
            // The checkbox, not minimise, supplies the first argument.
            onConfirmListener.invoke(binding.minimiseCheckbox.isChecked, speed)
            dismiss()
        }
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
    }

    enum class WalkingSpeedOption {
        Slow,
        Medium,
        Fast
    }
}
