/*
 * An activity for setting up a favourite-timetable widget. Its four lateinit fields are filled by
 * its members injector before use: feature switches keyed by ConfigFeatureKey, favourites, widget
 * settings and lines.
 */
package com.fensanix.moose.ui.widget.timetable

import androidx.appcompat.app.AppCompatActivity
import com.fensanix.config.api.ConfigFeatureKey
import com.fensanix.core.data.repository.FavouritesRepository
import com.fensanix.features.lines.api.repository.LinesRepository
import javax.inject.Inject

/**
 * Configures a favourite-timetable widget.
 */
class FavouriteTimetableWidgetConfigureActivity : AppCompatActivity() {

    @Inject lateinit var features: Map<ConfigFeatureKey, Boolean>
    @Inject lateinit var favourites: FavouritesRepository
    @Inject lateinit var preferences: FavouriteTimetableWidgetPreferences
    @Inject lateinit var linesRepository: LinesRepository
}
