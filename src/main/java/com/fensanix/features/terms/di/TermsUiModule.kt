/*
 * Makes ViewTermsActivity the root screen for the terms and offers one about row, titled with the
 * terms string, that opens it.
 */
package com.fensanix.features.terms.di

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.fensanix.R
import com.fensanix.features.terms.ui.activity.ViewTermsActivity
import com.fensanix.framework.di.UiModule
import com.fensanix.framework.ui.AboutItem
import com.fensanix.locales.str

/**
 * The terms and conditions: a settings row that opens them.
 */
class TermsUiModule(context: Context) : UiModule(context) {

    override val entryClass: Class<out AppCompatActivity> = ViewTermsActivity::class.java

    override fun aboutItem(): List<AboutItem> = listOf(
        AboutItem(title = str(R.string.terms_title)).apply {
            // The clicked view's own context starts the root intent, so the row needs no Context
            // kept from construction.
            listener = View.OnClickListener { it.context.startActivity(createRootIntent(it.context)) }
        }
    )
}
