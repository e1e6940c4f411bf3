/*
 * When attached, injects an AccountViewModel.Factory into the fragment through the account
 * component of the context's user component.
 */
package com.fensanix.features.account.ui.fragment

import android.content.Context
import androidx.fragment.app.Fragment
import com.fensanix.features.account.ui.viewmodel.AccountViewModel
import com.fensanix.user.di.userComponent
import javax.inject.Inject

/**
 * A screen of the sign-in service's account pages.
 */
class PasswordResetFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: AccountViewModel.Factory

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach; reading the lateinit factory before this point
        // throws.
        context.userComponent().accountComponent().inject(this)
        super.onAttach(context)
    }
}
