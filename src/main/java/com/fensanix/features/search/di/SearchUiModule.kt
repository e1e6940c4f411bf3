/*
 * Makes SearchActivity the search feature's entry screen and builds its launch intent. The
 * constants are the keys both sides use: the prefill and hint travel in, a picked place comes back
 * under the result keys.
 */
package com.fensanix.features.search.di

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.fensanix.core.feature.ISearchUiModule
import com.fensanix.core.feature.ISearchUiModule.Companion.SearchType
import com.fensanix.features.search.ui.activity.SearchActivity

/**
 * The search screen as the other features open it: with the text to search for and the hint.
 */
class SearchUiModule(context: Context) : ISearchUiModule(context) {

    override val entryClass: Class<out AppCompatActivity> = SearchActivity::class.java

    /**
     * hint is a string resource id; 0 keeps the field's own hint.
     */
    override fun createSearchWithPrefill(context: Context, prefill: String, type: SearchType, hint: Int): Intent =
        createRootIntent(context).putExtra(EXTRA_PREFILL, prefill).putExtra(EXTRA_HINT, hint)

    companion object {
        const val EXTRA_PREFILL = "extra.prefill"
        const val EXTRA_HINT = "extra.hint"
        const val RESULT_LOCATION = "result.location"
        const val RESULT_TITLE = "result.title"
    }
}
