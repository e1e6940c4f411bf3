package com.fensanix.features.timetables.ui.viewmodel.mapper

import com.fensanix.api.features.network.lines.Timetable
import com.fensanix.core.data.repository.FavouritesRepository
import com.fensanix.features.timetables.api.Cell
import com.fensanix.features.timetables.api.TimetableAdapterSet
import com.fensanix.features.timetables.ui.viewmodel.TimetableViewState
import com.fensanix.framework.api.Nonce
import com.fensanix.framework.util.as24hrDisplay

class ViewStateMapper : (FavouritesRepository, TimetableViewState, Timetable, String?) -> TimetableViewState {
    override fun invoke(
        favouritesRepo: FavouritesRepository,
        state: TimetableViewState,
        timetable: Timetable,
        selectedServiceId: String?): TimetableViewState {

        // An unmatched or null selectedServiceId falls back to the first embedded line; first()
        // throws if the timetable embeds no lines.
        val selectedService = timetable.embeds.lines.firstOrNull { it.id == selectedServiceId } ?: timetable.embeds.lines.first()
        val isFavourite = favouritesRepo.isFavourite(timetable)

        val newDataset = mutableListOf<MutableList<Cell>>()

        // transform all the data from the viewmodel format to the adapter format

        // column headers are the lines of the journey links
        val header: MutableList<Cell> = mutableListOf()
        // The corner takes column 0 above the row headers, so column headers start at index 1,
        // like the time cells.
        header.add(Cell.Corner)
        timetable.embeds.journeys.forEach {
            it.links?.line?.let { line ->
                header.add(Cell.ColumnHeader(line.shortName, line.colors))
            }
        }
        newDataset.add(header)

        for (waypoint in timetable.embeds.waypoints) {
            val row: MutableList<Cell> = mutableListOf()

            // A waypoint without a stop still adds an empty row, keeping waypoint i at dataset row
            // i + 1.
            waypoint.links.stop?.let {
                row.add(
                    Cell.RowHeader(
                        it,
                        favouritesRepo.isFavourite(it),
                        waypoint.principle
                    )
                )
                // once we have added the row header add empty cells for each journey
                row.addAll(List(timetable.embeds.journeys.size) { Cell.TimeCell("-") })
            }

            // this will leave the row empty if theres no actual row header
            newDataset.add(row)
        }

        timetable.embeds.journeys.forEachIndexed { colPosition, journey ->
            // colPosition indexes the journeys, the display column is one further because of the row headers
            journey.embeds?.visits?.let {
                // The departure time is used when present, otherwise the arrival time; a visit
                // with neither, or at no known waypoint, leaves its "-" placeholder.
                for (visit in it) {

                    // find the corresponding row by matching waypoint to its position in the original list
                    val row = timetable.embeds.waypoints.indices.firstOrNull { index ->
                        visit.links.waypoint?.href == timetable.embeds.waypoints[index].links.self.href
                    } ?: continue
                    ((visit.aimedDepartureTime ?: visit.aimedArrivalTime)?.let {
                        // every row should have its zeroeth element as its header and its the only
                        // one thats not data cells. So it has to match this not the column index!
                        val rowCell = newDataset[row + 1].firstOrNull() as? Cell.RowHeader ?: return@let
                        // Both offsets skip the header row and header column: waypoint 0 and
                        // journey 2 land at newDataset[1][3].
                        newDataset[row + 1][colPosition + 1] =
                            Cell.TimeCell(it.as24hrDisplay(), visit.restriction, rowCell.principle)
                    })
                }
            }
        }

        val dataset = TimetableAdapterSet(selectedService.colors, newDataset)
        val direction = timetable.embeds.direction

        // copy keeps selectedDate, export and disruptions from the incoming state; a fresh nonce
        // is drawn for the new state.
        return state.copy(timetable = timetable,
            dataset = dataset,
            service = selectedService,
            direction = direction,
            favourite = isFavourite,
            isLoading = false,
            viewError = null,
            nonce = Nonce.invoke()
        )

    }
}
