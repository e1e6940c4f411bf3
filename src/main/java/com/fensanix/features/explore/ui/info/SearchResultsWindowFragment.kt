package com.fensanix.features.explore.ui.info

import com.fensanix.mapping.ui.fragment.ModalWindowFragment

/**
 * The sheet of the map's search results.
 */
class SearchResultsWindowFragment : ModalWindowFragment()
