/*
 * Fills viewModelFactory when injector runs, going from the user component to its account child.
 */
package com.fensanix.features.account.ui.activity

import android.content.Context
import com.fensanix.features.account.ui.viewmodel.AccountViewModel
import com.fensanix.framework.ui.BaseActivity
import com.fensanix.user.di.userComponent
import javax.inject.Inject

/**
 * A screen of the sign-in service's account pages.
 */
class AccountActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: AccountViewModel.Factory

    /**
     * viewModelFactory is lateinit. Reading it before this lambda has run throws
     * UninitializedPropertyAccessException.
     */
    override val injector: (Context) -> Unit = { it.userComponent().accountComponent().inject(this) }
}
