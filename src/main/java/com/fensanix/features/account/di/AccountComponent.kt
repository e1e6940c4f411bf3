/*
 * Lists the account screens that receive injection from this child component. It declares no
 * modules, so everything they receive comes from its parent graph.
 */
package com.fensanix.features.account.di

import com.fensanix.features.account.ui.activity.AccountActivity
import com.fensanix.features.account.ui.fragment.AccountManageFragment
import com.fensanix.features.account.ui.fragment.ChangeEmailFragment
import com.fensanix.features.account.ui.fragment.DeleteAccountFragment
import com.fensanix.features.account.ui.fragment.PasswordResetFragment
import dagger.Subcomponent

@Subcomponent
interface AccountComponent {

    fun inject(activity: AccountActivity)

    fun inject(fragment: AccountManageFragment)

    fun inject(fragment: ChangeEmailFragment)

    fun inject(fragment: PasswordResetFragment)

    fun inject(fragment: DeleteAccountFragment)
}
