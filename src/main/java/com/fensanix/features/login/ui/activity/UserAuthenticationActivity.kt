/*
 * Drives a sign-in form. The button passes the typed e-mail and password to the view model, and
 * the activity collects the view model's sign-in results while started, reacting to each one.
 */
package com.fensanix.features.login.ui.activity

import android.content.Context
import android.content.Intent
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.IntentCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.fensanix.R
import com.fensanix.api.ApiResponse
import com.fensanix.features.login.ui.viewmodel.UserAuthenticationViewModel
import com.fensanix.framework.ui.BaseActivity
import com.fensanix.framework.util.launch
import com.fensanix.user.di.userComponent
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The sign-in screen: an e-mail and password form. Once signed in it closes and opens the intent
 * in [EXTRA_FORWARD], when one was given; a refused sign-in shows the server's message.
 */
class UserAuthenticationActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: UserAuthenticationViewModel.Factory

    /**
     * Injection goes through the user component's login subcomponent and fills viewModelFactory,
     * which the lazy viewModel needs on first use.
     */
    override val injector: (Context) -> Unit = { it.userComponent().loginComponent().inject(this) }

    /**
     * ViewModelProvider returns the activity's existing view model after a configuration change
     * instead of building a new one.
     */
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[UserAuthenticationViewModel::class.java] }

    override fun bindView() {
        setContentView(com.fensanix.framework.R.layout.activity_base)
        setSupportActionBar(toolbar)
        setDisplayUp(true)
        title = getString(R.string.login_sign_in)
        // The form is inflated into the base layout's container, which setContentView must have
        // put in place first.
        layoutInflater.inflate(R.layout.activity_user_authentication, findViewById<FrameLayout>(com.fensanix.framework.R.id.container))
    }

    override fun bindUi() {
        findViewById<TextView>(R.id.sign_in_button).setOnClickListener {
            viewModel.signIn(
                findViewById<EditText>(R.id.email_input).text.toString(),
                findViewById<EditText>(R.id.password_input).text.toString()
            )
        }
    }

    override fun bindVm() {
        lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so no result is handled while
            // the activity is in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.signIn.collect { response ->
                    when (response) {
                        is ApiResponse.Success -> {
                            // The forward intent is read with IntentCompat so the typed lookup
                            // works on every API level. The screen finishes whether or not a
                            // forward intent was given.
                            IntentCompat.getParcelableExtra(intent, EXTRA_FORWARD, Intent::class.java)?.launch(this@UserAuthenticationActivity)
                            finish()
                        }
                        is ApiResponse.Error -> findViewById<TextView>(R.id.error_text).text = response.error ?: getString(R.string.login_failed)
                        null -> Unit
                    }
                }
            }
        }
    }

    companion object {
        const val EXTRA_FORWARD = "extra_forward"
    }
}
