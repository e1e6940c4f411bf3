/*
 * Gets its view model factory from the search subgraph, then shows a toolbar with an up arrow and
 * no title. Only a fresh start reads the intent and adds the results fragment; on recreation the
 * framework restores the field's text and the fragment.
 */
package com.fensanix.features.search.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import com.fensanix.features.search.di.SearchUiModule
import com.fensanix.features.search.ui.fragment.SearchResultsFragment
import com.fensanix.features.search.ui.viewmodel.SearchViewModel
import com.fensanix.framework.ui.BaseActivity
import com.fensanix.moose.R
import com.fensanix.moose.di.mooseComponent
import com.google.android.gms.maps.model.LatLng
import javax.inject.Inject

/**
 * The search screen: the field, filled with the intent's prefill and hint, over the results; a
 * place picked goes back to the caller as "result.location" and "result.title".
 */
class SearchActivity : BaseActivity() {

    @Inject lateinit var viewModelFactory: SearchViewModel.Factory

    val field: EditText
        get() = findViewById(R.id.search_field)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes super.onCreate, so the factory is set before fragments restored there
        // can reach this activity.
        mooseComponent().searchComponent().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        if (savedInstanceState == null) {
            // A missing hint extra gives 0, which takeIf turns into null, so setHint is skipped.
            intent.getIntExtra(SearchUiModule.EXTRA_HINT, 0).takeIf { it != 0 }?.let { field.setHint(it) }
            field.setText(intent.getStringExtra(SearchUiModule.EXTRA_PREFILL).orEmpty())
            // Selecting the prefill lets the first keystroke replace it.
            field.selectAll()
            supportFragmentManager.beginTransaction().replace(R.id.container, SearchResultsFragment()).commit()
        }
    }

    /**
     * Hands the place to the caller and closes.
     */
    fun returnResult(location: LatLng, title: String) {
        setResult(RESULT_OK, Intent().putExtra(SearchUiModule.RESULT_LOCATION, location).putExtra(SearchUiModule.RESULT_TITLE, title))
        finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        // No result is set on this path, so the caller gets RESULT_CANCELED.
        finish()
        return true
    }
}
