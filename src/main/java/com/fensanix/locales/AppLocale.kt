package com.fensanix.locales

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

/**
 * Gives the app's text in the current locale.
 */
interface LocaleProvider {
  fun getString(@StringRes id: Int, vararg args: Any?): String

  fun getQuantityString(@PluralsRes id: Int, quantity: Int, vararg args: Any?): String
}

/**
 * The application sets localeProvider at start and again when the configuration changes.
 */
object AppLocale {
  lateinit var localeProvider: LocaleProvider
}

fun str(@StringRes id: Int, vararg args: Any?): String = AppLocale.localeProvider.getString(id, *args)

@JvmName("strOf")
fun @receiver:StringRes Int.str(vararg args: Any?): String = AppLocale.localeProvider.getString(this, *args)

fun plu(@PluralsRes id: Int, quantity: Int, vararg args: Any?): String =
  AppLocale.localeProvider.getQuantityString(id, quantity, *args)
