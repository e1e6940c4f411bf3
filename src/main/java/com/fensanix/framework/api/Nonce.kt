package com.fensanix.framework.api

import java.util.UUID

/**
 * Makes values that are never equal twice, so a repeated request is not taken for the last one.
 * Tests may set stringNonce to get known values.
 */
object Nonce {
  var stringNonce: (() -> String)? = null

  val defaultStringNonce: () -> String = { UUID.randomUUID().toString() }

  /**
   * A new nonce: stringNonce's when tests set one.
   */
  operator fun invoke(): String = stringNonce?.invoke() ?: defaultStringNonce()

  /**
   * A new nonce, for states whose nonce is typed.
   */
  @Suppress("UNCHECKED_CAST")
  fun <T> create(): T = invoke() as T

  fun get(): String = invoke()
}
