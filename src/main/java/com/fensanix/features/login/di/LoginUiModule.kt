package com.fensanix.features.login.di

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.fensanix.R
import com.fensanix.core.data.repository.UserRepository
import com.fensanix.features.login.ui.activity.UserAuthenticationActivity
import com.fensanix.framework.di.UiModule
import com.fensanix.framework.framework
import com.fensanix.framework.ui.AboutItem
import com.fensanix.locales.str
import kotlinx.coroutines.launch

/**
 * Signing in and out: a settings row that opens the sign-in service, or signs the user out.
 */
class LoginUiModule(context: Context, private val userRepository: UserRepository) : UiModule(context) {

    override val entryClass: Class<out AppCompatActivity> = UserAuthenticationActivity::class.java

    override fun aboutItem(): List<AboutItem> = listOf(
        if (userRepository.isLoggedIn) {
            AboutItem(title = str(R.string.login_sign_out)).apply {
                listener = View.OnClickListener { framework().sharedScope().launch { userRepository.signOut() } }
            }
        } else {
            AboutItem(title = str(R.string.login_sign_in)).apply {
                listener = View.OnClickListener { it.context.startActivity(createRootIntent(it.context)) }
            }
        }
    )
}
