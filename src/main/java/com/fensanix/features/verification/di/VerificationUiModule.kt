package com.fensanix.features.verification.di

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.fensanix.features.tickets.ui.activity.TicketingActivity
import com.fensanix.framework.di.UiModule
import javax.inject.Inject

/**
 * Verifications. Its screens are not part of this build, so its root is ticketing.
 */
class VerificationUiModule @Inject constructor(context: Context) : UiModule(context) {

    override val entryClass: Class<out AppCompatActivity> = TicketingActivity::class.java
}
