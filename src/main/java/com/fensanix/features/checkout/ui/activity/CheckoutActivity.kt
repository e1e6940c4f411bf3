/*
 * Hosts the checkout and decides which of its two screens is shown. It injects itself and builds
 * the checkout view model from the intent's extras through StateViewModelFactory. On first
 * creation it puts the checkout fragment in the container. It then watches the view model's state
 * while the activity is at least started. Once the state is anything other than a checkout state,
 * it swaps in the result fragment, which reads this same activity-owned view model.
 */
package com.fensanix.features.checkout.ui.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.features.checkout.R
import com.fensanix.features.checkout.di.checkout2Component
import com.fensanix.features.checkout.ui.fragment.CheckoutFragment
import com.fensanix.features.checkout.ui.fragment.PaymentResultFragment
import com.fensanix.features.checkout.ui.viewmodel.Checkout2ViewModel
import com.fensanix.features.checkout.ui.viewmodel.ViewState
import com.fensanix.framework.di.StateViewModelFactory
import com.fensanix.framework.ui.BaseActivity
import javax.inject.Inject
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The checkout (CheckoutUiModule's screens): the intent's extras (extra.topup_id or
 * extra.ticket_id, ...) are the checkout's arguments. The checkout's view model belongs to this
 * activity; once it holds a purchase's result, the result screen takes the checkout's place.
 */
class CheckoutActivity : BaseActivity() {

    @Inject
    internal lateinit var viewModelFactory: Checkout2ViewModel.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so viewModelFactory is already set when the base
        // class runs.
        checkout2Component().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(com.fensanix.framework.R.layout.activity_base)
        setSupportActionBar(toolbar)
        setTitle(R.string.checkout_title)
        val viewModel = ViewModelProvider(this, StateViewModelFactory(viewModelFactory, this, intent.extras))[Checkout2ViewModel::class.java]
        // Only on first creation: after a recreation the fragment manager restores whichever
        // fragment was showing, and adding here would put a fresh checkout over a restored result
        // screen.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(com.fensanix.framework.R.id.container, CheckoutFragment::class.java, intent.extras)
                .commit()
        }
        viewModel.state
            .flowWithLifecycle(lifecycle)
            .filter { it !is ViewState.CheckoutState }
            .onEach {
                // A later result state, such as one seen again after returning to the foreground,
                // leaves the result fragment already in place instead of replacing it and
                // rebuilding its views.
                if (supportFragmentManager.findFragmentById(com.fensanix.framework.R.id.container) !is PaymentResultFragment) {
                    supportFragmentManager.beginTransaction()
                        .replace(com.fensanix.framework.R.id.container, PaymentResultFragment::class.java, null)
                        .commit()
                }
            }
            .launchIn(lifecycleScope)
    }
}
