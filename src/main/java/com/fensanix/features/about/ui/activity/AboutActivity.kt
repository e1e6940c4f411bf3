package com.fensanix.features.about.ui.activity

import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.R
import com.fensanix.di.appComponent
import com.fensanix.features.about.ui.adapter.AboutItemsAdapter
import com.fensanix.framework.BaseFrameworkApplication
import com.fensanix.framework.ui.BaseActivity

/**
 * The settings: the rows the application built for the config and the user (setupAboutItems).
 */
class AboutActivity : BaseActivity() {

    private val adapter = AboutItemsAdapter()

    override fun bindView() {
        setContentView(com.fensanix.framework.R.layout.activity_base)
        setSupportActionBar(toolbar)
        setDisplayUp(true)
        title = getString(R.string.settings_title)
        findViewById<FrameLayout>(com.fensanix.framework.R.id.container).addView(
            RecyclerView(this).apply {
                id = R.id.about_list
                layoutManager = LinearLayoutManager(context)
                adapter = this@AboutActivity.adapter
            }
        )
    }

    override fun onResume() {
        super.onResume()
        refreshItems()
    }

    /**
     * Builds the rows again for the user and config now and brings each up to date, when shown
     * again or after a row changed a setting (the application rebuilds them itself only when the
     * config changes or the tester flag flips).
     */
    fun refreshItems() {
        (application as BaseFrameworkApplication).setupAboutItems(appComponent().aboutItems())
        val items = appComponent().aboutItems().let { synchronized(it) { it.toList() } }
        items.forEach { it.invalidate(this) }
        adapter.submit(items)
    }
}
