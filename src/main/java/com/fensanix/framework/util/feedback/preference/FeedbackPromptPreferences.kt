package com.fensanix.framework.util.feedback.preference

import android.content.Context

/**
 * Whether lists still offer the feedback prompt: until the user hides it.
 */
class FeedbackPromptPreferences(context: Context) {

  private val preferences = context.getSharedPreferences("feedback_prompt", Context.MODE_PRIVATE)

  fun showPrompt(): Boolean = preferences.getBoolean(SHOW_PROMPT, true)

  fun hidePrompt() = preferences.edit().putBoolean(SHOW_PROMPT, false).apply()

  private companion object {
    const val SHOW_PROMPT = "show_prompt"
  }
}
