/*
 * Builds one service list item per line, in input order, by joining each line with the network
 * changes stored under map keys that share its id and with the disruptions that embed that line
 * id. Only disruptions that pass filterActive are kept, and they are rebuilt as JDisruption
 * values. The links always carry a self entry, and carry a timetable entry only when the line has
 * one.
 */
package com.fensanix.features.services.ui.viewmodel.mapper

import com.fensanix.api.features.network.disruptions.DisruptionAlert
import com.fensanix.api.features.network.disruptions.JDisruption
import com.fensanix.api.features.network.lines.JNetworkChange
import com.fensanix.api.features.network.lines.Line
import com.fensanix.api.features.network.services.JServiceListItem
import com.fensanix.core.data.util.filterActive
import jsonapi.Link
import jsonapi.Links

class LineToServiceItemMapper :
    (List<Line>, Map<Line, List<JNetworkChange>>, List<DisruptionAlert>) -> List<JServiceListItem> {
    override fun invoke(
        lines: List<Line>,
        changes: Map<Line, List<JNetworkChange>>,
        disruptions: List<DisruptionAlert>,
    ): List<JServiceListItem> {
        return lines.map { line ->
            val lineInChanges = changes.keys.filter {
                it.id == line.id
            }

            // Network changes are de-duplicated by id before being sorted by effective date
            val serviceNetworkChanges = changes.filterKeys {
                lineInChanges.contains(it)
            }.flatMap {
                it.value
            }.distinctBy { it.id }
                .sortedBy {
                    it.effectiveDate
                }

            // A disruption is kept when any of its embedded lines has this id, and is then
            // narrowed by filterActive before mapping.
            val serviceDisruptions = disruptions.filter {
                it.embeds.lines.any {
                    it.id == line.id
                }
            }.filterActive().map {
                JDisruption(
                    id = it.id,
                    header = it.header,
                    description = it.description,
                    activePeriods = it.activePeriods,
                    null,
                )
            }
            JServiceListItem(
                id = line.id,
                longName = line.longName,
                description = line.description,
                details = line.detail,
                operator = line.operatorName ?: line.operator,
                colors = line.colors,
                networkChanges = serviceNetworkChanges,
                disruptions = serviceDisruptions,
                mode = line.mode,
                links = Links.Builder()
                    .apply {
                        add("self", Link.URI(line.links.self.href))
                        // The timetable entry is skipped entirely when the line has no timetable
                        // link, so consumers see only self in that case.
                        if (line.links.timetable != null) {
                            val timetableLink = line.links.timetable
                            add("timetable", Link.URI(timetableLink?.href ?: ""))
                        }
                    }
                    .build()
            )
        }
    }
}
