package com.fensanix.moose.di

import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.view.View
import androidx.annotation.LayoutRes
import com.fensanix.framework.framework
import com.fensanix.framework.util.launch

/**
 * Hooks and settings the application gives the network features, and what they offer the other
 * features' graphs.
 */
object MooseConstants {

    /**
     * Shows the search's advert in the view, for the query and where the user is (none unless the
     * application sets it).
     */
    var setUpSearchAdvertHelper: (View, String?, Location?) -> Unit = { _, _, _ -> }

    /**
     * Takes the search's advert away.
     */
    var removeSearchAdvertHelper: () -> Unit = {}

    /**
     * The layout the search's advert goes in; 0 for none.
     */
    @LayoutRes
    var searchAdvertLayout: Int = 0

    /**
     * Takes the user to a place: the journey planner's way there, through the deep link a
     * registered feature opens. A place without a location has no way there.
     */
    fun directUserToLocation(context: Context, name: String, location: Location?) {
        location ?: return
        val uri = Uri.parse("app://localhost/journey-plan/${location.latitude},${location.longitude}")
        framework().uiModules().firstNotNullOfOrNull { it.handleDeepLink(context, uri) }
            ?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)?.launch(context)
    }
}
