/*
 * Fetches the current terms and compares their version with the one stored on the device;
 * accepting the terms stores that version.
 */
package com.fensanix.features.terms.api.repository

import com.fensanix.api.ApiResponse
import com.fensanix.api.HalApi
import com.fensanix.api.features.user.terms.Terms
import com.fensanix.api.features.user.terms.TermsApiService
import com.fensanix.features.terms.api.preference.TermsPreference
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The current terms from the API, and whether the user has accepted that version.
 */
@Singleton
class TermsRepository @Inject constructor(
    @HalApi private val api: TermsApiService,
    private val preference: TermsPreference
) {

    suspend fun getTerms(): ApiResponse<Terms> = api.getTerms()

    /**
     * Plain equality, so any version change (for example stored "1" and served "2") counts as not
     * accepted until accept runs again.
     */
    fun isAccepted(terms: Terms): Boolean = preference.acceptedVersion == terms.version

    fun accept(terms: Terms) {
        preference.acceptedVersion = terms.version
    }
}
