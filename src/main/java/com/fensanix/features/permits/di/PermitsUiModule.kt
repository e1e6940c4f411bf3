package com.fensanix.features.permits.di

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.fensanix.features.tickets.ui.activity.TicketingActivity
import com.fensanix.framework.di.UiModule
import javax.inject.Inject

/**
 * Travel permits. Its screens are not part of this build, so its root is ticketing.
 */
class PermitsUiModule @Inject constructor(context: Context) : UiModule(context) {

    override val entryClass: Class<out AppCompatActivity> = TicketingActivity::class.java
}
