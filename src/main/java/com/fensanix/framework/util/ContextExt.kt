package com.fensanix.framework.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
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
 * Starts this intent for a result through the launcher; without an intent, nothing. The request code
 * is the launcher's own.
 */
@Suppress("UNUSED_PARAMETER")
fun Intent?.launchWithResult(launcher: ActivityResultLauncher<Intent>, requestCode: Int) {
  this?.let { launcher.launch(it) }
}
