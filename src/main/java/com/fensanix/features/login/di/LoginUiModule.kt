/*
 * Exposes the sign-in activity to other features through createLoginIntent. It also supplies the
 * About screen's single account row, chosen from the login state when aboutItem is called.
 */
package com.fensanix.features.login.di

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.fensanix.R
import com.fensanix.core.data.repository.UserRepository
import com.fensanix.core.feature.ILoginUiModule
import com.fensanix.features.about.ui.activity.AboutActivity
import com.fensanix.features.login.ui.activity.UserAuthenticationActivity
import com.fensanix.framework.di.DispatcherDelegate
import com.fensanix.framework.framework
import com.fensanix.framework.ui.AboutItem
import com.fensanix.locales.str
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Signing in and out: the sign-in screen, which other features open, and a settings row that opens
 * it, or signs the user out.
 */
class LoginUiModule(context: Context, private val userRepository: UserRepository) : ILoginUiModule(context) {

    override val entryClass: Class<out AppCompatActivity> = UserAuthenticationActivity::class.java

    /**
     * The forward intent, which may be null, rides along as an extra that the sign-in activity
     * launches after a successful sign-in.
     */
    override fun createLoginIntent(context: Context, forward: Intent?): Intent =
        createRootIntent(context).putExtra(UserAuthenticationActivity.EXTRA_FORWARD, forward)

    /**
     * The list is built on each call, so the row reflects the login state at that moment, not
     * later changes.
     */
    override fun aboutItem(): List<AboutItem> = listOf(
        if (userRepository.isLoggedIn) {
            AboutItem(title = str(R.string.login_sign_out)).apply {
                listener = View.OnClickListener { v ->
                    framework().sharedScope().launch {
                        userRepository.signOut()
                        withContext(DispatcherDelegate.main) { (v.context as? AboutActivity)?.refreshItems() }
                    }
                }
            }
        } else {
            AboutItem(title = str(R.string.login_sign_in)).apply {
                listener = View.OnClickListener { it.context.startActivity(createRootIntent(it.context)) }
            }
        }
    )
}
