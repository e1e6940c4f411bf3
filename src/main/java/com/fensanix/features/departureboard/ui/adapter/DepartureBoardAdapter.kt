package com.fensanix.features.departureboard.ui.adapter

import android.content.Context
import com.fensanix.framework.util.feedback.preference.FeedbackPromptPreferences

/**
 * The departure board's rows, with the feedback prompt.
 */
class DepartureBoardAdapter(
    private val context: Context,
    private val feedbackPromptPreferences: FeedbackPromptPreferences,
)
