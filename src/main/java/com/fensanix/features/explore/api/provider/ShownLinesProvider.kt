package com.fensanix.features.explore.api.provider

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.fensanix.api.features.network.lines.Line

/**
 * The lines a screen shows live on its own (the journey's line, the lines at a stop), set by the
 * screen: no controls and no dialog to choose them.
 */
class ShownLinesProvider : LinesProvider() {

    val lines = ArrayList<Line>()

    override fun loadLines(lifecycle: Lifecycle) = toggleCallback(lines.isNotEmpty())

    override fun provideLines() = lines

    override fun isNotEmpty() = lines.isNotEmpty()

    override fun provideUi(container: View) = Unit

    override fun displayDialog(activity: AppCompatActivity) = Unit
}
