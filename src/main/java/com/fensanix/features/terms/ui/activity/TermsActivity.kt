package com.fensanix.features.terms.ui.activity

import android.content.Context
import com.fensanix.features.terms.api.repository.TermsRepository
import com.fensanix.framework.ui.BaseActivity
import com.fensanix.user.di.userComponent
import javax.inject.Inject

/**
 * The screen that asks for the terms to be accepted.
 */
class TermsActivity : BaseActivity() {

    @Inject
    lateinit var termsRepo: TermsRepository

    override val injector: (Context) -> Unit = { it.userComponent().termsComponent().inject(this) }
}
