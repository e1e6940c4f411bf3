package com.fensanix.core.data.preferences

import android.content.SharedPreferences
import com.fensanix.api.serialiser.JsonConverter
import com.fensanix.core.data.repository.FavouritesRepository
import com.squareup.moshi.Moshi

/**
 * The favourite lines, stops and journeys, kept as one JSON document so their order stays.
 */
open class FavouritesPreference(val preferences: SharedPreferences) {

    private val adapter = JsonConverter.getMoshi(Moshi.Builder()).adapter(FavouritesRepository.Favourites::class.java)

    /**
     * The stored favourites; none when nothing is stored or it cannot be read.
     */
    open fun retrieve(): FavouritesRepository.Favourites =
        preferences.getString(KEY_FAVOURITES, null)
            ?.let { runCatching { adapter.fromJson(it) }.getOrNull() }
            ?: FavouritesRepository.Favourites()

    open fun store(favourites: FavouritesRepository.Favourites) {
        preferences.edit().putString(KEY_FAVOURITES, adapter.toJson(favourites)).apply()
    }

    companion object {
        private const val KEY_FAVOURITES = "favourites"
    }
}
