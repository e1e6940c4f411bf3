/*
 * Supplies the account screen as the entry class, plus a settings row with the signed-in user's
 * name.
 */
package com.fensanix.features.account.di

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.fensanix.R
import com.fensanix.core.data.repository.UserRepository
import com.fensanix.features.account.ui.activity.AccountActivity
import com.fensanix.framework.di.UiModule
import com.fensanix.framework.ui.AboutItem
import com.fensanix.locales.str

/**
 * The signed-in user's account: a settings row naming the user, while one is signed in.
 */
class AccountUiModule(context: Context, private val userRepository: UserRepository) : UiModule(context) {

    override val entryClass: Class<out AppCompatActivity> = AccountActivity::class.java

    /**
     * lastUser is read at each call. The result is empty when no one is signed in and holds one
     * row otherwise, so the list follows sign-in and sign-out.
     */
    override fun aboutItem(): List<AboutItem> = listOfNotNull(userRepository.lastUser?.let { user ->
        AboutItem(title = str(R.string.account_signed_in_as)).apply { additionalInfo = user.username }
    })
}
