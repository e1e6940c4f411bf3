/*
 * Supplies the favourite lines for the live-buses panel from a full line list that is fetched once
 * through LineHelper. loadLines fills the shared list and reports visibility through
 * toggleCallback. provideLines and isNotEmpty filter that list against FavouritesRepository on
 * every call. displayDialog offers the same list for editing favourites once it has been loaded.
 */
package com.fensanix.features.explore.api.provider

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import com.fensanix.api.features.network.lines.Line
import com.fensanix.api.preference.MapPreferences
import com.fensanix.core.data.repository.FavouritesRepository
import com.fensanix.features.explore.ui.dialog.FavouriteLinesDialogFragment
import com.fensanix.features.lines.api.helper.LineHelper
import com.fensanix.framework.di.FeatureScope
import com.fensanix.framework.util.inflate
import com.fensanix.framework.util.isReady
import com.fensanix.framework.util.toLink
import com.fensanix.moose.util.toAbs
import android.view.View
import javax.inject.Inject

@FeatureScope
class FavouritesUiLinesProvider @Inject constructor(
    val linesHelper: LineHelper,
    val mapPrefs: MapPreferences,
    val favouritesRepository: FavouritesRepository,
) : LinesProvider() {

    /**
     * Set only in the success callback, so a failed fetch leaves it false and the next loadLines
     * call fetches again.
     */
    private var linesLoaded = false

    private val lines = ArrayList<Line>()

    /**
     * The filter runs on each call, so favourites changed since loading show up without reloading,
     * and a fresh list is returned every time.
     */
    override fun provideLines(): ArrayList<Line> {
        return ArrayList(lines.filter { favouritesRepository.isFavourite(it.href) })
    }

    override fun isNotEmpty(): Boolean = provideLines().isNotEmpty()

    override fun loadLines(lifecycle: Lifecycle) {
        if (!linesLoaded) {
            linesHelper.getLines(
                lifecycle.coroutineScope,
                onSuccess = { linesHal ->
                    linesLoaded = true
                    lines.clear()
                    lines.addAll(linesHal.embeds?.lines ?: arrayListOf())
                    toggleCallback(mapPrefs.isLiveBusesEnabled && lines.isNotEmpty())
                },
            )
        } else {
            // Already loaded, so visibility comes from the cached list without another fetch.
            toggleCallback(mapPrefs.isLiveBusesEnabled && lines.isNotEmpty())
        }

    }

    override fun provideUi(container: View) {
        container.inflate(com.fensanix.moose.R.layout.include_live_buses_layout, true)
        container.visibility = View.VISIBLE
    }

    override fun displayDialog(activity: AppCompatActivity) {
        if (!activity.isReady()) return

        // Keeps the order of the stored favourites. A favourite whose href matches no loaded line
        // once made absolute is dropped by mapNotNull; for example, favourites [A, C] with loaded
        // lines [A, B] give [A].
        val showDialog = {
            val favouriteHrefs = favouritesRepository.favourites.lines.map { it.href }
            val favLines = ArrayList(
                favouriteHrefs.mapNotNull { favID -> lines.find { it.href.toLink().toAbs().href == favID } }
            )

            val dialog = FavouriteLinesDialogFragment.newInstance(lines, favLines)
            dialog.favouriteCallback = { line, isFavourite ->
                if (isFavourite) {
                    favouritesRepository.favourite(line)
                } else {
                    favouritesRepository.unfavourite(line)
                }
            }
            dialog.dismissListener = {
                // set layout again, to see favourites
                toggleCallback(it.isNotEmpty())
            }
            dialog.show(activity.supportFragmentManager, "live-buses-config")
        }

        // Before the first successful load this only starts the fetch; the dialog opens on a later
        // call, once linesLoaded is true.
        if (!linesLoaded) {
            loadLines(activity.lifecycle)
        } else {
            showDialog()
        }
    }
}
