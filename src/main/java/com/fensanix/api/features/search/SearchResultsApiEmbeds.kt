/*
 * The places a searchPlaces response embeds; empty when none came.
 */
package com.fensanix.api.features.search

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchResultsApiEmbeds(
    val place: ArrayList<SearchPlace> = ArrayList()
)
