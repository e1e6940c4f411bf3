/*
 * A click listener that launches the login intent of the first registered login UI module. With no
 * such module, or a null intent, clicks do nothing.
 */
package com.fensanix.features.tickets.ui.adapter.viewholders

import android.view.View
import com.fensanix.core.feature.ILoginUiModule
import com.fensanix.framework.framework
import com.fensanix.framework.util.launch

/**
 * Opens the sign-in screen, when the app has one.
 */
class LoginClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        framework().uiModules().filterIsInstance<ILoginUiModule>().firstOrNull()?.createLoginIntent(v.context)?.launch(v.context)
    }
}
