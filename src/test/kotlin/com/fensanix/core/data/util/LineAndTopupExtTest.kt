/*
 * Tests two extension functions: the natural ordering of `Line` values, checked through
 * `sorted()`, and `filterSupported()` on topups, which keeps only the topups whose verification
 * requirements the app can handle.
 */
package com.fensanix.core.data.util

import com.fensanix.api.features.network.lines.Line
import com.fensanix.api.features.ticketing.tickets.Topup
import com.fensanix.api.features.ticketing.tickets.TopupLinks
import com.fensanix.api.features.ticketing.verifications.VerificationRequirement
import org.junit.Assert.assertEquals
import org.junit.Test

class LineAndTopupExtTest {
    @Test
    fun `lines sort by weighting, then naturally by long name ignoring case`() {
        val lines = listOf(
            Line(name = "a10", weighting = 1),
            Line(name = "Z", weighting = 1),
            Line(name = "a9", weighting = 1),
            Line(name = "q", weighting = 0)
        )
        // The weighting decides first, so "q" (weighting 0) leads. Among weighting 1, "a9" comes
        // before "a10" by numeric value, and "Z" is last because case is ignored. Lines are built
        // with `name` but the check reads `longName`, so it depends on `longName` reflecting
        // `name`.
        assertEquals(listOf("q", "a9", "a10", "Z"), lines.sorted().map { it.longName })
    }

    @Test
    fun `a topup is supported with no requirement or a single physical-location one`() {
        fun topup(id: String, vararg types: String) =
            Topup(id = id, links = TopupLinks(verificationRequirements = types.mapTo(ArrayList()) { VerificationRequirement(it) }))
        val topups = listOf(
            topup("plain"),
            topup("at a desk", "type:physical_location"),
            topup("online check", "type:pre_purchase"),
            topup("two checks", "type:physical_location", "type:physical_location")
        )
        // "plain" has no requirement and "at a desk" has exactly one physical-location
        // requirement, so both are kept. "online check" is dropped for its pre-purchase type, and
        // "two checks" is dropped for having two requirements, even though both are
        // physical-location ones.
        assertEquals(listOf("plain", "at a desk"), topups.filterSupported().map { it.id })
    }
}
