package com.fensanix.framework.util.feedback

import android.content.Context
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
}
