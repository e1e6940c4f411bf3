/*
 * Shows one Reward passed in the "content" extra. Its title becomes the screen title, its partner
 * and description go into a text view, and Up closes the screen.
 */
package com.fensanix.features.attractions.ui.activity

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.IntentCompat
import com.fensanix.api.features.content.Reward
import com.fensanix.framework.R
import com.fensanix.framework.ui.BaseActivity

/**
 * One what's-on item's details: the reward in the "content" extra, its partner and its text.
 */
class WhatsOnDetailsActivity : BaseActivity() {

    override fun bindView() {
        setContentView(R.layout.activity_base)
        setSupportActionBar(toolbar)
        setDisplayUp(true)
    }

    override fun bindUi() {
        // Without the extra, the activity finishes and shows nothing.
        val reward = IntentCompat.getParcelableExtra(intent, "content", Reward::class.java) ?: return finish()
        title = reward.title
        // Blank parts are dropped and the rest are joined by a blank line. For example, a blank
        // partner and the description "Free entry" give just "Free entry".
        val text = TextView(this).apply { text = listOf(reward.partner, reward.description).filter { it.isNotBlank() }.joinToString("\n\n") }
        findViewById<ViewGroup>(R.id.container).addView(text)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
