package com.fensanix.moose.di

import android.content.Context
import android.location.Location
import android.view.View
import androidx.annotation.LayoutRes
import com.fensanix.core.feature.IJourneyPlannerUiModule
import com.fensanix.framework.framework
import com.fensanix.framework.util.launch
import com.google.android.gms.maps.model.LatLng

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
     * Takes the user to a place: the journey planner, when the app registers it, with the place
     * as the destination under its name. A place without a location has no way there.
     */
    fun directUserToLocation(context: Context, name: String, location: Location?) {
        location ?: return
        framework().uiModules().filterIsInstance<IJourneyPlannerUiModule>().firstOrNull()
            ?.createJourneyPlannerIntent(context, null, name to LatLng(location.latitude, location.longitude), false)
            ?.launch(context)
    }
}
