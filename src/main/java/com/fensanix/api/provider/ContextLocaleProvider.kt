package com.fensanix.api.provider

import android.content.Context
import com.fensanix.locales.LocaleProvider

/**
 * Reads text from the context's resources. Without arguments the text is returned as written, so
 * a '%' in it is not taken for a format.
 */
class ContextLocaleProvider(private val context: Context) : LocaleProvider {

  override fun getString(id: Int, vararg args: Any?): String =
    if (args.isEmpty()) context.getString(id) else context.getString(id, *args)

  override fun getQuantityString(id: Int, quantity: Int, vararg args: Any?): String =
    if (args.isEmpty()) context.resources.getQuantityString(id, quantity)
    else context.resources.getQuantityString(id, quantity, *args)
}
