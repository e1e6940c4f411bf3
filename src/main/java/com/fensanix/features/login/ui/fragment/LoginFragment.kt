/*
 * Fragment that only injects its view model factory from the login subcomponent when it is
 * attached.
 */
package com.fensanix.features.login.ui.fragment

import android.content.Context
import androidx.fragment.app.Fragment
import com.fensanix.features.login.ui.viewmodel.UserAuthenticationViewModel
import com.fensanix.user.di.userComponent
import javax.inject.Inject

/**
 * A screen of the sign-in service.
 */
class LoginFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: UserAuthenticationViewModel.Factory

    override fun onAttach(context: Context) {
        // Injection precedes super.onAttach, so the field is set before any later callback can
        // read it.
        context.userComponent().loginComponent().inject(this)
        super.onAttach(context)
    }
}
