package com.fensanix.features.update.di

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.fensanix.LaunchActivity
import com.fensanix.framework.di.UiModule

/**
 * The app's updates. It has no screen of its own: its root is the launch screen.
 */
class UpdateUiModule(context: Context) : UiModule(context) {

    override val entryClass: Class<out AppCompatActivity> = LaunchActivity::class.java
}
