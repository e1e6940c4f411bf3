package com.fensanix.di

/**
 * The one setting that points the app at another server, such as the stand-in on this machine:
 * the system property fensanix.server, e.g. http://127.0.0.1:8099/. Without it [real] stays.
 */
internal fun serverAddress(real: String): String =
    System.getProperty("fensanix.server")?.takeIf { it.isNotBlank() }?.let { if (it.endsWith("/")) it else "$it/" } ?: real
