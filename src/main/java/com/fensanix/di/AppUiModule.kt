package com.fensanix.di

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.fensanix.LaunchActivity
import com.fensanix.framework.di.UiModule

/**
 * The app itself: its root is the launch screen.
 */
class AppUiModule(context: Context) : UiModule(context) {

    override val entryClass: Class<out AppCompatActivity> = LaunchActivity::class.java
}
