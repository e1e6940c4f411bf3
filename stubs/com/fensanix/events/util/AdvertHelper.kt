// Stand-in for the app's advert helper, which wraps an advertising service that cannot run here:
// it shows a plain placeholder where the advert goes, naming the search it would be shown for,
// and removes it when destroyed.
package com.fensanix.events.util

import android.content.Context
import android.location.Location
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

class AdvertHelper {

    private var placeholder: TextView? = null

    /**
     * Puts the placeholder in the view, when the view can hold one.
     */
    fun setUp(context: Context, view: View) {
        placeholder = TextView(context).apply { text = "Advert" }.also { (view as? ViewGroup)?.addView(it) }
    }

    /**
     * The advert for a search (and where the user is); the placeholder names the search.
     */
    fun search(query: String?, location: Location?) {
        placeholder?.text = if (query.isNullOrBlank()) "Advert" else "Advert: $query"
    }

    fun destroy() {
        placeholder?.let { (it.parent as? ViewGroup)?.removeView(it) }
        placeholder = null
    }
}
