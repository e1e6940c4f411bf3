package com.fensanix.moose.ui.dialog

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import com.fensanix.moose.R

/**
 * Asks the user to turn location on, with a way to the device's location settings.
 */
class GpsDialog(private val context: Context) {

    fun show() {
        AlertDialog.Builder(context)
            .setTitle(R.string.gps_dialog_title)
            .setMessage(R.string.gps_dialog_message)
            .setPositiveButton(R.string.gps_dialog_settings) { _, _ ->
                context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
