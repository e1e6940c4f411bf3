/*
 * Shows the current terms as plain text. The base layout, toolbar and title are set first. Then a
 * TextView is added to the layout's container and filled once the API call returns.
 */
package com.fensanix.features.terms.ui.activity

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.fensanix.R
import com.fensanix.api.ApiResponse
import com.fensanix.features.terms.api.repository.TermsRepository
import com.fensanix.framework.ui.BaseActivity
import com.fensanix.user.di.userComponent
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Shows the current terms and conditions, fetched from the API.
 */
class ViewTermsActivity : BaseActivity() {

    @Inject
    lateinit var termsRepo: TermsRepository

    override val injector: (Context) -> Unit = { it.userComponent().termsComponent().inject(this) }

    override fun bindView() {
        setContentView(com.fensanix.framework.R.layout.activity_base)
        setSupportActionBar(toolbar)
        setTitle(R.string.terms_title)
    }

    override fun bindUi() {
        val text = TextView(this)
        findViewById<ViewGroup>(com.fensanix.framework.R.id.container).addView(text)
        // The call runs in lifecycleScope, so it is cancelled if the activity is destroyed before
        // the call returns, and the text is then never set.
        lifecycleScope.launch {
            // An error shows its own message when it has one, and otherwise the terms_unavailable
            // string.
            text.text = when (val terms = termsRepo.getTerms()) {
                is ApiResponse.Success -> terms.data.body
                is ApiResponse.Error -> terms.error ?: getString(R.string.terms_unavailable)
            }
        }
    }
}
