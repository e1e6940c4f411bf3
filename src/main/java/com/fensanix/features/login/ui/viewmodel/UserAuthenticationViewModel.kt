/*
 * Runs sign-in in the view model's coroutine scope and exposes the repository's answer as a
 * read-only state flow; the nested factory hands the user repository to each new view model.
 */
package com.fensanix.features.login.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.fensanix.api.ApiResponse
import com.fensanix.api.HalApi
import com.fensanix.api.features.user.terms.UserPreferenceApiService
import com.fensanix.core.data.repository.UserRepository
import com.fensanix.features.terms.api.repository.TermsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Signs the user in through the user repository; [signIn] holds the last attempt's answer.
 */
class UserAuthenticationViewModel(private val userRepository: UserRepository) : ViewModel() {

    /**
     * Null until the first attempt finishes. If signIn is called twice, both coroutines run and
     * whichever finishes last sets the value.
     */
    private val _signIn = MutableStateFlow<ApiResponse<UserRepository.User>?>(null)
    val signIn: StateFlow<ApiResponse<UserRepository.User>?> = _signIn

    fun signIn(username: String, password: String) {
        // viewModelScope cancels the coroutine when the view model is cleared, so no answer is
        // stored after that.
        viewModelScope.launch { _signIn.value = userRepository.signIn(username, password) }
    }

    class Factory(
        private val userRepository: UserRepository,
        private val termsRepository: TermsRepository,
        @HalApi private val userPreferenceApi: UserPreferenceApiService
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = UserAuthenticationViewModel(userRepository) as T
    }
}
