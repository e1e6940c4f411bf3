package com.fensanix.features.coverage.di

import com.fensanix.framework.di.FeatureScope
import dagger.Subcomponent

/**
 * The graph of the coverage screens, a child of the ticketing graph; they are not part of this
 * build, so it injects nothing yet.
 */
@FeatureScope
@Subcomponent
interface CoverageComponent
