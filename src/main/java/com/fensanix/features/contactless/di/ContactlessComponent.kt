package com.fensanix.features.contactless.di

import com.fensanix.framework.di.FeatureScope
import dagger.Subcomponent

/**
 * The graph of the contactless screens, a child of the ticketing graph; they are not part of this
 * build, so it injects nothing yet.
 */
@FeatureScope
@Subcomponent
interface ContactlessComponent
