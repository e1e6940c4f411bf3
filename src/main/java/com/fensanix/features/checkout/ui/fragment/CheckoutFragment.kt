/*
 * Runs the checkout screen by linking a view model shared across the activity to injected
 * presenters, payment providers and Google Pay. bindVm collects three view-model flows. The
 * provider flow swaps the button and payment-method presenters, reconnects the provider and
 * restarts the collectors for its results, selections and errors. The state flow disables the
 * purchase buttons and shows a progress dialog while a purchase runs, and otherwise renders
 * through statePresenter. The action flow turns purchase errors into snackbars. Payment outcomes
 * come back through the Google Pay launcher or through onActivityResult, and each is handed to a
 * provider's handleResult. purchaseProgress is shared state across all these paths.
 */
package com.fensanix.features.checkout.ui.fragment

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.core.feature.ANALYTIC_TICKET_CATEGORY
import com.fensanix.core.feature.ANALYTIC_TICKET_LIST
import com.fensanix.core.feature.ICheckoutUiModule
import com.fensanix.features.checkout.R
import com.fensanix.features.checkout.api.PaymentResult
import com.fensanix.features.checkout.api.PaymentSelection
import com.fensanix.features.checkout.api.Tracker
import com.fensanix.features.checkout.databinding.FragmentCheckoutBinding
import com.fensanix.features.checkout.di.checkout2Component
import com.fensanix.features.checkout.ui.view.presenter.CheckoutStatePresenter
import com.fensanix.features.checkout.ui.view.presenter.CheckoutUiPresenter
import com.fensanix.features.checkout.ui.view.presenter.DefaultPaymentMethodPresenter
import com.fensanix.features.checkout.ui.view.presenter.DefaultPurchaseButtonPresenter
import com.fensanix.features.checkout.ui.view.presenter.PaymentMethodPresenter
import com.fensanix.features.checkout.ui.view.presenter.PurchaseButtonPresenter
import com.fensanix.features.checkout.ui.viewmodel.Checkout2ViewModel
import com.fensanix.features.checkout.ui.viewmodel.CheckoutLoadingState
import com.fensanix.features.checkout.ui.viewmodel.ViewAction
import com.fensanix.features.checkout.ui.viewmodel.ViewState
import com.fensanix.framework.framework
import com.fensanix.framework.di.StateViewModelFactory
import com.fensanix.framework.ui.BaseFragment
import com.fensanix.framework.ui.baseActivity
import com.fensanix.framework.util.BOTTOM
import com.fensanix.framework.util.LEFT
import com.fensanix.framework.util.RIGHT
import com.fensanix.framework.util.SnackbarUtils
import com.fensanix.framework.util.ViewBindingPropertyDelegate
import com.fensanix.framework.util.context
import com.fensanix.framework.util.launch
import com.fensanix.framework.util.showSnackbar
import com.fensanix.framework.view.CustomProgressDialog
import com.fensanix.locales.str
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.contract.ApiTaskResult
import com.google.android.gms.wallet.contract.TaskResultContracts
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CheckoutFragment : BaseFragment() {

    companion object {
        /**
         * Only activity results carrying this request code are forwarded to the current provider
         * in onActivityResult.
         */
        const val PSP_REQUEST = 10
    }

    @Inject
    internal lateinit var uiPresenter: CheckoutUiPresenter

    @Inject
    internal lateinit var statePresenter: CheckoutStatePresenter

    @Inject
    internal lateinit var viewModelFactory: Checkout2ViewModel.Factory

    /**
     * activityViewModels scopes the view model to the hosting activity, so it outlives this
     * fragment's view; the factory also receives the fragment arguments.
     */
    private val viewModel: Checkout2ViewModel by activityViewModels {
        StateViewModelFactory(viewModelFactory, this, arguments)
    }

    /**
     * Injection fills the three lateinit fields above, so they must not be read before injector
     * has run.
     */
    override val injector: (Context) -> Unit = { checkout2Component().inject(this@CheckoutFragment) }

    override val binding: FragmentCheckoutBinding by ViewBindingPropertyDelegate(this, FragmentCheckoutBinding::inflate)

    /**
     * A getter, so binding is read again on every access; the LEFT, RIGHT and BOTTOM flags are
     * combined with a bitwise or into one key, and both containers get padding for all three
     * edges.
     */
    override val insetPaddingViews: Map<Int, List<View>> get() =
        mapOf(
            (LEFT or RIGHT or BOTTOM) to listOf(
                binding.loggedOutContainer,
                binding.loggedInContainer,
            )
        )

    /**
     * Set only in the state collector during MakingPurchase, and reset to null on purchase errors,
     * cancellation and failure.
     */
    private var purchaseProgress: CustomProgressDialog? = null
    /**
     * These default presenters are used until the provider flow first emits, after which the
     * provider's own instances replace them; bindUi passes whichever button presenter is current
     * when it runs.
     */
    private var purchaseButtonPresenter: PurchaseButtonPresenter = DefaultPurchaseButtonPresenter()
    private var paymentMethodPresenter: PaymentMethodPresenter = DefaultPaymentMethodPresenter()
    /**
     * A placeholder job, so the first provider emission has something to cancel before it launches
     * the real collectors.
     */
    private var observerJob: Job = Job()

    /**
     * Ensures addToCart is tracked at most once per fragment instance, on the first CheckoutState
     * that has a topup.
     */
    private var addedToCart = false

    /**
     * Registered as a property initializer, which happens before the fragment is created, as
     * registerForActivityResult requires.
     */
    private val googlePayLauncher: ActivityResultLauncher<Task<PaymentData>> = registerForActivityResult(
        TaskResultContracts.GetPaymentDataResult()
    ) { response: ApiTaskResult<PaymentData> ->
        val intent = Intent()
        // The Intent carries the payment data when present and the status message under "error",
        // and the status code goes in as the result code.
        response.result?.putIntoIntent(intent)
        intent.putExtra("error", response.status.statusMessage)
        viewModel.googlePayPaymentProvider.handleResult(response.status.statusCode, intent)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PSP_REQUEST) {
            // The activity's resultCode is passed in the parameter named requestCode.
            viewModel.provider.handleResult(requestCode = resultCode, data = data)
        }
    }

    override fun onPause() {
        super.onPause()
        // The same dialog instance is hidden on pause and shown again in onResume, so a purchase
        // in progress still shows its dialog after the screen returns.
        purchaseProgress?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        purchaseProgress?.show()
    }

    override fun bindUi() = with(binding) {
        uiPresenter(purchaseButtonPresenter, binding, viewModel, viewModel.fromGift, baseActivity.snackbar)
    }

    override fun bindVm() {
        // bind GooglePay activity result listener
        viewModel.googlePayPaymentProvider.connect(this@CheckoutFragment, googlePayLauncher)

        // update PSP on payment provider changed
        viewModel.providerFlow()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .distinctUntilChanged()
            .onEach { provider ->
                provider.connect(this@CheckoutFragment)
                // The presenters are swapped before the Google Pay button is redrawn and before
                // the collectors restart, so later state emissions use the new provider's
                // presenters.
                purchaseButtonPresenter = provider.providePurchaseButtonPresenter(viewModel)
                paymentMethodPresenter = provider.providePaymentMethodPresenter()
                (viewModel.viewState as? ViewState.CheckoutState)?.let { viewState ->
                    viewModel.googlePayPaymentProvider.providePurchaseButtonPresenter(viewModel).invoke(binding, viewState)
                }
                // The previous collectors are cancelled first so a replaced provider's flows stop
                // being handled; the Google Pay result flow is collected again inside each new
                // job.
                with(observerJob) {
                    cancel()
                    observerJob = viewLifecycleOwner.lifecycleScope.launch {
                        provider.paymentResultFlow().observePaymentResultFlow().launchIn(this)
                        viewModel.googlePayPaymentProvider.paymentResultFlow().observePaymentResultFlow().launchIn(this)
                        provider.paymentSelectionFlow().observePaymentSelectionFlow().launchIn(this)
                        provider.errorFlow().observeErrorFlow().launchIn(this)
                    }
                }
                // Both listeners are reset on each provider emission, so confirmPurchase captures
                // the latest provider. Checkout tracking runs only when the state is a
                // CheckoutState.
                binding.confirmPurchase.setOnClickListener {
                    (viewModel.viewState as? ViewState.CheckoutState)?.let { state ->
                        Tracker.tracker.beginCheckout(
                            binding.context,
                            state.topup!!,
                            state.topupPlan,
                            state.discount?.code,
                            false,
                            ANALYTIC_TICKET_CATEGORY,
                            ANALYTIC_TICKET_LIST.id,
                            ANALYTIC_TICKET_LIST.listName,
                        )
                    }
                    viewModel.performPurchase(provider)
                }
                binding.googlePayButton.setOnClickListener {
                    viewModel.performPurchase(viewModel.googlePayPaymentProvider)
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // collect viewState
        viewModel.state
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // Every state emission closes the current dialog, and a MakingPurchase state then
                // creates a fresh one.
                purchaseProgress?.dismiss()
            }
            .filterIsInstance<ViewState.CheckoutState>()
            .onEach { viewState ->
                viewModel.googlePayPaymentProvider.providePurchaseButtonPresenter(viewModel).invoke(binding, viewState)
                // During a purchase both buttons are disabled and a dialog with a timeout is
                // shown; when the timeout fires it queues a warning snackbar.
                if (viewState.loading == CheckoutLoadingState.MakingPurchase) {
                    binding.confirmPurchase.isEnabled = false
                    binding.googlePayButton.isEnabled = false
                    purchaseProgress = CustomProgressDialog(
                        requireContext(),
                        str(R.string.activity_basket_dialog_processing_payment)
                    ).apply {
                        showWithTimeout {
                            SnackbarUtils.queueSnackbar(
                                baseActivity.snackbar,
                                str(R.string.generic_timeout_error),
                                SnackbarUtils.Style.Warning,
                            )
                        }
                    }
                    // Skips the cart tracking and the statePresenter render for this emission, so
                    // the buttons stay disabled.
                    return@onEach
                }
                // The flag is set before tracking, so later states with a topup do not send the
                // event again.
                if(!addedToCart && viewState.topup != null){
                    addedToCart = true
                    Tracker.tracker.addToCart(
                        baseActivity, viewState.topup, viewModel.fromFavourite,
                        ANALYTIC_TICKET_CATEGORY,
                        ANALYTIC_TICKET_LIST.id,
                        ANALYTIC_TICKET_LIST.listName,
                    )
                }
                // Rendering uses the presenters chosen by the latest provider, or the defaults if
                // no provider has emitted yet.
                statePresenter(paymentMethodPresenter, purchaseButtonPresenter, binding, viewState, baseActivity.snackbar)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // collect errors
        viewModel.action
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { action ->
                return@onEach when (action) {
                    is ViewAction.PurchaseError -> {
                        // Purchase errors close and drop the dialog before the matching message
                        // is shown.
                        purchaseProgress?.dismiss()
                        purchaseProgress = null
                        // Each PurchaseError subtype maps to its own snackbar; an API error
                        // renders its own message, and the others use fixed localized strings.
                        when (action) {
                            is ViewAction.PurchaseApiError -> action.error.showSnackbar(snackbar)
                            ViewAction.IntentUpdateError -> SnackbarUtils.queueSnackbar(
                                snackbar,
                                str(R.string.error_payment_intent_authentication_failure),
                                SnackbarUtils.Style.Error
                            )

                            ViewAction.NoPaymentSelectedError -> SnackbarUtils.queueSnackbar(
                                snackbar,
                                str(R.string.error_payment_intent_incompatible_payment_method),
                                SnackbarUtils.Style.Error
                            )

                            ViewAction.TermsNotAcceptedError -> SnackbarUtils.queueSnackbar(
                                snackbar, str(R.string.accept_terms_to_continue),
                                SnackbarUtils.Style.Error
                            )
                        }
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Provider errors close the dialog without clearing it, report a purchase error when a topup
     * is present, and queue the raw message as an error snackbar.
     */
    private fun Flow<String>.observeErrorFlow() = flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { error ->
        purchaseProgress?.dismiss()
        (viewModel.viewState as? ViewState.CheckoutState)?.let { viewState ->
            viewState.topup?.let { ticket ->
                Tracker.tracker.ticketPurchaseError(baseActivity, ticket, error)
            }
        }
        SnackbarUtils.queueSnackbar(snackbar, error, SnackbarUtils.Style.Error)
    }

    /**
     * distinctUntilChanged stops a repeated identical selection from selecting again; queued
     * snackbars are cleared before the view model is told.
     */
    private fun Flow<PaymentSelection>.observePaymentSelectionFlow() = distinctUntilChanged()
        .onEach { paymentSelection ->
            SnackbarUtils.clearQueue()
            viewModel.selectPaymentMethod(paymentSelection)
        }

    /**
     * Each result clears queued snackbars first; success hands its payload to the view model to
     * confirm the payment intent.
     */
    private fun Flow<PaymentResult>.observePaymentResultFlow() = onEach { result ->
        SnackbarUtils.clearQueue()
        when (result) {
            is PaymentResult.Success -> viewModel.confirmPaymentIntent(result.payload)
            is PaymentResult.Cancelled -> {
                // Cancellation reverses the MakingPurchase setup: both buttons are enabled again
                // and the dialog is dismissed and dropped before a long warning is queued.
                viewModel.paymentCancelled()
                binding.confirmPurchase.isEnabled = true
                binding.googlePayButton.isEnabled = true
                purchaseProgress?.dismiss()
                purchaseProgress = null
                SnackbarUtils.queueSnackbar(
                    snackbar,
                    str(R.string.info_payment_cancelled),
                    style = SnackbarUtils.Style.Warning,
                    duration = Snackbar.LENGTH_LONG,
                )
            }

            is PaymentResult.Failed -> {
                // Failure does the same reset as cancellation, then also reports the error for
                // tracking when the state has a topup.
                val error = result.error
                viewModel.paymentCancelled()
                binding.confirmPurchase.isEnabled = true
                binding.googlePayButton.isEnabled = true
                purchaseProgress?.dismiss()
                purchaseProgress = null
                (viewModel.viewState as? ViewState.CheckoutState)?.topup?.let { ticket ->
                    Tracker.tracker.ticketPurchaseError(baseActivity, ticket, error)
                }
                // The indefinite error snackbar replaces the current one because of cancelCurrent,
                // and stays until the user acts on it or it is dismissed.
                SnackbarUtils.queueSnackbar(
                    snackbar,
                    error,
                    str(R.string.declined_error_snack_button),
                    {
                        // The action picks the first registered ICheckoutUiModule, builds its
                        // declined intent from the error and launches it; nothing launches if no
                        // such module exists or it returns null.
                        framework().uiModules().mapNotNull { it as? ICheckoutUiModule }.firstOrNull()
                            ?.createDeclinedIntent(it.context, error)?.launch(it.context)
                        SnackbarUtils.clearQueue()
                    },
                    SnackbarUtils.Style.Error,
                    Snackbar.LENGTH_INDEFINITE,
                    cancelCurrent = true,
                )
            }
        }
    }
}
