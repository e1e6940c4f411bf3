package com.fensanix.core.feature

import android.content.Context
import android.content.Intent
import com.fensanix.framework.di.UiModule

/**
 * The sign-in screen, which other features open for a signed-out user.
 */
abstract class ILoginUiModule(context: Context) : UiModule(context) {

    /**
     * The sign-in screen; once signed in it opens [forward], when given.
     */
    abstract fun createLoginIntent(context: Context, forward: Intent? = null): Intent
}
