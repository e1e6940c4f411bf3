package com.fensanix.framework.view

import android.text.Editable
import android.text.TextWatcher

/**
 * A TextWatcher whose methods do nothing, so a subclass overrides only the ones it needs.
 */
open class TextWatcherWrapper : TextWatcher {
  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

  override fun afterTextChanged(s: Editable?) { }
}
