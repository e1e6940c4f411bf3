/*
 * Qualifier annotations, kept at runtime, for telling apart injected values of one type.
 */
package com.fensanix.core.data.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class FavouriteSharedPreferences

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class JourneyPlannerPrefs
