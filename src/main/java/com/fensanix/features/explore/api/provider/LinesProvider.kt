package com.fensanix.features.explore.api.provider

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.fensanix.api.features.network.lines.Line

/**
 * The lines whose live vehicles the map shows (the user's favourites), and the dialog to choose
 * them. [toggleCallback] hears whether the live layer should run.
 */
abstract class LinesProvider {

    var toggleCallback: (Boolean) -> Unit = {}

    abstract fun loadLines(lifecycle: Lifecycle)

    abstract fun provideLines(): ArrayList<Line>

    abstract fun isNotEmpty(): Boolean

    /** Shows the live-buses controls in the container. */
    abstract fun provideUi(container: View)

    abstract fun displayDialog(activity: AppCompatActivity)
}
