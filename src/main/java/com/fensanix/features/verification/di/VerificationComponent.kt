/*
 * Dagger subcomponent in the feature scope that exposes the verification adapter, the
 * HalApi-qualified verification API service and the user repository, so the activity can pull each
 * one directly.
 */
package com.fensanix.features.verification.di

import com.fensanix.api.HalApi
import com.fensanix.api.features.ticketing.verifications.VerificationApiService
import com.fensanix.core.data.repository.UserRepository
import com.fensanix.features.verification.ui.adapter.VerificationsAdapter
import com.fensanix.framework.di.FeatureScope
import dagger.Subcomponent

/**
 * The verification screens' graph, a child of the ticketing graph.
 */
@FeatureScope
@Subcomponent
interface VerificationComponent {
    fun verificationsAdapter(): VerificationsAdapter

    @HalApi
    fun verificationApiService(): VerificationApiService

    fun userRepository(): UserRepository
}
