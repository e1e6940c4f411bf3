/*
 * Keeps a cache of favourite lines in step with the favourites flow of FavouritesRepository and
 * feeds it to the live-buses panel. loadLines starts one collection, active while the lifecycle is
 * resumed, that drops lines no longer favourite, fetches only newly added ones from
 * NewLinesRepository and reports visibility through toggleCallback. provideLines and isNotEmpty
 * read that cache. The dialog writes favourite changes back to the repository, and those changes
 * reach the cache through the same flow.
 */
package com.fensanix.features.explore.api.provider

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.flowWithLifecycle
import com.fensanix.api.features.common.Link
import com.fensanix.api.features.network.lines.Line
import com.fensanix.api.preference.MapPreferences
import com.fensanix.core.data.repository.FavouritesRepository
import com.fensanix.core.data.repository.NewLinesRepository
import com.fensanix.core.data.repository.toAbsHref
import com.fensanix.core.data.util.sorted
import com.fensanix.features.explore.ui.dialog.LineSelectionDialogFragment
import com.fensanix.framework.di.FeatureScope
import com.fensanix.framework.util.inflate
import com.fensanix.framework.util.isReady
import android.view.View
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@FeatureScope
class NewFavouriteLinesProvider @Inject constructor(
    val mapPrefs: MapPreferences,
    val linesRepository: NewLinesRepository,
    val favouritesRepository: FavouritesRepository,
) : LinesProvider() {

    /**
     * Handle of the current collection; launchIn(this) makes the collector a child of it, so
     * cancelling this job stops collecting.
     */
    private var favouritesJob: Job = Job()

    /**
     * Keyed by absolute href. Insertion order keeps earlier lines first, and each fetched batch is
     * appended in sorted order.
     */
    private val favouriteLines = LinkedHashMap<String, Line>()

    override fun loadLines(lifecycle: Lifecycle) {
        // Cancelled first, so repeated loadLines calls do not leave two collectors updating the
        // same map.
        favouritesJob.cancel()
        favouritesJob = lifecycle.coroutineScope.launch {
            favouritesRepository
                .favouritesFlow()
                .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .onEach { favourites ->
                    favouriteLines.entries.removeIf { !favourites.isFavourite(it.value) }

                    // Only hrefs missing from the cache are fetched: with favourites [A, B] and A
                    // already cached, only B is requested. The match needs favourite hrefs in the
                    // same absolute form as the keys.
                    val newFavouriteHrefs = favourites.lines
                        .map(Link::href)
                        .filter { it !in favouriteLines.keys }

                    if (newFavouriteHrefs.isEmpty()) {
                        toggleCallback(mapPrefs.isLiveBusesEnabled && isNotEmpty())
                        return@onEach
                    }

                    // On failure nothing is stored or toggled, and the missing hrefs are requested
                    // again on the next emission.
                    linesRepository
                        .getLines(*newFavouriteHrefs.toTypedArray())
                        .onSuccess { lines ->
                            favouriteLines.putAll(lines.sorted().associateBy { it.href.toAbsHref() })
                            toggleCallback(mapPrefs.isLiveBusesEnabled && isNotEmpty())
                        }
                }
                .launchIn(this)
        }
    }

    override fun provideLines() = ArrayList(favouriteLines.values)

    override fun isNotEmpty(): Boolean = favouriteLines.isNotEmpty()

    override fun provideUi(container: View) {
        container.inflate(
            com.fensanix.moose.R.layout.include_live_buses_layout,
            true
        )
        container.visibility = View.VISIBLE
    }

    override fun displayDialog(activity: AppCompatActivity) {
        if (!activity.isReady()) return

        val dialog = LineSelectionDialogFragment()
        dialog.setFavouriteCallback { line, isFavourite ->
            if (isFavourite) {
                favouritesRepository.favourite(line)
            } else {
                favouritesRepository.unfavourite(line)
            }
        }
        dialog.setDismissListener {
            // Shows or hides the panel from the cache alone, without the live-buses preference
            // that loadLines checks.
            toggleCallback(favouriteLines.isNotEmpty())
        }
        dialog.show(activity.supportFragmentManager, "live-buses-config")
    }
}
