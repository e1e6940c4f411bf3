package com.fensanix.core.data.repository

import com.fensanix.api.ApiResponse
import com.fensanix.api.HalApi
import com.fensanix.api.di.ApiModule
import com.fensanix.api.features.common.Link
import com.fensanix.api.features.favourites.FavouritesApiService
import com.fensanix.api.features.favourites.UserFavourites
import com.fensanix.api.features.network.journeyplanner.SavedJourney
import com.fensanix.api.features.network.lines.Line
import com.fensanix.api.features.network.lines.Timetable
import com.fensanix.api.features.network.stops.Stop
import com.fensanix.core.data.preferences.FavouritesPreference
import com.fensanix.framework.di.SharedAppScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The favourite lines, stops and journeys, kept in their preferences file under absolute hrefs.
 * While a user is signed in they are also kept with the account: each sign-in merges the
 * account's favourites into the local ones, and each change is sent to the API.
 */
class FavouritesRepository(
    private val userRepository: UserRepository,
    @HalApi private val api: FavouritesApiService,
    private val preferences: FavouritesPreference,
    @SharedAppScope private val scope: CoroutineScope
) {
    data class Favourites(
        val lines: List<Link> = emptyList(),
        val stops: List<Link> = emptyList(),
        val journeys: List<SavedJourney> = emptyList()
    ) {
        fun isNotEmpty(): Boolean = lines.isNotEmpty() || stops.isNotEmpty() || journeys.isNotEmpty()

        fun isFavourite(line: Line): Boolean = line.href.toAbsHref().let { abs -> lines.any { it.href == abs } }
    }

    private val _favourites = MutableStateFlow(preferences.retrieve())

    val favourites: Favourites
        get() = _favourites.value

    init {
        userRepository.userFlow()
            .filterNotNull()
            .onEach { syncWithApi() }
            .launchIn(scope)
    }

    /**
     * Emits the current favourites, then each change.
     */
    fun favouritesFlow(): Flow<Favourites> = _favourites

    fun isFavourite(href: String): Boolean = href.toAbsHref().let { abs ->
        favourites.run { lines.any { it.href == abs } || stops.any { it.href == abs } || journeys.any { it.href.toAbsHref() == abs } }
    }

    fun isFavourite(line: Line): Boolean = isFavourite(line.href)

    fun isFavourite(stop: Stop): Boolean = isFavourite(stop.href)

    /**
     * A timetable is a favourite when one of its lines is.
     */
    fun isFavourite(timetable: Timetable): Boolean = timetable.embeds.lines.any { isFavourite(it) }

    fun favourite(line: Line) = change { copy(lines = lines.without(line.href) + Link(line.href, line.name).toAbs()) }

    fun favourite(stop: Stop) = change { copy(stops = stops.without(stop.href) + Link(stop.href, stop.commonName).toAbs()) }

    fun favourite(journey: SavedJourney) = change {
        copy(journeys = journeys.filterNot { it.href.toAbsHref() == journey.href.toAbsHref() } + journey)
    }

    fun unfavourite(line: Line) = change { copy(lines = lines.without(line.href)) }

    fun unfavourite(stop: Stop) = change { copy(stops = stops.without(stop.href)) }

    fun unfavourite(journey: SavedJourney) = change {
        copy(journeys = journeys.filterNot { it.href.toAbsHref() == journey.href.toAbsHref() })
    }

    private fun List<Link>.without(href: String) = href.toAbsHref().let { abs -> filterNot { it.href == abs } }

    private fun change(edit: Favourites.() -> Favourites) {
        _favourites.update(edit)
        preferences.store(favourites)
        val authorization = userRepository.authorization ?: return
        scope.launch { api.putFavourites(authorization, favourites.asUserFavourites()) }
    }

    /**
     * Adds the account's favourites that are not kept here, and sends the result back when it
     * differs from the account's. A failed call leaves both sides as they were.
     */
    private suspend fun syncWithApi() {
        val authorization = userRepository.authorization ?: return
        val remote = (api.getFavourites(authorization) as? ApiResponse.Success)?.data ?: return
        val account = Favourites(remote.lines.map { it.toAbs() }, remote.stops.map { it.toAbs() }, remote.journeys)
        _favourites.update { local ->
            Favourites(
                lines = (local.lines + account.lines).distinctBy { it.href },
                stops = (local.stops + account.stops).distinctBy { it.href },
                journeys = (local.journeys + account.journeys).distinctBy { it.href.toAbsHref() }
            )
        }
        preferences.store(favourites)
        if (favourites.hrefs() != account.hrefs()) {
            api.putFavourites(authorization, favourites.asUserFavourites())
        }
    }

    private fun Favourites.hrefs() = listOf(lines.map { it.href }, stops.map { it.href }, journeys.map { it.href.toAbsHref() })

    private fun Favourites.asUserFavourites() = UserFavourites(lines, stops, journeys)
}

/**
 * This href resolved against the API's address; an absolute href is kept as it is.
 */
fun String.toAbsHref(): String =
    if (startsWith("http://") || startsWith("https://")) this else ApiModule.apiUrl.trimEnd('/') + "/" + trimStart('/')

fun Link.toAbs(): Link = copy(href = href.toAbsHref())
