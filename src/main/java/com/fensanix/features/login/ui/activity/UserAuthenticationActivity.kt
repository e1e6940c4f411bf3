package com.fensanix.features.login.ui.activity

import android.content.Context
import com.fensanix.features.login.ui.viewmodel.UserAuthenticationViewModel
import com.fensanix.framework.ui.BaseActivity
import com.fensanix.user.di.userComponent
import javax.inject.Inject

/**
 * A screen of the sign-in service; here it gets only what the graph gives it.
 */
class UserAuthenticationActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: UserAuthenticationViewModel.Factory

    override val injector: (Context) -> Unit = { it.userComponent().loginComponent().inject(this) }
}
