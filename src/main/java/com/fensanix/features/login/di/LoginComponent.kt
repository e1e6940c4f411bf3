/*
 * Dagger subcomponent, with no modules or scope, that injects the sign-in activity and four login
 * fragments. Each inject call fills that object's @Inject fields from the parent component's
 * bindings and @Inject constructors.
 */
package com.fensanix.features.login.di

import com.fensanix.features.login.ui.activity.UserAuthenticationActivity
import com.fensanix.features.login.ui.fragment.LoginFragment
import com.fensanix.features.login.ui.fragment.PasswordRecoveryFragment
import com.fensanix.features.login.ui.fragment.RegisterFragment
import com.fensanix.features.login.ui.fragment.RegisterPreferencesFragment
import dagger.Subcomponent

@Subcomponent
interface LoginComponent {

    fun inject(activity: UserAuthenticationActivity)

    fun inject(fragment: LoginFragment)

    fun inject(fragment: RegisterFragment)

    fun inject(fragment: PasswordRecoveryFragment)

    fun inject(fragment: RegisterPreferencesFragment)
}
