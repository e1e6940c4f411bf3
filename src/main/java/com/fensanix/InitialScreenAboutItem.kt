/*
 * Provides an about-screen entry for choosing the initial screen, stored as an activity's simple
 * class name under "initial_screen". invalidate and onClick each build the same candidate list
 * from the framework's navigation items: feature entries only, sorted by order, minus feedback and
 * settings. invalidate loads the preferences, so it must run before onClick. onClick offers the
 * candidates' titles in a single-choice dialog and, on confirmation, saves the pick, updates the
 * coloured label, reports it to the tracker and refreshes an AboutActivity host.
 */
package com.fensanix

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import com.fensanix.api.Tracker
import com.fensanix.features.about.ui.activity.AboutActivity
import com.fensanix.framework.BaseFrameworkApplication
import com.fensanix.framework.framework
import com.fensanix.framework.ui.AboutItem
import com.fensanix.framework.ui.navigationdrawer.model.FeatureMenuItem
import com.fensanix.framework.ui.navigationdrawer.model.MenuItem
import com.fensanix.framework.util.resolveColor
import com.fensanix.locales.str

/**
 * Class which represents Initial Screen item in about screen
 */
class InitialScreenAboutItem : AboutItem(
    type = 1
), View.OnClickListener {

    private var preferences: SharedPreferences? = null

    init {
        listener = this
    }

    override fun invalidate(context: Context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context)

        title = str(R.string.start_screen_title)

        // Filtering map entries keeps the menu ids as keys, which the feedback and settings check
        // uses.
        val menuItemMapFiltered = mutableMapOf<Int, MenuItem>()
        framework().navigationItems()
            .filterTo(menuItemMapFiltered) {
                it.value is FeatureMenuItem
            }

        // get available actions
        val actions = menuItemMapFiltered.toList()
            .map {
                // Cannot fail, since only FeatureMenuItem values passed the filter.
                Pair(it.first, it.second as FeatureMenuItem)
            }
            .sortedBy {
                // This order fixes every index used below, e.g. orders 3, 1, 2 yield the list 1,
                // 2, 3.
                it.second.order
            }
            .filterNot {
                it.first == R.id.menu_feedback
                        || it.first == R.id.menu_settings
            }.toList()

        // get selected action
        if (actions.isNotEmpty()) {
            // The default, the first candidate's activity name, is evaluated on every call, so
            // that activity must be non-null or !! throws.
            val selectedStartScreenName =
                preferences!!.getString(
                    "initial_screen",
                    actions.first().second.activity!!.simpleName
                )
            // Gives -1 when the stored name matches no candidate, and then no label is set.
            val selected = actions.indexOfFirst {
                it.second.activity?.simpleName == selectedStartScreenName
            }
            if (selected > -1) {
                val actionTitles = actions
                    .map {
                        // Titles go through FEATURE_TITLE_PROCESSOR exactly as in onClick, so
                        // label and dialog text agree.
                        BaseFrameworkApplication.FEATURE_TITLE_PROCESSOR(str(it.second.title))
                    }
                    .toTypedArray()
                setCurrentScreen(context, actionTitles[selected].toString())
            }
        }
    }

    /**
     * Colours and bolds the whole name, from 0 to length, and shows it as additionalInfo.
     */
    private fun setCurrentScreen(context: Context, screenName: String) {
        val screenNameText = SpannableString(screenName)
        // highlight selected screen
        with(screenNameText) {
            setSpan(
                ForegroundColorSpan(
                    R.attr.alt_accent_primary.resolveColor(context)
                ),
                0,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            this.setSpan(StyleSpan(Typeface.BOLD), 0, length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        additionalInfo = screenNameText
    }

    override fun onClick(v: View) {
        val menuItemMapFiltered = mutableMapOf<Int, MenuItem>()
        framework().navigationItems()
            .filterTo(menuItemMapFiltered) {
                it.value is FeatureMenuItem
            }

        // get available actions
        val actions = menuItemMapFiltered.toList()
            .map {
                Pair(it.first, it.second as FeatureMenuItem)
            }
            .sortedBy {
                it.second.order
            }
            .filterNot {
                it.first == R.id.menu_feedback
                        || it.first == R.id.menu_settings
            }.toList()

        // No candidates means no dialog; first() below would also throw on an empty list.
        if (actions.isEmpty()) {
            return
        }
        val selectedStartScreenName =
            preferences!!.getString("initial_screen", actions.first().second.activity!!.simpleName)

        var selected = actions.indexOfFirst {
            it.second.activity?.simpleName == selectedStartScreenName
        }

        // Unlike invalidate, an unmatched name falls back to the first candidate, so -1 becomes 0
        // and one option is checked.
        selected = if (selected > -1) selected else 0

        val actionTitles = actions
            .map {
                BaseFrameworkApplication.FEATURE_TITLE_PROCESSOR(str(it.second.title))
            }
            .toTypedArray()

        AlertDialog.Builder(v.context)
            .setTitle(R.string.start_screen_choose)
            .setSingleChoiceItems(actionTitles, selected) { _, index ->
                selected = index
            }
            .setPositiveButton(R.string.start_screen_done) { _, _ ->
                if (selected > -1) {
                    // Saves the same simple name invalidate compares against; a null activity
                    // passes null, which removes the key.
                    preferences!!
                        .edit()
                        .putString(
                            "initial_screen",
                            actions[selected].second.activity?.simpleName
                        )
                        .apply()
                    setCurrentScreen(v.context, actionTitles[selected].toString())
                    // A null title is reported as an empty string.
                    Tracker.tracker.tappedChangeInitialScreen(
                        v.context,
                        actionTitles[selected]?.toString() ?: ""
                    )
                    // Only an AboutActivity host is asked to refresh its items.
                    if (v.context is AboutActivity) {
                        (v.context as AboutActivity).refreshItems()
                    }
                }
            }
            .show()
    }
}
