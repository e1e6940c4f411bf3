package com.fensanix.api.features.user.terms

/**
 * The signed-in user's preferences. It holds the calls the account screens make.
 */
interface UserPreferenceApiService
