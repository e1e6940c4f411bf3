package com.fensanix.core.feature

import android.content.Context
import android.content.Intent
import androidx.annotation.StringRes
import com.fensanix.framework.di.UiModule

/**
 * The search feature as other features reach it: a search for a place whose result comes back to
 * the caller (extras "result.location" and "result.title").
 */
abstract class ISearchUiModule(context: Context) : UiModule(context) {

    abstract fun createSearchWithPrefill(context: Context, prefill: String, type: SearchType, @StringRes hint: Int): Intent?

    companion object {
        enum class SearchType { Simple }
    }
}
