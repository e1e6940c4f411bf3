package data.mock.provider

import com.fensanix.api.features.network.lines.LinesApiEmbeds
import com.fensanix.api.features.network.lines.Timetable

/**
 * Fixture lines and timetables, as the lines API would answer them.
 */
interface LinesMockProvider {
    val API_TIMETABLE: Timetable
    val API_TIMETABLE_1: Timetable
    val API_TIMETABLE_2: Timetable
    val API_LINES: LinesApiEmbeds
}
