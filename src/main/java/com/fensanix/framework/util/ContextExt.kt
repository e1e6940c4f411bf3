package com.fensanix.framework.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.provider.Settings
import android.annotation.SuppressLint
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.fensanix.framework.R
import androidx.fragment.app.FragmentActivity
import androidx.activity.result.ActivityResultLauncher

/**
 * Starts the activity this intent names from the context.
 */
fun Intent.launch(context: Context) = context.startActivity(this)

/**
 * The title of the activity behind the context (the page on screen), or "" outside an activity.
 */
val Context.title: String
  get() {
    var context: Context? = this
    while (context is ContextWrapper && context !is Activity) context = context.baseContext
    return (context as? Activity)?.title?.toString() ?: ""
  }

/**
 * The activity behind the context, if it is a FragmentActivity.
 */
fun Context.activityOwner(): FragmentActivity? {
  var context: Context? = this
  while (context is ContextWrapper && context !is FragmentActivity) context = context.baseContext
  return context as? FragmentActivity
}

/**
 * The id Android gives this app on this device ("" when it has none).
 */
@SuppressLint("HardwareIds")
fun Context.androidDeviceId(): String =
  Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID).orEmpty()

/**
 * Makes the layout's toolbar the action bar (once), with the title when one is given.
 */
fun AppCompatActivity.setupToolbar(title: CharSequence?) {
  if (supportActionBar == null) findViewById<Toolbar>(R.id.toolbar)?.let { setSupportActionBar(it) }
  title?.let { this.title = it }
}

/**
 * Starts this intent for a result through the launcher; without an intent, nothing. The request code
 * is the launcher's own.
 */
@Suppress("UNUSED_PARAMETER")
fun Intent?.launchWithResult(launcher: ActivityResultLauncher<Intent>, requestCode: Int) {
  this?.let { launcher.launch(it) }
}

/**
 * The title of the activity behind the context, as [title] gives it.
 */
@JvmName("titleOf")
fun Context.getTitle(): String = title
