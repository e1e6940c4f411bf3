/*
 * Injects the two terms activities; each one reaches it through the user graph's termsComponent().
 */
package com.fensanix.features.terms.di

import com.fensanix.features.terms.ui.activity.TermsActivity
import com.fensanix.features.terms.ui.activity.ViewTermsActivity
import dagger.Subcomponent

@Subcomponent
interface TermsComponent {

    fun inject(activity: TermsActivity)

    fun inject(activity: ViewTermsActivity)
}
