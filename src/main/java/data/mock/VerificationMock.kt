package data.mock

import com.fensanix.api.features.ticketing.verifications.VerificationRequirement

/**
 * Fixture verification requirements: checked before purchase, during it, and after it.
 */
object VerificationMock {

    val VERIFICATION_REQUIREMENT_1: VerificationRequirement
        get() = VerificationRequirement(type = "type:pre_purchase")

    val VERIFICATION_REQUIREMENT_2: VerificationRequirement
        get() = VerificationRequirement(type = "type:progress")

    val VERIFICATION_REQUIREMENT_3: VerificationRequirement
        get() = VerificationRequirement(type = "type:post_purchase")
}
