/*
 * Non-clickable section header for an about list: inflates the separator-title layout and shows
 * the given title.
 */
package com.fensanix.framework.ui

import android.view.View
import com.fensanix.framework.R
import com.fensanix.framework.databinding.ListSeparatorTitleBinding
import com.fensanix.framework.util.inflate

class HeaderAboutItem(headerTitle: String) : AboutItem(-1, 0,
    title = headerTitle,
    viewType = {
      it.inflate(R.layout.list_separator_title)
    },
    viewBinder = { receiver: View, item ->
      with(ListSeparatorTitleBinding.bind(receiver)) {
        title.setText(item.title)
        root.isClickable = false
      }
    })
