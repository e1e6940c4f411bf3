/*
 * Registers verifications with the UI module framework: the root intent opens
 * VerificationActivity, and the feature adds one about-screen item titled with the verification
 * picture string.
 */
package com.fensanix.features.verification.di

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.fensanix.features.verification.ui.activity.VerificationActivity
import com.fensanix.framework.di.UiModule
import com.fensanix.framework.ui.AboutItem
import com.fensanix.framework.util.launch
import com.fensanix.locales.str
import com.fensanix.puffin.R
import javax.inject.Inject

/**
 * Verifications: the user's verification picture (the root), opened from the about screen.
 */
class VerificationUiModule @Inject constructor(context: Context) : UiModule(context) {

    override val entryClass: Class<out AppCompatActivity> = VerificationActivity::class.java

    override fun aboutItem(): List<AboutItem> = listOf(AboutItem(title = str(R.string.verification_picture)).apply {
        // The click builds the root intent from the clicked view's context and starts it from that
        // same context.
        listener = View.OnClickListener { createRootIntent(it.context).launch(it.context) }
    })
}
