/*
 * Builds its prompt text and sign-in button in code, stacked vertically, without a layout file. On
 * each tap the click looks up the login UI module among the framework's modules and reads
 * forwardIntent. An intent set with setForwardIntent after the view is built still reaches the
 * sign-in screen.
 */
package com.fensanix.core.ui.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.fensanix.core.feature.ILoginUiModule
import com.fensanix.core.ui.R
import com.fensanix.framework.framework
import com.fensanix.framework.util.launch
import com.google.android.material.button.MaterialButton

/**
 * Asks a signed-out user to sign in; its button opens the sign-in screen, which then opens the
 * forward intent.
 */
class AuthenticationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private var forwardIntent: Intent? = null

    init {
        orientation = VERTICAL
        addView(TextView(context).apply { setText(R.string.authentication_sign_in_prompt) })
        addView(MaterialButton(context).apply {
            setText(R.string.ticket_sign_in)
            // With no ILoginUiModule among the framework's modules, firstOrNull gives null and the
            // tap does nothing.
            setOnClickListener { v ->
                framework().uiModules().filterIsInstance<ILoginUiModule>().firstOrNull()
                    ?.createLoginIntent(v.context, forwardIntent)?.launch(v.context)
            }
        })
    }

    fun setForwardIntent(intent: Intent?) {
        forwardIntent = intent
    }
}
