package com.fensanix.framework.util.feedback

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.fensanix.framework.BaseFrameworkApplication

object FeedbackUtils {

  /**
   * The app's feedback form address with the source and the app's feedback values as query
   * parameters; null when the app has no feedback form.
   */
  fun createFeedbackUrl(context: Context, source: String): String? {
    val module = (context.applicationContext as? BaseFrameworkApplication)?.frameworkModule ?: return null
    val url = module.providesFeedbackUrl() ?: return null
    return Uri.parse(url).buildUpon().apply {
      appendQueryParameter("source", source)
      module.providesFeedbackMap()().forEach { (key, value) -> appendQueryParameter(key, value) }
    }.build().toString()
  }

  /**
   * Opens the app's feedback form for the screen, with the text filled in; nothing when the app
   * has no form.
   */
  fun openFeedbackForm(context: Context, screen: String, text: String) {
    val url = createFeedbackUrl(context, screen) ?: return
    val uri = Uri.parse(url).buildUpon().appendQueryParameter("text", text).build()
    context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
  }
}
