/*
 * Bridges the saved-state view model machinery to a ViewModelAssistedFactory, whatever model class
 * is requested.
 */
package com.fensanix.framework.di

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Hands the owner's saved state, seeded with defaultArgs, to the assisted factory.
 */
class StateViewModelFactory(
  private val factory: ViewModelAssistedFactory<*>,
  owner: SavedStateRegistryOwner,
  defaultArgs: Bundle?
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

  /**
   * key and modelClass are ignored. The cast is unchecked, so a factory of another type fails only
   * where the caller uses the result.
   */
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
    factory.create(handle) as T
}
