/*
 * Adds a licences row to the about list and names AboutActivity as the module's entry. Tapping the
 * row shows a dialog with the licences text.
 */
package com.fensanix.features.licence.di

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.fensanix.R
import com.fensanix.features.about.ui.activity.AboutActivity
import com.fensanix.framework.di.UiModule
import com.fensanix.framework.ui.AboutItem
import com.fensanix.locales.str

/**
 * The open-source licences: a row of the settings that shows them.
 */
class LicenceUiModule(context: Context) : UiModule(context) {

    override val entryClass: Class<out AppCompatActivity> = AboutActivity::class.java

    override fun aboutItem(): List<AboutItem> = listOf(
        AboutItem(title = str(R.string.licences_title)).apply {
            listener = View.OnClickListener {
                // The dialog is built from the tapped view's context, so it belongs to the screen
                // showing the row. OK has no listener and only dismisses it.
                AlertDialog.Builder(it.context)
                    .setTitle(R.string.licences_title)
                    .setMessage(R.string.licences_text)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            }
        }
    )
}
