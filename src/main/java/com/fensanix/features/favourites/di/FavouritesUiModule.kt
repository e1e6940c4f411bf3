/*
 * Builds the favourites UI module from a context, naming FavouritesActivity as its entry activity
 * class.
 */
package com.fensanix.features.favourites.di

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.fensanix.features.favourites.ui.activity.FavouritesActivity
import com.fensanix.framework.di.UiModule

/**
 * The user's favourite lines, stops and journeys.
 */
class FavouritesUiModule(context: Context) : UiModule(context) {

    override val entryClass: Class<out AppCompatActivity> = FavouritesActivity::class.java
}
