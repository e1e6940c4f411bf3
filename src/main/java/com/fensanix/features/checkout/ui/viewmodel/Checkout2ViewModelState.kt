package com.fensanix.features.checkout.ui.viewmodel

import com.fensanix.features.checkout.api.PaymentSelection
import kotlinx.coroutines.flow.MutableStateFlow

internal fun <T> MutableStateFlow<T>.setValue(block: () -> T) {
    value = block()
}

/**
 * Replaces the state with block's answer, only while the state is an S.
 */
internal inline fun <reified S : ViewState> MutableStateFlow<ViewState>.update(block: S.() -> ViewState) {
    (value as? S)?.let { value = it.block() }
}

/**
 * The string, or null when it is empty.
 */
internal val String.notNullOrEmpty: String?
    get() = takeIf { it.isNotEmpty() }

/**
 * Null means nothing is selected.
 */
internal fun applyPaymentSelection(selection: PaymentSelection?, viewModel: Checkout2ViewModel) {
    viewModel._state.update<ViewState.CheckoutState> {
        copy(selectedPaymentSelection = selection ?: PaymentSelection.None)
    }
}
