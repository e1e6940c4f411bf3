/*
 * Provides an about-screen entry that shows and changes the night-mode setting stored under the
 * "dark_mode" preference key. invalidate sets the title, loads the default shared preferences and
 * shows the saved mode as a coloured, bold label. It must run before onClick, which dereferences
 * those preferences with !!. onClick offers the three modes in a single-choice dialog and, on
 * confirmation, saves the chosen mode and restarts the hosting activity with its own intent.
 */
package com.fensanix

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import androidx.preference.PreferenceManager
import com.fensanix.api.Tracker
import com.fensanix.framework.ui.AboutItem
import com.fensanix.framework.util.resolveColor
import com.fensanix.locales.str

/**
 * Class which represents Dark theme item in about screen
 */
class DarkThemeAboutItem : AboutItem(
    type = 1
), View.OnClickListener {

    /**
     * Assigned in invalidate and reused by onClick and the dialog's confirm handler.
     */
    private var preferences: SharedPreferences? = null

    init {
        listener = this
    }

    override fun invalidate(context: Context) {
        title = str(R.string.dark_mode_screen_choose)

        preferences = PreferenceManager
            .getDefaultSharedPreferences(context)

        // A missing key reads as follow-system.
        val selectedTheme = preferences!!.getInt("dark_mode", MODE_NIGHT_FOLLOW_SYSTEM)
        val selectedThemeName = SpannableString(
            when (selectedTheme) {
                MODE_NIGHT_FOLLOW_SYSTEM -> str(R.string.settings_system_default)
                MODE_NIGHT_YES -> str(R.string.settings_on)
                else -> str(R.string.settings_off)
            }
        )

        // highlight selected theme
        with(selectedThemeName) {
            // Colour and bold cover the whole label, from 0 to length.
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
        additionalInfo = selectedThemeName
    }

    override fun onClick(v: View) {
        val availableThemes = arrayOf(
            str(R.string.settings_system_default),
            str(R.string.settings_on),
            str(R.string.settings_off)
        )

        // Same order as availableThemes, so one dialog index picks both a label and a mode
        // constant.
        val themeKeys = intArrayOf(MODE_NIGHT_FOLLOW_SYSTEM, MODE_NIGHT_YES, MODE_NIGHT_NO)
        val currentTheme = preferences!!.getInt("dark_mode", MODE_NIGHT_FOLLOW_SYSTEM)

        // A stored value outside the three modes gives -1, which leaves no option checked.
        var selected = themeKeys.indexOfFirst { it == currentTheme }

        AlertDialog.Builder(v.context)
            .setTitle(R.string.dark_mode_screen_choose)
            .setSingleChoiceItems(availableThemes, selected) { _, index ->
                selected = index
            }
            .setPositiveButton(R.string.start_screen_done) { _, _ ->
                invalidate(v.context)

                // apply updates the in-memory preferences at once and writes to disk in the
                // background.
                preferences!!.edit().putInt("dark_mode", themeKeys[selected]).apply()

                // The activity's own launching intent is reused to start it again after finish.
                val intent = (v.context as Activity).intent
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                (v.context as Activity).finish()
                v.context.startActivity(intent)

                Tracker.tracker.tappedChangeTheme(v.context, availableThemes[selected])
            }
            .show()
    }
}
