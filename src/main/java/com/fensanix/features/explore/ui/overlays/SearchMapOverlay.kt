package com.fensanix.features.explore.ui.overlays

import com.fensanix.mapping.ui.overlay.MapOverlay

/**
 * The map's search results layer.
 */
class SearchMapOverlay : MapOverlay()
