package com.fensanix.framework.util.feedback.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.framework.R
import com.fensanix.framework.util.feedback.FeedbackUtils
import com.fensanix.framework.util.feedback.preference.FeedbackPromptPreferences
import com.fensanix.framework.util.title

/**
 * The feedback prompt row (layout list_feedback): its action opens the feedback form for the page
 * on screen; hiding it stops the prompt and calls [onHide].
 */
class FeedbackViewHolder(itemView: View, private val onHide: () -> Unit) : RecyclerView.ViewHolder(itemView) {

  fun populate() {
    itemView.findViewById<View>(R.id.feedback_action).setOnClickListener {
      FeedbackUtils.openFeedbackForm(it.context, it.context.title, "")
    }
    itemView.findViewById<View>(R.id.feedback_hide).setOnClickListener {
      FeedbackPromptPreferences(it.context).hidePrompt()
      onHide()
    }
  }
}
