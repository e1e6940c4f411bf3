/*
 * Exposes the demo gallery as one about row. Clicking the row builds the module's root intent from
 * the clicked view's context and starts it, which opens DemoActivity.
 */
package com.fensanix.features.demo.di

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.fensanix.R
import com.fensanix.features.demo.ui.activity.DemoActivity
import com.fensanix.framework.di.UiModule
import com.fensanix.framework.ui.AboutItem
import com.fensanix.locales.str

/**
 * The gallery of the app's views, opened from the staff rows of the settings.
 */
class DemoUiModule(context: Context) : UiModule(context) {

    override val entryClass: Class<out AppCompatActivity> = DemoActivity::class.java

    override fun aboutItem(): List<AboutItem> = listOf(
        AboutItem(title = str(R.string.demo_title)).apply {
            // The view's context is used instead of the module's constructor context, so the
            // activity starts from the screen that holds the row.
            listener = View.OnClickListener { it.context.startActivity(createRootIntent(it.context)) }
        }
    )
}
