package com.fensanix.features.linejourney.di

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.fensanix.features.linejourney.ui.activity.LineJourneyActivity
import com.fensanix.framework.di.UiModule

/**
 * One journey of a line, on a map and as a list of its stops.
 */
class LineJourneyUiModule(context: Context) : UiModule(context) {

    override val entryClass: Class<out AppCompatActivity> = LineJourneyActivity::class.java
}
