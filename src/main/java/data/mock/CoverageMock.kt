package data.mock

import com.fensanix.api.features.ticketing.coverage.Coverage

/**
 * Two fixture coverage areas for topups.
 */
object CoverageMock {

    val COVERAGE_1: Coverage
        get() = Coverage(name = "All zones")

    val COVERAGE_2: Coverage
        get() = Coverage(name = "Town centre")
}
