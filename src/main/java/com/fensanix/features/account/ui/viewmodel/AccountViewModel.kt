/*
 * Exposes the repository's user as a Flow and signs out in the ViewModel's coroutine scope. Its
 * Factory builds the ViewModel from an injected UserRepository whenever ViewModelProvider asks for
 * one.
 */
package com.fensanix.features.account.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.fensanix.api.HalApi
import com.fensanix.api.features.user.terms.UserPreferenceApiService
import com.fensanix.core.data.repository.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The signed-in user, who can sign out.
 */
class AccountViewModel(private val userRepository: UserRepository) : ViewModel() {

    val user: Flow<UserRepository.User?> = userRepository.userFlow()

    fun signOut() {
        // Launched in viewModelScope, so a sign-out still running is cancelled if the ViewModel is
        // cleared.
        viewModelScope.launch { userRepository.signOut() }
    }

    class Factory(
        private val userRepository: UserRepository,
        @HalApi private val userPreferenceApi: UserPreferenceApiService
    ) : ViewModelProvider.Factory {
        /**
         * create ignores modelClass and returns an AccountViewModel for any request, cast to T.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = AccountViewModel(userRepository) as T
    }
}
